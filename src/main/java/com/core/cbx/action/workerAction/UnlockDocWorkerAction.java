package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Releases the current user's lock of a document (see LockDocWorkerAction). Unlocking a
 * document that is not locked does nothing.
 */
public class UnlockDocWorkerAction implements WorkerAction {

	private final DynamicEntity doc;

	public UnlockDocWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	public void execute() throws ActionException {
		if (doc != null) {
			LockDocWorkerAction.unlock(doc);
		}
	}
}

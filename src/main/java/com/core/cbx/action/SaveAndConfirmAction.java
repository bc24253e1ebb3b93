package com.core.cbx.action;

import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ConfirmDocWorkerAction;

/**
 * Confirms and saves a document: as SaveDocAction (lock, validation, save, results), with the
 * editing status set to "confirmed" before the save.
 */
public class SaveAndConfirmAction extends SaveDocAction<SaveAndConfirm> {

	public SaveAndConfirmAction() {
	}

	@Override
	protected void process(SaveAndConfirm actionContext) throws ActionException {
		if (isLockFailed(actionContext)) {
			return;
		}
		new ConfirmDocWorkerAction(actionContext.getDoc()).execute();
		super.process(actionContext);
	}
}

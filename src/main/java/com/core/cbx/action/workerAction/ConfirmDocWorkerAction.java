/*
 * Works only on the in-memory document: execute fails with error 010002 when none was given,
 * otherwise overwrites editingStatus with the confirmed value, whatever status it had before.
 */
package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.EntityConstants;

/**
 * Confirms a document: its editing status becomes "confirmed". The caller saves it.
 */
public class ConfirmDocWorkerAction implements WorkerAction {

	private final DynamicEntity doc;

	public ConfirmDocWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	public void execute() throws ActionException {
		// The null check runs here, not in the constructor, so construction with null succeeds and
		// only execute fails.
		if (doc == null) {
			throw new ActionException("010002", "No document to confirm");
		}
		doc.putValue("editingStatus", EntityConstants.EditingStatus.CONFIRMED);
	}
}

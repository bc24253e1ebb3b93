package com.core.cbx.action;

import com.core.cbx.action.actionContext.AmendDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.EntityConstants;

/**
 * Opens a document for amendment: it is locked for the current user (held by another user:
 * RETURN_CODE "1") and its editing status becomes "amendment" (RETURN_CODE "0", docEntity). The
 * lock stays until the amended document is saved and unlocked.
 */
public class AmendDocAction extends BaseAction<AmendDoc> {

	@Override
	protected void process(AmendDoc actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		LockDocWorkerAction lock = new LockDocWorkerAction(doc);
		lock.execute();
		if (lock.isResult()) {
			doc.putValue("editingStatus", EntityConstants.EditingStatus.AMENDMENT);
		}
		actionContext.setResult("RETURN_CODE", lock.isResult() ? "0" : "1");
		actionContext.setResult("docEntity", doc);
	}
}

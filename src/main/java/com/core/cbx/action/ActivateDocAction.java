package com.core.cbx.action;

import com.core.cbx.action.actionContext.ActivateDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.EntityConstants;

/**
 * Makes a document active again (docStatus "active") and saves it, as SaveDocAction does.
 */
public class ActivateDocAction extends SaveDocAction<ActivateDoc> {

	@Override
	protected void process(ActivateDoc actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		if (!isLockFailed(actionContext)) {
			doc.putValue("docStatus", EntityConstants.DocStatus.ACTIVE);
		}
		super.process(actionContext);
	}
}

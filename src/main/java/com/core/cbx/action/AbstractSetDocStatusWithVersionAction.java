package com.core.cbx.action;

import com.core.cbx.action.actionContext.UpdateDocWithVersion;

/**
 * Changes the document status (e.g. "docStatus" to "canceled") of one document, in the steps of
 * AbstractMarkWorkflowStatusWithVersionAction: lock and revision check, updateDocument and save,
 * unlock; results RETURN_CODE and docEntity.
 */
public abstract class AbstractSetDocStatusWithVersionAction<T extends UpdateDocWithVersion> extends
		AbstractMarkWorkflowStatusWithVersionAction<T> {

	protected AbstractSetDocStatusWithVersionAction() {
	}
}

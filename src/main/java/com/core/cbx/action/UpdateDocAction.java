package com.core.cbx.action;

import com.core.cbx.action.actionContext.UpdateDoc;
import com.core.cbx.action.exception.ActionException;

/**
 * The update of a document whose module recalculates nothing on the server: the document is
 * given back as it is (docEntity). Modules with calculations have their own UpdateDocAction.
 */
public class UpdateDocAction extends BaseAction<UpdateDoc> {

	@Override
	protected void process(UpdateDoc actionContext) throws ActionException {
		actionContext.setResult("docEntity", actionContext.getDoc());
	}
}

package com.core.cbx.action;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.NewDocWorkerAction;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Makes the new entity of a NewDoc: a document (a module's main entity) is set up as a new
 * document of the current user (id, version, domain, draft / active); a row stays a plain new
 * row. The result docEntity (also the context's getDoc()) is the new entity, not saved.
 */
public class NewDocAction<T extends NewDoc> extends BaseAction<T> {

	public NewDocAction() {
	}

	@Override
	public void process(T actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		doc.setNewEnity();
		if (EntityDefManager.isMainEntity(actionContext.getEntityName())) {
			new NewDocWorkerAction(doc).execute();
		}
		actionContext.setResult("docEntity", doc);
	}
}

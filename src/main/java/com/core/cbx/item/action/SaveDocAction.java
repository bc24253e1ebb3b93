package com.core.cbx.item.action;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.NewDocWorkerAction;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Saves an item (the form's Save, see com.core.cbx.action.SaveDocAction). A spec in "specId" that
 * is not stored yet (the spec copy that Copy gives, see CopyDocAction) is first stored as a
 * document of its own, so that the item refers to it.
 */
public class SaveDocAction extends com.core.cbx.action.SaveDocAction<SaveDoc> {

	@Override
	protected void process(SaveDoc actionContext) throws ActionException {
		DynamicEntity spec = isLockFailed(actionContext) ? null : actionContext.getDoc().getEntity("specId");
		if (spec != null && spec.isNewEntity()) {
			new NewDocWorkerAction(spec).execute();
			new SaveDocWorkerAction(spec).execute();
		}
		super.process(actionContext);
	}
}

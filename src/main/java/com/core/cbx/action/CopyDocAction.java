package com.core.cbx.action;

import com.core.cbx.action.actionContext.CopyDoc;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.workerAction.NewDocWorkerAction;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * Copies a document by the data-inheritance rule getInheritanceId (by default
 * "&lt;module&gt;CopyDoc") from the stored document into a new one, set up as a new document of
 * the current user; the result docEntity is the copy, not saved.
 */
public class CopyDocAction<T extends CopyDoc> extends BaseAction<T> {

	public CopyDocAction() {
	}

	protected String getInheritanceId() {
		return null;
	}

	@Override
	protected void process(T actionContext) throws ActionException {
		DynamicEntity source = actionContext.getEntity();
		String inheritanceId = getInheritanceId();
		if (inheritanceId == null) {
			try {
				inheritanceId = EntityDefManager.getModuleCodeByEntityName(source.getEntityName()) + "CopyDoc";
			} catch (DataException e) {
				throw new ActionException(e.getId(), e);
			}
		}
		InheritanceTask task = new InheritanceTask(inheritanceId, source.getId(), source.getEntityName(), -1);
		DataInheritance inheritance = new DataInheritance();
		inheritance.addInheritanceTask(task);
		ActionDispatcher.execute(inheritance);
		DynamicEntity copy = task.getResultEntity();
		if (copy == null) {
			throw new ActionException("000001", "The copy of " + source.getReference() + " was not made.");
		}
		copy.setNewEnity();
		copy.setId(null);
		new NewDocWorkerAction(copy).execute();
		actionContext.setResult("docEntity", copy);
	}
}

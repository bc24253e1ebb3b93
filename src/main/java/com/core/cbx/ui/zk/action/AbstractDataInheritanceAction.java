package com.core.cbx.ui.zk.action;

import java.util.Map;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;

/**
 * A form action that makes a new document from the open one by data inheritance (rule
 * getInheritanceId): process puts the new document in the action context as "docEntity"
 * (subclasses may change it there), then it is opened in its form and given back.
 */
public abstract class AbstractDataInheritanceAction extends FormUIAction {

	public static final String DOC_ENTITY = "docEntity";

	protected AbstractDataInheritanceAction() {
	}

	@Override
	public Object execute(Map<String, Object> actionContext) {
		super.execute(actionContext);
		return actionContext.get(DOC_ENTITY);
	}

	@Override
	public void process(Map<String, Object> actionContext) {
		DynamicEntity source = (DynamicEntity) getComposer(actionContext).getDatasource();
		InheritanceTask task = new InheritanceTask(getInheritanceId(), source, null, false);
		DataInheritance inheritance = new DataInheritance();
		inheritance.addInheritanceTask(task);
		try {
			ActionDispatcher.execute(inheritance);
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		actionContext.put(DOC_ENTITY, task.getResultEntity());
	}

	/** Opens the new document in its form. */
	@Override
	protected void postprocess(Map<String, Object> actionContext) {
		openInForm((DynamicEntity) actionContext.get(DOC_ENTITY));
	}

	/** The data-inheritance rule that makes the new document. */
	public abstract String getInheritanceId();
}

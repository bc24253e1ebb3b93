package com.core.cbx.ui.zk.action;

import java.util.Map;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.CopyDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * The Copy button of a form: copies the open (stored) document by the module's CopyDoc server
 * action (e.g. item/action/CopyDocAction), and opens the copy, not yet saved, in the form.
 */
public class CopyDocAction extends FormUIAction {

	/** The key of the copy in the action context. */
	public static final String DOC_ENTITY = "docEntity";

	@Override
	public Object execute(Map<String, Object> actionContext) {
		super.execute(actionContext);
		return actionContext.get(DOC_ENTITY);
	}

	@Override
	public void process(Map<String, Object> actionContext) throws ActionException {
		CopyDoc copyDoc = new CopyDoc((DynamicEntity) getComposer(actionContext).getDatasource());
		ActionDispatcher.execute(copyDoc);
		actionContext.put(DOC_ENTITY, copyDoc.getResultValue(DOC_ENTITY));
	}

	/** Opens the copy in its module's form. */
	@Override
	protected void postprocess(Map<String, Object> actionContext) {
		openInForm((DynamicEntity) actionContext.get(DOC_ENTITY));
	}
}

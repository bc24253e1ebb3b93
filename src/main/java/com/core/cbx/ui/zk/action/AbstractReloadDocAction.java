package com.core.cbx.ui.zk.action;

import java.util.Map;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * A form toolbar action whose server action changes the stored document (status, version): like
 * BaseSaveDocAction it confirms (when needConfirm), builds the server context (buildContext),
 * dispatches it and keeps it as "actionLayerContext"; then it reloads the document the context
 * worked on from the store into the form and shows the label that getPromptMessage chooses.
 */
public abstract class AbstractReloadDocAction<T extends BaseActionContext> extends BaseSaveDocAction<T> {

	protected AbstractReloadDocAction() {
	}

	/** The document to reload: the one the server context worked on, else the form's. */
	@SuppressWarnings("unchecked")
	@Override
	protected DynamicEntity getResultDoc(Map<String, Object> actionContext, DynamicEntity formDoc) {
		T context = (T) actionContext.get(ACTION_LAYER_CONTEXT);
		return context != null && context.getDoc() != null ? context.getDoc() : formDoc;
	}
}

package com.core.cbx.ui.zk.action;

import java.util.Map;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.BaseActionContext;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

/**
 * A form toolbar action that runs a server action on the open document: after the user confirms
 * (when needConfirm), it saves the form's values into the document, builds the server context from
 * it (buildContext), dispatches it, keeps it in the action context as "actionLayerContext", shows
 * the stored document in the form again and shows the label that getPromptMessage chooses.
 */
public abstract class BaseSaveDocAction<T extends BaseActionContext> extends FormUIAction {

	/** The key of the dispatched server context in the action context. */
	public static final String ACTION_LAYER_CONTEXT = "actionLayerContext";

	protected BaseSaveDocAction() {
	}

	@Override
	public Object execute(final Map<String, Object> actionContext) {
		if (!needConfirm()) {
			return super.execute(actionContext);
		}
		MessageUtil.confirm(CbxUiUtils.getLabel(getConfirmMessageContent()),
				CbxUiUtils.getLabel(getConfirmMessageTitle()), new Runnable() {
					public void run() {
						BaseSaveDocAction.super.execute(actionContext);
					}
				});
		return null;
	}

	@Override
	public void process(Map<String, Object> actionContext) throws ActionException {
		GenericComposer composer = getComposer(actionContext);
		T context = buildContext((DynamicEntity) composer.getDatasource());
		actionContext.put(ACTION_LAYER_CONTEXT, context);
		ActionDispatcher.execute(context);
	}

	/** Shows the stored document again, then the label of getPromptMessage. */
	@Override
	protected void postprocess(Map<String, Object> actionContext) {
		GenericComposer composer = getComposer(actionContext);
		reloadForm(composer, getResultDoc(actionContext, (DynamicEntity) composer.getDatasource()));
		MessageUtil.info(CbxUiUtils.getLabel(getPromptMessage(actionContext)));
	}

	/** The document the server action gave back ("docEntity", else its context's document). */
	@SuppressWarnings("unchecked")
	protected DynamicEntity getResultDoc(Map<String, Object> actionContext, DynamicEntity formDoc) {
		T context = (T) actionContext.get(ACTION_LAYER_CONTEXT);
		Object doc = context == null ? null : context.getResultValue("docEntity");
		if (doc instanceof DynamicEntity) {
			return (DynamicEntity) doc;
		}
		return context != null && context.getDoc() != null ? context.getDoc() : formDoc;
	}

	/** The server context for the form's document. */
	protected abstract T buildContext(DynamicEntity datasource);

	/** The label key shown when the action is done; the context is under "actionLayerContext". */
	protected abstract String getPromptMessage(Map<String, Object> actionContext);

	/** Whether the user confirms before the action runs. */
	protected boolean needConfirm() {
		return false;
	}

	protected String getConfirmMessageTitle() {
		return "lbl.popup.message.confirmTitle";
	}

	protected String getConfirmMessageContent() {
		return "lbl.popup.message.confirmContent";
	}
}

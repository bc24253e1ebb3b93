package com.core.cbx.ui.zk.action;

import java.util.Map;

import org.apache.commons.lang.ObjectUtils;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * The Save button of a form: saves the open document (SaveDoc) and shows it as stored.
 */
public class SaveDocAction extends BaseSaveDocAction<SaveDoc> {

	@Override
	protected SaveDoc buildContext(DynamicEntity datasource) {
		return new SaveDoc(datasource);
	}

	/** "1": the document is locked by another user. */
	@Override
	protected String getPromptMessage(Map<String, Object> actionContext) {
		SaveDoc saveDoc = (SaveDoc) actionContext.get(ACTION_LAYER_CONTEXT);
		return "1".equals(ObjectUtils.toString(saveDoc.getResultValue("RETURN_CODE")))
				? "lbl.message.common.failLock" : "lbl.message.common.saveDoc";
	}
}

package com.core.cbx.action;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Save of a business document with a workflow status: a new document with a blank "status"
 * gets the module's default (getDefaultStatusWhenNew) before it is saved.
 */
public class BusinessSaveDocAction extends SaveDocAction<SaveDoc> {

	public BusinessSaveDocAction() {
	}

	/** The status a new document starts with; null leaves it as it is. */
	protected String getDefaultStatusWhenNew() {
		return null;
	}

	@Override
	protected void preprocess(SaveDoc actionContext) throws ActionException {
		super.preprocess(actionContext);
		DynamicEntity doc = actionContext.getDoc();
		String status = getDefaultStatusWhenNew();
		if ((doc.isNewEntity() || StringUtils.isEmpty(doc.getId())) && StringUtils.isBlank(doc.getString("status"))
				&& status != null) {
			doc.putValue("status", status);
		}
	}
}

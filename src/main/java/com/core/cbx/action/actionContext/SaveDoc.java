package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Saves a document. Results: docEntity (the saved copy), RETURN_CODE ("0" saved, "1" locked by
 * another user) and, when the document is refused, validationError (a list of ValidationError).
 */
public class SaveDoc extends BaseActionContext {

	public SaveDoc(DynamicEntity doc) {
		super(doc);
	}
}

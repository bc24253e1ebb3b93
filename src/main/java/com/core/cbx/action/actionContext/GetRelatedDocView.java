package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Asks the views that list the documents related to a document; the result "result" is a list
 * of ViewDefinition.
 */
public class GetRelatedDocView extends BaseActionContext {

	public GetRelatedDocView(DynamicEntity doc) {
		super(doc);
	}
}

package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Recalculates an open document on the server without saving it; the result is docEntity.
 */
public class UpdateDoc extends BaseActionContext {

	public UpdateDoc(DynamicEntity doc) {
		super(doc);
	}
}

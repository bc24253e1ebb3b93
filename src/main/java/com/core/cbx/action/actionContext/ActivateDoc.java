package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Makes a (canceled) document active again; results RETURN_CODE and docEntity.
 */
public class ActivateDoc extends BaseActionContext {

	public ActivateDoc(DynamicEntity doc) {
		super(doc);
	}
}

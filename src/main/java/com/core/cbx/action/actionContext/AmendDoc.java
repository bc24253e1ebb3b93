package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Opens a confirmed document for amendment: it is locked for the current user and its editing
 * status becomes "amendment". Results RETURN_CODE ("0" done, "1" locked by another user) and
 * docEntity.
 */
public class AmendDoc extends BaseActionContext {

	public AmendDoc(DynamicEntity doc) {
		super(doc);
	}
}

package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Copies a document into a new, unsaved one; the result docEntity is the copy.
 */
public class CopyDoc extends BaseActionContext {

	public CopyDoc(DynamicEntity entity) {
		super(entity);
	}

	/** The document copied. */
	public DynamicEntity getEntity() {
		return getDoc();
	}
}

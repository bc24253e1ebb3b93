package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * Saves a brief (the import's save of the brief module).
 */
public class BriefSaveDoc extends SaveDoc {

	public BriefSaveDoc(DynamicEntity doc) {
		super(doc);
	}
}

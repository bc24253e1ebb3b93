package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * Saves an item (the import's save of the item module).
 */
public class ItemSaveDoc extends SaveDoc {

	public ItemSaveDoc(DynamicEntity doc) {
		super(doc);
	}
}

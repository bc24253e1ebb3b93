package com.core.cbx.action;

import com.core.cbx.action.actionContext.ItemSaveDoc;

/**
 * Saves an item (see SaveDocAction).
 */
public class ItemSaveDocAction extends SaveDocAction<ItemSaveDoc> {
}

package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Confirms and saves a document; results as SaveDoc.
 */
public class SaveAndConfirm extends BaseActionContext {

	public SaveAndConfirm(DynamicEntity doc) {
		super(doc);
	}

	/** Whether the previous version may be archived later; the store keeps no archive, so it is not used. */
	public void setAsyncArchiveDocVersion(boolean asyncArchiveDocVersion) {
	}
}

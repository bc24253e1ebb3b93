package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Confirms and saves a document; results as SaveDoc.
 */
public class SaveAndConfirm extends BaseActionContext {

	/** Whether the previous version of the document may be archived later rather than at once. */
	private boolean asyncArchiveDocVersion = true;

	public SaveAndConfirm(DynamicEntity doc) {
		super(doc);
	}

	public boolean isAsyncArchiveDocVersion() {
		return asyncArchiveDocVersion;
	}

	public void setAsyncArchiveDocVersion(boolean asyncArchiveDocVersion) {
		this.asyncArchiveDocVersion = asyncArchiveDocVersion;
	}
}

/*
 * Supplies BatchAction with a ChangeRejectedStatus context for a single document.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ChangeRejectedStatus;
import com.core.cbx.action.actionContext.SearchChangeRejectedStatus;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * SearchChangeRejectedStatusAction: loop each doc in doc collection to execute ChangeRejectedStatusAction
 */
public class SearchChangeRejectedStatusAction extends
		BatchAction<SearchChangeRejectedStatus, ChangeRejectedStatus> {

	/**
	 * Wraps the given doc in a new ChangeRejectedStatus context without reading or checking it.
	 */
	protected ChangeRejectedStatus buildActionContext(DynamicEntity doc) {
		return new ChangeRejectedStatus(doc);
	}
}

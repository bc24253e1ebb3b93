/*
 * Supplies BatchAction with a ChangeAcceptedStatus context for a single document.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ChangeAcceptedStatus;
import com.core.cbx.action.actionContext.SearchChangeAcceptedStatus;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * SearchChangeAcceptedStatusAction: loop each doc in doc collection to execute ChangeAcceptedStatusAction
 */
public class SearchChangeAcceptedStatusAction extends
BatchAction<SearchChangeAcceptedStatus, ChangeAcceptedStatus> {

	/**
	 * Wraps the given doc in a new ChangeAcceptedStatus context without reading or checking it.
	 */
	protected ChangeAcceptedStatus buildActionContext(DynamicEntity doc) {
		return new ChangeAcceptedStatus(doc);
	}
}

/*
 * Supplies BatchAction with a ReleasedToVendorStatus context for a single document.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ReleasedToVendorStatus;
import com.core.cbx.action.actionContext.SearchReleasedToVendorStatus;
import com.core.cbx.data.entity.DynamicEntity;

/**
	SearchReleasedToVendorStatusAction: loop each doc in doc collection to execute ReleasedToVendorStatus
*/
public class SearchReleasedToVendorStatusAction extends BatchAction<SearchReleasedToVendorStatus, ReleasedToVendorStatus> {

	/**
	 * Wraps the given doc in a new ReleasedToVendorStatus context; the sending happens later, in
	 * ReleasedToVendorStatusAction.
	 */
	protected ReleasedToVendorStatus buildActionContext(DynamicEntity doc) {
		return new ReleasedToVendorStatus(doc);
	}
}

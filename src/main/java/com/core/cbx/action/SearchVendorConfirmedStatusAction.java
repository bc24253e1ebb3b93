/*
 * Supplies BatchAction with a VendorConfirmedStatus context for a single document.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.SearchVendorConfirmedStatus;
import com.core.cbx.action.actionContext.VendorConfirmedStatus;
import com.core.cbx.data.entity.DynamicEntity;

/**
	SearchVendorConfirmedStatusAction: loop each doc in doc collection to execute VendorConfirmedStatus
*/
public class SearchVendorConfirmedStatusAction extends BatchAction<SearchVendorConfirmedStatus, VendorConfirmedStatus> {

	/**
	 * Wraps the given doc in a new VendorConfirmedStatus context without reading or checking it.
	 */
	protected VendorConfirmedStatus buildActionContext(DynamicEntity doc) {
		return new VendorConfirmedStatus(doc);
	}
}

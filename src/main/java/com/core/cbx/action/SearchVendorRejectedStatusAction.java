package com.core.cbx.action;

import com.core.cbx.action.actionContext.SearchVendorRejectedStatus;
import com.core.cbx.action.actionContext.VendorRejectedStatus;
import com.core.cbx.data.entity.DynamicEntity;

/**
	SearchVendorRejectedStatusAction: loop each doc in doc collection to execute VendorRejectedStatus
*/
public class SearchVendorRejectedStatusAction extends BatchAction<SearchVendorRejectedStatus, VendorRejectedStatus> {

	/**
	 * Called once per doc in the batch, so each doc gets its own VendorRejectedStatus context.
	 */
	protected VendorRejectedStatus buildActionContext(DynamicEntity doc) {
		return new VendorRejectedStatus(doc);
	}
}

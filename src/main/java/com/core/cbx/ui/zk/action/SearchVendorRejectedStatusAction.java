/*
 * Batch action on a search view that sets the selected documents to vendor-rejected through a
 * SearchVendorRejectedStatus context, with its own success and failure message keys.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.SearchVendorRejectedStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public class SearchVendorRejectedStatusAction extends AbstractBatchAction<SearchVendorRejectedStatus> {

    @Override
    protected SearchVendorRejectedStatus buildBatchActionContext(String viewId, List<DynamicEntity> selectedList) {
        // Passes the view id and the selected rows straight to the context constructor.
        return new SearchVendorRejectedStatus(viewId, selectedList);
    }

    @Override
    protected String getFailBatchMessage() {
        return "lbl.message.common.batchVendorRejectedStatus.failProcess";
    }

    @Override
    protected String getSuccessBatchMessage() {
        return  "lbl.message.common.batchVendorRejectedStatus.successProcess";
    }

	
}

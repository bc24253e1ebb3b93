/*
 * Batch action on a search view that sets the selected documents to vendor-confirmed through a
 * SearchVendorConfirmedStatus context, with its own success and failure message keys.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.SearchVendorConfirmedStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public class SearchVendorConfirmedStatusAction extends AbstractBatchAction<SearchVendorConfirmedStatus> {

    @Override
    protected SearchVendorConfirmedStatus buildBatchActionContext(String viewId, List<DynamicEntity> selectedList) {
        // Passes the view id and the selected rows straight to the context constructor.
        return new SearchVendorConfirmedStatus(viewId, selectedList);
    }

    @Override
    protected String getFailBatchMessage() {
        return "lbl.message.common.batchVendorConfirmedStatus.failProcess";
    }

    @Override
    protected String getSuccessBatchMessage() {
        return  "lbl.message.common.batchVendorConfirmedStatus.successProcess";
    }

	
}

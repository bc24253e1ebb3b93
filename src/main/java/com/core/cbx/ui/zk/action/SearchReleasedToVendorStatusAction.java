/*
 * Batch action on a search view that moves the selected documents to released-to-vendor through a
 * SearchReleasedToVendorStatus context, with its own success and failure message keys.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.SearchReleasedToVendorStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public class SearchReleasedToVendorStatusAction extends AbstractBatchAction<SearchReleasedToVendorStatus> {

    @Override
    protected SearchReleasedToVendorStatus buildBatchActionContext(String viewId, List<DynamicEntity> selectedList) {
        // Passes the view id and the selected rows straight to the context constructor.
        return new SearchReleasedToVendorStatus(viewId, selectedList);
    }

    @Override
    protected String getFailBatchMessage() {
        return "lbl.message.common.batchReleasedToVendorStatus.failProcess";
    }

    @Override
    protected String getSuccessBatchMessage() {
        return  "lbl.message.common.batchReleasedToVendorStatus.successProcess";
    }

	
}

/*
 * Batch action on a search view that sets the selected documents to rejected through a
 * SearchChangeRejectedStatus context, and supplies message keys for success, failure and
 * confirmation.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.SearchChangeRejectedStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public class SearchChangeRejectedStatusAction extends AbstractBatchAction<SearchChangeRejectedStatus> {

    @Override
    protected SearchChangeRejectedStatus buildBatchActionContext(String viewId, List<DynamicEntity> selectedList) {
        // Passes the view id and the selected rows straight to the context constructor.
        return new SearchChangeRejectedStatus(viewId, selectedList);
    }

    @Override
    protected String getFailBatchMessage() {
        return "lbl.message.common.batchChangeRejectedDoc.failProcess";
    }

    @Override
    protected String getSuccessBatchMessage() {
        return  "lbl.message.common.batchChangeRejectedDoc.successProcess";
    }
    
	protected String getConfirmMessageTitle() {
		return "lbl.message.common.batchChangeRejectedDoc.confirmTitle";
	}


	protected String getConfirmMessageContent() {
		return "lbl.message.common.batchChangeRejectedDoc.confirmContent";
	}


	protected boolean needConfirm() {
		return true;
	}
}

/*
 * Batch action on a search view that sets the selected documents to accepted through a
 * SearchChangeAcceptedStatus context, and supplies message keys for success, failure and
 * confirmation.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.SearchChangeAcceptedStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public class SearchChangeAcceptedStatusAction extends AbstractBatchAction<SearchChangeAcceptedStatus> {

    @Override
    protected SearchChangeAcceptedStatus buildBatchActionContext(String viewId, List<DynamicEntity> selectedList) {
        // Passes the view id and the selected rows straight to the context constructor.
        return new SearchChangeAcceptedStatus(viewId, selectedList);
    }

    @Override
    protected String getFailBatchMessage() {
        return "lbl.message.common.batchChangeAcceptedDoc.failProcess";
    }

    @Override
    protected String getSuccessBatchMessage() {
        return  "lbl.message.common.batchChangeAcceptedDoc.successProcess";
    }

	protected String getConfirmMessageTitle() {
		return "lbl.message.common.batchChangeAcceptedDoc.confirmTitle";
	}


	protected String getConfirmMessageContent() {
		return "lbl.message.common.batchChangeAcceptedDoc.confirmContent";
	}


	protected boolean needConfirm() {
		return true;
	}
}

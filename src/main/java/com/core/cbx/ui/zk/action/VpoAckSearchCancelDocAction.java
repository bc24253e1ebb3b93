/*
 * Batch action on a search view that cancels the selected VPO acknowledgements through a
 * VpoAckSearchCancelDoc context, and supplies message keys for success, failure and confirmation.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.VpoAckSearchCancelDoc;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public class VpoAckSearchCancelDocAction extends AbstractBatchAction<VpoAckSearchCancelDoc> {

    @Override
    protected VpoAckSearchCancelDoc buildBatchActionContext(String viewId, List<DynamicEntity> selectedList) {
        // Passes the view id and the selected rows straight to the context constructor.
        return new VpoAckSearchCancelDoc(viewId, selectedList);
    }

    @Override
    protected String getFailBatchMessage() {
        return "lbl.message.common.batchCancelDoc.failProcess";
    }

    @Override
    protected String getSuccessBatchMessage() {
        return  "lbl.message.common.batchCancelDoc.successProcess";
    }

	protected String getConfirmMessageTitle() {
		return "lbl.message.common.batchCancelDoc.confirmTitle";
	}


	protected String getConfirmMessageContent() {
		return "lbl.message.common.batchCancelDoc.confirmContent";
	}


	protected boolean needConfirm() {
		return true;
	}
}

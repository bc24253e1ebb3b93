/*
 * Batch context for cancelling received VPO acknowledgements; it passes the view ID and the
 * selected entities to BatchActionContext and adds no state.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.action.BatchActionContext;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

/**
 * VPO Acknowledgement Cancel Received Batch Action。
 * 
 */
public class VpoAckSearchCancelDoc extends BatchActionContext {

    public VpoAckSearchCancelDoc(String viewId, List<DynamicEntity> selectedList) {
        super(viewId, selectedList);
    }
}

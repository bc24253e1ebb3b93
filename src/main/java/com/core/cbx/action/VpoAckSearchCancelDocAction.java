/*
 * Batch action that cancels received VPO acknowledgements by wrapping the given entity in a new
 * VpoAckCancelDoc context through buildActionContext.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.SearchCancelDoc;
import com.core.cbx.action.actionContext.VpoAckCancelDoc;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * VPO Acknowledgement RECEIVED Cancel Batch Action。
 * 
 */
public class VpoAckSearchCancelDocAction extends BatchAction<SearchCancelDoc, VpoAckCancelDoc> {

    @Override
    protected VpoAckCancelDoc buildActionContext(final DynamicEntity entity) {
        return new VpoAckCancelDoc(entity);
    }
}

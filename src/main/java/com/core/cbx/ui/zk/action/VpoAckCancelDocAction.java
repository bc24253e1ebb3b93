/*
 * Cancels a VPO acknowledgement through the reload-document flow, picks the message from the
 * result code, and declares keys for a confirmation title and content.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.VpoAckCancelDoc;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class VpoAckCancelDocAction extends AbstractReloadDocAction<VpoAckCancelDoc> {

   
    @Override
    protected VpoAckCancelDoc buildContext(DynamicEntity datasource) {
        return new VpoAckCancelDoc(datasource);
    }
    
    @Override
    protected String getPromptMessage(Map<String, Object> actionContext) {
    	VpoAckCancelDoc vpoAckCancelDoc = (VpoAckCancelDoc) actionContext.get("actionLayerContext");
    	String returnCode = (String)vpoAckCancelDoc.getResultValue("RETURN_CODE");
    	// Codes are compared case-sensitively against VpoAckCancelDoc's constants: the lock
    	// failure is checked first, then a related document not yet cancelled. Any other code,
    	// null included, yields the plain cancel message.
    	if (StringUtils.equals(returnCode, VpoAckCancelDoc.CODE_FAIL_LOCK))
    		return "lbl.message.common.failLock";
    	else if (StringUtils.equals(returnCode, VpoAckCancelDoc.CODE_FAIL_RELATED_ENTITY_NOT_CANCELED))
    		return "lbl.message.vpoAck.failRelatedEntityNotCanceled";
    	else
    		return "lbl.message.common.cancelDoc";
    }

	protected String getConfirmMessageTitle() {
		return "lbl.message.common.cancelDoc.confirmTitle";
	}


	protected String getConfirmMessageContent() {
		return "lbl.message.common.cancelDoc.confirmContent";
	}


	protected boolean needConfirm() {
		return true;
	}
}

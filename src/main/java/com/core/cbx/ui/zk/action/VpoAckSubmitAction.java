/*
 * Submits a VPO acknowledgement through the reload-document flow with a VpoAckSubmit context built
 * from the form's data.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.VpoAckSubmit;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

public class VpoAckSubmitAction extends AbstractReloadDocAction<VpoAckSubmit> {

   
    @Override
    protected VpoAckSubmit buildContext(DynamicEntity datasource) {
        return new VpoAckSubmit(datasource);
    }
    
    @Override
    protected String getPromptMessage(Map<String, Object> actionContext) {
        // The prompt key is fixed; no result code is read.
        return "lbl.message.common.saveAndConfirm";
    }

}

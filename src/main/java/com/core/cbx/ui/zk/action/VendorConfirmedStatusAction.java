/*
 * Save-style action that sets a document to vendor-confirmed through a VendorConfirmedStatus
 * context built from the form's data, then picks the prompt from the result.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.VendorConfirmedStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class VendorConfirmedStatusAction extends BaseSaveDocAction<VendorConfirmedStatus> {

   
    @Override
    protected VendorConfirmedStatus buildContext(DynamicEntity datasource) {
        return new VendorConfirmedStatus(datasource);
    }

    @Override
    protected String getPromptMessage(Map<String, Object> actionContext) {
        // The context stored under actionLayerContext carries RETURN_CODE. A value of "1",
        // compared ignoring case, selects the lock-failure message; any other value, null
        // included, selects the success message.
        VendorConfirmedStatus statusDoc = (VendorConfirmedStatus) actionContext.get("actionLayerContext");
        String returnCode = (String) statusDoc.getResultValue("RETURN_CODE");
        
        if(StringUtils.equalsIgnoreCase(returnCode, "1")) {
    		return"lbl.message.common.failLock";
    	} else {
    		return "lbl.message.common.changeVendorConfirmed";
    	}
    }


}

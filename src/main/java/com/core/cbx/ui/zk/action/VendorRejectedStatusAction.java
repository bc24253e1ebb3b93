/*
 * Save-style action that sets a document to vendor-rejected through a VendorRejectedStatus context
 * built from the form's data, then picks the prompt from the result.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.VendorRejectedStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class VendorRejectedStatusAction extends BaseSaveDocAction<VendorRejectedStatus> {

    

    @Override
	protected VendorRejectedStatus buildContext(DynamicEntity datasource) {
		return new VendorRejectedStatus(datasource);
	}
    
    @Override
    protected String getPromptMessage(Map<String, Object> actionContext) {
    	// The context stored under actionLayerContext carries RETURN_CODE. A value of "1",
    	// compared ignoring case, selects the lock-failure message; any other value, null
    	// included, selects the success message.
    	VendorRejectedStatus statusDoc = (VendorRejectedStatus) actionContext.get("actionLayerContext");
    	String returnCode = (String) statusDoc.getResultValue("RETURN_CODE");
    	
    	if(StringUtils.equalsIgnoreCase(returnCode, "1")) {
    		return"lbl.message.common.failLock";
    	} else {
    		return "lbl.message.common.changeVendorRejected";
    	}
    }


}

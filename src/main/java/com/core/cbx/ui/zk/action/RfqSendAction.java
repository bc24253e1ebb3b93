/*
 * Plugs an RfqSend context built from the form's data into the base save flow and always reports
 * the same success label.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.rfq.action.actionContext.RfqSend;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import java.util.Map;

import org.zkoss.zk.ui.Component;

/* Sends an RFQ and refreshes the message count afterwards. */
public class RfqSendAction extends BaseSaveDocAction<RfqSend> {

    @Override
    protected void postprocess(Map<String, Object> actionContext) {
    	// The base postprocess runs first and the refresh follows it. Any exception raised while
    	// finding the main window or refreshing is converted by UIExceptionHandler and rethrown.
    	super.postprocess(actionContext);
    	try {
            Component comp = MainWin.getCurrent();
            CbxUiUtils.refreshMessageCount(comp);
        } catch (Exception e) {
            throw UIExceptionHandler.getInstance().handle(e);
        }
    }

    @Override
    protected RfqSend buildContext(DynamicEntity datasource) {
        return new RfqSend(datasource);
    }

    @Override
    protected String getPromptMessage(Map<String, Object> actionContext) {
        // Returned whatever the send result was, because no result code is read here.
        return  "lbl.message.common.sendSuccess";
    }

}

/*
 * Configures the batch search new-document base action for vendor invoices; the inheritance id and
 * action id are the same string here.
 */
package com.core.cbx.ui.zk.action;

public class ItemBatchSearchNewVIDocAction extends AbstractBatchSearchNewDocAction {

    @Override
    public String getInheritanceId() {
        return "itemNewVendorInvoice";
    }

    @Override
    public String getActionId() {
        return "itemNewVendorInvoice";
    }
    
	@Override
	protected String getFailBatchMessage(){
        return "lbl.message.common.batchItemNewVendorInvoice.failProcess";
	}
}

/*
 * Configures the batch search new-document base action with the customer-invoice inheritance id,
 * action id and failure message key.
 */
package com.core.cbx.ui.zk.action;

public class ItemBatchSearchNewCIDocAction extends AbstractBatchSearchNewDocAction {

	@Override
	public String getInheritanceId() {
		return "itemNewCustInv";
	}

	@Override
	public String getActionId() {
		return "itemNewCustomerInvoice";
	}

	@Override
	protected String getFailBatchMessage() {
		return "lbl.message.common.batchItemNewCustomerInvoice.failProcess";
	}
}

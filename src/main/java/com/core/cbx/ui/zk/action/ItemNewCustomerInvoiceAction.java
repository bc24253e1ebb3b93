package com.core.cbx.ui.zk.action;

/**
 * Copy item data to new customer invoice document action implementation.
 *
 */
public class ItemNewCustomerInvoiceAction extends AbstractDataInheritanceAction {

	/**
	 * Same inheritance id as the batch variant, ItemBatchSearchNewCIDocAction.
	 */
	@Override
	public String getInheritanceId() {
		return "itemNewCustInv";
	}

}

package com.core.cbx.ui.zk.action;

/**
 * Copy item data to new vendor invoice document action implementation.
 *
 */
public class ItemNewVendorInvoiceAction extends AbstractDataInheritanceAction {

	/**
	 * Same inheritance id as the batch variant, ItemBatchSearchNewVIDocAction.
	 */
	@Override
	public String getInheritanceId() {
		return "itemNewVendorInvoice";
	}
}

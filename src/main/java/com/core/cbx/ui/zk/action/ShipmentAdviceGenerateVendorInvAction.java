package com.core.cbx.ui.zk.action;

/**
 * Shipment advice form's Generate Vendor Invoice (action id shipmentAdviceGenerateVendorInv): a new
 * vendor invoice made from the open shipment advice by the inheritance rule saGenVendorInvoice,
 * opened in its form.
 */
public class ShipmentAdviceGenerateVendorInvAction extends AbstractDataInheritanceAction {

	@Override
	public String getInheritanceId() {
		return "saGenVendorInvoice";
	}

}

/*
 * Copies vendor invoice ship items with the viShipmentItemCopy rule, then refreshes the form.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.vendorinvoice.form.VendorInvoiceComposer;

import java.util.Map;

public class VendorInvItemCopyAction extends CopyItemAction {

	

	@Override
	protected String getInheritanceId() {
		return "viShipmentItemCopy";
	}

	@Override
	protected void postprocess(Map<String, Object> actionContext) {
		// Replaces the inherited postprocess without calling super. It refreshes the itemNo data
		// source of vendorInvoiceShipItems and then rebinds the form; the cast fails unless the
		// composer is a VendorInvoiceComposer.
		BaseFormComposer composer = (VendorInvoiceComposer) actionContext.get("$composer");
		composer.refreshDDS("itemNo", "vendorInvoiceShipItems");
        composer.dataBinding();
		
	}
}

/*
 * Claim-selection OK handler for vendor invoices that uses the vendorInvoiceSelectClaim
 * inheritance rule.
 */
package com.core.cbx.ui.zk.action;

public class VendorInvoiceSelectClaimsOkAction extends AbstractSelectClaimsOkAction {

	@Override
	String getInheritanceId() {
		return "vendorInvoiceSelectClaim";
	}

}

package com.core.cbx.claim.action;

import java.util.Map;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * Helpers of the claim document. A claim is against a vendor ("vendor", chosen by
 * claimSelectVendor) or a customer ("cust", chosen by claimSelectCust); its one selection
 * field "vendorOrCustomer" and the "code" beside it show whichever party it has.
 */
public final class ClaimUtils {

	private ClaimUtils() {
	}

	public static void resetVendorOrCustomerForSelectionField(Map<String, Object> claim) {
		Object vendor = claim.get("vendor");
		Object cust = claim.get("cust");
		if (vendor instanceof DynamicEntity) {
			claim.put("vendorOrCustomer", vendor);
			claim.put("code", ((DynamicEntity) vendor).getString("vendorCode"));
		} else if (cust instanceof DynamicEntity) {
			claim.put("vendorOrCustomer", cust);
			claim.put("code", ((DynamicEntity) cust).getString("custCode"));
		} else {
			claim.put("vendorOrCustomer", null);
			claim.put("code", null);
		}
	}
}

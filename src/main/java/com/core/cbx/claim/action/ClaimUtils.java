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

	/**
	 * Whether the claim is against a customer: the party last chosen ("vendorOrCustomer", which both
	 * rules set) is one. Inheritance copies no nulls, so a claim switched from a vendor to a customer
	 * still holds its old vendor.
	 */
	public static boolean isAgainstCustomer(Map<String, Object> claim) {
		Object party = claim == null ? null : claim.get("vendorOrCustomer");
		return party instanceof DynamicEntity && "Cust".equals(((DynamicEntity) party).getEntityName());
	}

	public static void resetVendorOrCustomerForSelectionField(Map<String, Object> claim) {
		Object vendor = isAgainstCustomer(claim) ? null : claim.get("vendor");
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

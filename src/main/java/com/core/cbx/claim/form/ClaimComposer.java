/*
 * Form composer for claims. After the standard composition, it resets the vendor-or-customer
 * selection field on the data source. It also declares two selection boxes that both feed that
 * same field.
 */
package com.core.cbx.claim.form;

import com.core.cbx.base.form.OrderFormComposer;
import com.core.cbx.claim.action.ClaimUtils;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;

public class ClaimComposer extends OrderFormComposer {

	private static final long serialVersionUID = 1L;
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// This runs after super so the data source is already composed. The two components are
		// then reloaded so the view shows the reset values.
		ClaimUtils.resetVendorOrCustomerForSelectionField(datasource);
		binder.loadComponent(comp.getFellowIfAny("vendorOrCustomer"));
		binder.loadComponent(comp.getFellowIfAny("code"));
	}
	
	@Override
	public List<SelectionFieldInheritanceInfo> getSelectionFieldInheritanceInfos() {
		// The vendor box and the customer box both map onto "vendorOrCustomer", so a choice in
		// either one fills the same field.
		List<SelectionFieldInheritanceInfo> infos = new ArrayList<SelectionFieldInheritanceInfo>();
		
		SelectionFieldInheritanceInfo vendorSelectionBox = new SelectionFieldInheritanceInfo("claimSelectVendor", "vendorOrCustomer");
		SelectionFieldInheritanceInfo custSelectionBox = new SelectionFieldInheritanceInfo("claimSelectCust", "vendorOrCustomer");
		
		infos.add(vendorSelectionBox);
		infos.add(custSelectionBox);
		
		return infos;
	}
}

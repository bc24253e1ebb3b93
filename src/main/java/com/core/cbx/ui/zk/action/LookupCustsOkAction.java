/*
 * Handles OK on the customer lookup popup. It collects the non-null selected records from the
 * lookupCustsGrid grid and appends one new VendorCust entity per selection to the main form's
 * custs collection. It then rebinds the main form and closes the popup. The target document comes
 * from the main panel's $c attribute, not from the popup composer, so that attribute must hold the
 * main form's composer.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Lookup Customer Popups OK action implementation.
 *
 */
public class LookupCustsOkAction implements UIAction {

	@SuppressWarnings("unchecked")
	public Object execute(Map<String, Object> actContext) {
		GenericComposer popupComposer = (GenericComposer) actContext.get("$composer");
		PopupCustomWin plw = (PopupCustomWin) popupComposer.getView();
		MainWin mainWin = (MainWin) plw.getParent();
		// get source document object
		BaseFormComposer composerParent = (BaseFormComposer) MainWin.getCurrent().getMainPanel().getAttribute("$c");
		DynamicEntity datasource = (DynamicEntity) composerParent.getDatasource();
		BaseGrid searchGrid = (BaseGrid) plw.getFellowIfAny("lookupCustsGrid");
		// When the grid is absent, nothing changes and the popup stays open.
		if (searchGrid != null) {
			List<DynamicEntity> popupResultList = new ArrayList<DynamicEntity>();
			for (Object data : searchGrid.getSelectedRecords()) {
				if (data != null) {
					DynamicEntity popupItem = (DynamicEntity) data;
					popupResultList.add(popupItem);
				}
			}
			// copy popup selected data to source document
			datasource = updateDoc(datasource, popupResultList);
			composerParent.dataBinding();
			// close popup window
			plw.onClose();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private DynamicEntity updateDoc(DynamicEntity datasource, List<DynamicEntity> popupResultList) {
		for (DynamicEntity popupItem : popupResultList) {
			// Each VendorCust takes the vendor document's entity version. A customer already
			// linked is added again, since no duplicate check is made.
			DynamicEntity vendorCust = new DynamicEntityImp("VendorCust", datasource.getEntityVersion());
			addVendorCust(popupItem, datasource, vendorCust);
		}
		return datasource;
	}

	private void addVendorCust(DynamicEntity popupItem, DynamicEntity vendor, DynamicEntity vendorCust) {
		Collection<DynamicEntity> vendorCustList = BusinessUtil.getList(vendor, "custs");
		vendorCust.put("vendorId", vendor.get("id"));
		vendorCust.put("custId", popupItem);
		vendorCust.setNewEnity();
		vendorCustList.add(vendorCust);
	}
}

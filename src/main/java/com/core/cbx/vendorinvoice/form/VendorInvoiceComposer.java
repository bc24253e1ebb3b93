/*
 * Form composer for vendor invoices that adds one selection-field inheritance entry and a listener
 * on the ship-items grid, on top of the order form setup. After super.doAfterCompose builds the
 * page, registerEventListener finds the vendorInvoiceShipItems grid. Each row deletion then makes
 * the composer stored on that grid refresh the itemNo data source and rebind the form.
 */
package com.core.cbx.vendorinvoice.form;

import com.core.cbx.base.form.OrderFormComposer;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.event.GridRowDelEvent;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.EventListener;

public class VendorInvoiceComposer extends OrderFormComposer {

	private static final long serialVersionUID = 1L;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		registerEventListener(comp);
	}

	@Override
	public List<SelectionFieldInheritanceInfo> getSelectionFieldInheritanceInfos(){
		List<SelectionFieldInheritanceInfo> infos = new ArrayList<>();
		SelectionFieldInheritanceInfo vendorSelectionBox = new SelectionFieldInheritanceInfo("vendorInvoiceAddVendor", "vendor");
		infos.add(vendorSelectionBox);
		return infos;
	}
	
	private void registerEventListener(Component component) {
		BaseGrid itemsGrid = (BaseGrid)component.getFellowIfAny("vendorInvoiceShipItems");
		// The composer is read from the grid's composer attribute when the event fires, not
		// captured here, so the handler acts on whatever composer the grid holds at that time.
		itemsGrid.addEventListener("onAfterDelRow",new EventListener<GridRowDelEvent>() {		
			@Override
			public void onEvent(GridRowDelEvent evt) throws Exception {
				BaseGrid grid = (BaseGrid)evt.getGrid();
				BaseFormComposer composer = (BaseFormComposer)grid.getAttribute("composer");
				composer.refreshDDS("itemNo",  "vendorInvoiceShipItems");
				composer.dataBinding();
			}
		});
	}

}

/*
 * Offer-sheet form composer built on the order form composer. After composition it hooks the
 * osItem grid so that deleting a row refreshes the itemNo dropdown store for that grid and re-runs
 * data binding. It also declares one selection-field inheritance mapping, from the osSelectCust
 * selection box to the custId field.
 */
package com.core.cbx.offersheet.form;

import com.core.cbx.base.form.OrderFormComposer;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.event.GridRowDelEvent;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.EventListener;

public class OffersheetComposer extends OrderFormComposer {
	public static final String FIELD_ID_PRICE = "price";
	public static final String FIELD_ID_PLANNED_QTY = "plannedQty";
	public static final String FIELD_ID_TOTAL_AMT = "totalAmt";
	
	@Override
	public void afterDataBinding() {
		super.afterDataBinding();

	}

	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}
	

	@Override
	public void doAfterCompose(Component component) throws Exception {
		super.doAfterCompose(component);
		// The listener is registered only after the base composer has finished its own setup of
		// the component.
		this.registerEventListener(component);
	}
	
	@Override
	public List<SelectionFieldInheritanceInfo> getSelectionFieldInheritanceInfos() {
		List<SelectionFieldInheritanceInfo> infos = new ArrayList<SelectionFieldInheritanceInfo>();
		// The list is rebuilt on every call and holds a single mapping: osSelectCust to custId.
		SelectionFieldInheritanceInfo vendorSelectionBox = new SelectionFieldInheritanceInfo("osSelectCust", "custId");
		
		infos.add(vendorSelectionBox);
		return infos;
	}

	private void registerEventListener(Component component) {
		BaseGrid itemsGrid = (BaseGrid)component.getFellowIfAny("osItem");
		itemsGrid.addEventListener("onAfterDelRow", new EventListener<GridRowDelEvent>() {
			@Override
			public void onEvent(GridRowDelEvent evt) throws Exception {
				BaseGrid grid = (BaseGrid)evt.getGrid();
				// The composer is read from the grid's composer attribute rather than taken from
				// this instance; the dropdown store is refreshed before rebinding so the rebind
				// uses the reduced item list.
				BaseFormComposer composer = (BaseFormComposer)grid.getAttribute("composer");
				composer.refreshDDS("itemNo", "osItem");
				composer.dataBinding();
			}
		});
	}
}

/*
 * Checks that editing a shipment number in the VPO form's shipments grid writes the new value to
 * the shipment and rebinds only the shipment details grid. The test builds two CbxFormGrid
 * components; only "vpoShip" has VpoShipmentNoCellRenderer on its shipmentNo column. A composer
 * whose getBinder returns a spy AnnotateDataBinder records every component passed to
 * loadComponent. The change event is then delivered straight to the textbox's listeners, and the
 * shipment field and the recorded components are checked.
 */
package com.core.cbx.cpo.form;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.InputEvent;
import org.zkoss.zkplus.databind.AnnotateDataBinder;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;
import org.zkoss.zul.Textbox;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;

/**
 * In the VPO form (WEB-INF/forms/vpo.zul) the shipment no cell of the shipments grid is drawn
 * by VpoShipmentNoCellRenderer; a changed shipment no is written into the shipment, and the
 * shipment details grid (vpoShipDtl) is bound again by the form's binder.
 */
public class VpoShipmentNoCellRendererTest {

	@Test
	public void changedShipmentNoRebindsTheShipmentDetailsGrid() throws Exception {
		MainWin mainWin = new MainWin();
		DynamicEntity ship = new DynamicEntityImp("VpoShip", 1);
		ship.put("shipmentNo", "S-1");
		final DynamicEntity vpo = new DynamicEntityImp("Vpo", 1);
		// The VPO holds a single shipment, so the grid has exactly one row to edit.
		vpo.put("vpoShip", new ArrayList<DynamicEntity>(Arrays.asList(ship)));
		Div view = new Div();
		CbxFormGrid ships = grid("vpoShip", VpoShipmentNoCellRenderer.class.getName());
		// The details grid has no renderer, so the only code that can reload it is the shipments
		// renderer.
		CbxFormGrid shipDtls = grid("vpoShipDtl", null);
		view.appendChild(ships);
		view.appendChild(shipDtls);
		final List<Component> rebound = new ArrayList<Component>();
		// loadComponent only records its argument and does no binding, so the list shows exactly
		// which grids were rebound and in what order.
		final AnnotateDataBinder spy = new AnnotateDataBinder(new Div()) {
			private static final long serialVersionUID = 1L;

			@Override
			public void loadComponent(Component comp) {
				rebound.add(comp);
			}
		};
		new BaseFormComposer() {
			private static final long serialVersionUID = 1L;
			{
				arg.put("doc", vpo);
			}

			// Every use of the form's binder is routed to the spy, including the renderer's.
			@Override
			public AnnotateDataBinder getBinder() {
				return spy;
			}
		}.doAfterCompose(view);
		mainWin.renderForm(view);
		ships.loadRows();

		// The path is the first row, its last cell (the only column, shipmentNo), and the textbox
		// drawn in that cell.
		Textbox shipmentNo = (Textbox) ships.getRows().getFirstChild().getLastChild().getFirstChild();
		shipmentNo.setValue("S-2");
		// The listeners are called directly with an InputEvent (new value S-2, old value S-1), so
		// no event queue needs to be running.
		for (EventListener<?> listener : shipmentNo.getEventListeners(Events.ON_CHANGE)) {
			@SuppressWarnings("unchecked")
			EventListener<InputEvent> l = (EventListener<InputEvent>) listener;
			l.onEvent(new InputEvent(Events.ON_CHANGE, shipmentNo, "S-2", "S-1"));
		}

		assertEquals("S-2", ship.getString("shipmentNo"));
		// The list must contain the details grid once and nothing else, so the shipments grid
		// itself is not rebound.
		assertEquals(Arrays.asList((Component) shipDtls), rebound);
	}

	private static CbxFormGrid grid(String id, String renderer) {
		CbxFormGrid grid = new CbxFormGrid();
		grid.setId(id);
		Columns columns = new Columns();
		BaseColumn shipmentNo = new BaseColumn();
		shipmentNo.setId("shipmentNo");
		shipmentNo.setRenderer(renderer);
		columns.appendChild(shipmentNo);
		grid.appendChild(columns);
		return grid;
	}
}

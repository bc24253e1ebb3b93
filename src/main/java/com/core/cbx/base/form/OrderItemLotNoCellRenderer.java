package com.core.cbx.base.form;

import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Row;

import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.renderer.TextCellRenderer;

/**
 * The lot number cell of an order item row: an editable text; when it changes, the grids that show
 * the items' lot numbers (the shipment details, orderItemShipmentGridId, and the charges,
 * orderChargeGridId, of the subclass's attribute map) are bound again.
 */
public class OrderItemLotNoCellRenderer extends TextCellRenderer {

	private final Map<String, String> attributeMap;

	protected OrderItemLotNoCellRenderer() {
		this.attributeMap = initializeAttributeMap();
	}

	/** orderFormKey, orderItemShipmentGridId, orderChargeGridId, orderItemLotNo. */
	protected Map<String, String> initializeAttributeMap() {
		return new java.util.HashMap<String, String>();
	}

	@Override
	protected void setFieldValue(Cell cell, BaseColumn col, Object data, Object value) {
		super.setFieldValue(cell, col, data, value);
		Grid grid = ((Row) cell.getParent()).getGrid();
		Object composer = grid == null ? null : grid.getAttribute("composer");
		if (!(composer instanceof GenericComposer) || ((GenericComposer) composer).getView() == null) {
			return;
		}
		GenericComposer form = (GenericComposer) composer;
		for (String key : new String[] { "orderItemShipmentGridId", "orderChargeGridId" }) {
			Component other = attributeMap.get(key) == null ? null : form.getView().getFellowIfAny(attributeMap.get(key));
			if (other != null && form.getBinder() != null) {
				form.getBinder().loadComponent(other);
			}
		}
	}
}

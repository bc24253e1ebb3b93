package com.core.cbx.action.workerAction;

import java.util.Map;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Keeps the original plan of an order's shipments before a proposed change is sent: a shipment
 * without its original ex-factory, forwarder, arrival or in-DC date takes the current one, and
 * a ship detail without an original quantity takes its current quantity.
 */
public class ShipmentAndShipmentItemUpdateWorkerAction implements WorkerAction {

	private static final String[][] SHIP_DATES = {
		{OrderCalculationHelper.SHIP_ORIGINAL_EXFACTORY_DATE, OrderCalculationHelper.SHIP_EXFACTORY_DATE},
		{OrderCalculationHelper.SHIP_ORIGINAL_FORWARDER_DATE, OrderCalculationHelper.SHIP_FORWARDER_DATE},
		{OrderCalculationHelper.SHIP_ORIGINAL_ARRIVAL_DATE, OrderCalculationHelper.SHIP_ARRIVAL_DATE},
		{OrderCalculationHelper.SHIP_ORIGINAL_IN_DC_DATE, OrderCalculationHelper.SHIP_IN_DC_DATE}};

	private final DynamicEntity doc;

	private final Map<String, String> params;

	public ShipmentAndShipmentItemUpdateWorkerAction(DynamicEntity doc, Map<String, String> params) {
		this.doc = doc;
		this.params = params;
	}

	public void execute() throws ActionException {
		OrderTotals totals = new OrderTotals(doc, params);
		for (DynamicEntity ship : totals.list(OrderCalculationHelper.ORDER_SHIPMENT_LIST)) {
			if (ship.isDeletedEntity()) {
				continue;
			}
			for (String[] dates : SHIP_DATES) {
				keepOriginal(ship, params.get(dates[0]), params.get(dates[1]));
			}
		}
		for (DynamicEntity shipDtl : totals.list(OrderCalculationHelper.SHIP_DTL_LIST)) {
			if (!shipDtl.isDeletedEntity()) {
				keepOriginal(shipDtl, params.get(OrderCalculationHelper.SHIP_DTL_ORIGINAL_QTY),
						params.get(OrderCalculationHelper.SHIP_DTL_QTY));
			}
		}
	}

	private static void keepOriginal(DynamicEntity row, String originalField, String currentField) {
		if (originalField != null && currentField != null && row.get(originalField) == null
				&& row.get(currentField) != null) {
			row.putValue(originalField, row.get(currentField));
		}
	}
}

/*
 * Recomputes an order's header totals from its rows through OrderTotals and writes them into the
 * document. The amount and quantity before charges come first. totalAmt is that amount plus the
 * net item-level charges plus the net document-level charges. totalItems is always set, and
 * totalShipments only when the params name a shipment list.
 */
package com.core.cbx.action.workerAction;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Updates the header totals of an order: totalAmt (amount before charges, plus the net item-
 * and document-level charges), totalQty, totalItems and totalShipments (rows not deleted).
 */
public class OrderHeaderFieldUpdateWorkerAction implements WorkerAction {

	private final DynamicEntity doc;

	private final Map<String, String> params;

	public OrderHeaderFieldUpdateWorkerAction(DynamicEntity doc, Map<String, String> params) {
		this.doc = doc;
		this.params = params;
	}

	public void execute() throws ActionException {
		// The OrderTotals constructor reads the items once, through the params, to fill its
		// colour/size cache that pureTotals uses.
		OrderTotals totals = new OrderTotals(doc, params);
		Map<String, Number> pure = totals.pureTotals();
		BigDecimal pureAmt = (BigDecimal) pure.get(OrderCalculationHelper.KEY_TOTAL_AMOUNT);
		// Document-level charges take the pure amount as their base, not the amount after item
		// charges.
		BigDecimal totalAmt = OrderTotals.add(OrderTotals.add(pureAmt, totals.itemCharges()),
				totals.docCharges(pureAmt));
		doc.putValue(OrderCalculationHelper.KEY_TOTAL_AMOUNT, totalAmt);
		doc.putValue(OrderCalculationHelper.KEY_TOTAL_QTY, pure.get(OrderCalculationHelper.KEY_TOTAL_QTY));
		OrderCalculationHelper.calculationAndSetTotalField(doc, OrderCalculationHelper.KEY_TOTAL_ITEMS,
				totals.items());
		// Without a shipment list field in the params, totalShipments keeps whatever value the
		// document already had.
		if (StringUtils.isNotBlank(params.get(OrderCalculationHelper.ORDER_SHIPMENT_LIST))) {
			OrderCalculationHelper.calculationAndSetTotalField(doc, OrderCalculationHelper.KEY_TOTAL_SHIPMENTS,
					totals.list(OrderCalculationHelper.ORDER_SHIPMENT_LIST));
		}
	}
}

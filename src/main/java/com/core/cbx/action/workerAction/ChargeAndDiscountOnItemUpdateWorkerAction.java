package com.core.cbx.action.workerAction;

import java.util.Map;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Recomputes the items of an order (shipped quantity, variance, total amount from the ship
 * details and colour/size prices) and then the amount of each item-level charge and discount.
 * The parameter map names the document type's fields (OrderCalculationHelper.init*Parameters).
 */
public class ChargeAndDiscountOnItemUpdateWorkerAction implements WorkerAction {

	private final DynamicEntity doc;

	private final Map<String, String> params;

	public ChargeAndDiscountOnItemUpdateWorkerAction(DynamicEntity doc, Map<String, String> params) {
		this.doc = doc;
		this.params = params;
	}

	public void execute() throws ActionException {
		OrderTotals totals = new OrderTotals(doc, params);
		totals.updateItemTotals();
		totals.itemCharges();
	}
}

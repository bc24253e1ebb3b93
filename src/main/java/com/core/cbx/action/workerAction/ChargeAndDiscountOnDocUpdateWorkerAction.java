package com.core.cbx.action.workerAction;

import java.util.Map;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Recomputes the amount of each document-level charge and discount of an order; percentages
 * are taken of the order's amount before charges.
 */
public class ChargeAndDiscountOnDocUpdateWorkerAction implements WorkerAction {

	private final DynamicEntity doc;

	private final Map<String, String> params;

	public ChargeAndDiscountOnDocUpdateWorkerAction(DynamicEntity doc, Map<String, String> params) {
		this.doc = doc;
		this.params = params;
	}

	public void execute() throws ActionException {
		OrderTotals totals = new OrderTotals(doc, params);
		totals.docCharges(totals.pureTotalAmt());
	}
}

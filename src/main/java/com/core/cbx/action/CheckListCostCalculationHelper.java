package com.core.cbx.action;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.calculation.CalculationHelper;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.common.calculation.Calculator;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Costs of a check list (inspect check, QC): each cost row's "calculatedCost" is its "cost" in
 * the document's "currency" (converted from the row's "costCurrency" by the exchange rate
 * lookup), and the document's "totalCost" is their sum.
 */
public final class CheckListCostCalculationHelper {

	private CheckListCostCalculationHelper() {
	}

	public static void calculateCheckListCost(DynamicEntity doc, String costCollectionId) throws CalculationException {
		Calculator calculator = CalculationHelper.getCalculator();
		DynamicEntity currency = doc.getEntity("currency");
		BigDecimal total = BigDecimal.ZERO;
		for (DynamicEntity cost : doc.getEntityCollection(costCollectionId)) {
			if (cost.isDeletedEntity()) {
				continue;
			}
			BigDecimal amount = cost.getBigDecimal("cost", BigDecimal.ZERO);
			DynamicEntity costCurrency = cost.getEntity("costCurrency");
			if (currency != null && costCurrency != null
					&& !StringUtils.equals(currency.getString("code"), costCurrency.getString("code"))) {
				try {
					amount = calculator.multiply(amount, BusinessUtil.getExchangeRate(costCurrency, currency, DateTime.now()));
				} catch (ActionException e) {
					throw new CalculationException(e.getId(), "No exchange rate for the check list cost", e);
				}
			}
			cost.putValue("calculatedCost", amount);
			total = calculator.add(total, amount);
		}
		doc.putValue("totalCost", total);
	}
}

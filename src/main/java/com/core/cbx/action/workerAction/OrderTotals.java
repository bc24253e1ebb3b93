package com.core.cbx.action.workerAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.calculation.CalculationHelper;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * The order calculations that the charge, discount and header worker actions share, on the
 * field names of one document type (the parameter maps of OrderCalculationHelper).
 */
final class OrderTotals {

	private final DynamicEntity doc;

	private final Map<String, String> params;

	private final Map<String, DynamicEntity> itemCsCache = new HashMap<String, DynamicEntity>();

	OrderTotals(DynamicEntity doc, Map<String, String> params) {
		this.doc = doc;
		this.params = params;
		OrderCalculationHelper.initItemCsMap(itemCsCache, items(), params);
	}

	Collection<DynamicEntity> list(String key) {
		String fieldId = params.get(key);
		if (StringUtils.isBlank(fieldId)) {
			return new ArrayList<DynamicEntity>();
		}
		return BusinessUtil.getList(doc, fieldId);
	}

	Collection<DynamicEntity> items() {
		return list(OrderCalculationHelper.ORDER_ITEM_LIST);
	}

	private boolean hasShipDetails() {
		return StringUtils.isNotBlank(params.get(OrderCalculationHelper.SHIP_DTL_LIST));
	}

	/**
	 * Amount and quantity of the order before charges: from the ship details (whose quantity
	 * follows their colour/size rows) when the document type has them, else from the items.
	 */
	Map<String, Number> pureTotals() throws ActionException {
		try {
			if (hasShipDetails()) {
				return OrderCalculationHelper.getPureTotalAmtAndQty(list(OrderCalculationHelper.SHIP_DTL_LIST),
						itemCsCache, params);
			}
			return OrderCalculationHelper.getPureTotalAmtAndQty(items(), params);
		} catch (CalculationException e) {
			throw new ActionException(e.getId(), e);
		}
	}

	BigDecimal pureTotalAmt() throws ActionException {
		return (BigDecimal) pureTotals().get(OrderCalculationHelper.KEY_TOTAL_AMOUNT);
	}

	/**
	 * Recomputes each item's shipped quantity, variance and total amount.
	 */
	void updateItemTotals() throws ActionException {
		try {
			if (hasShipDetails()) {
				pureTotals();
			}
			Collection<DynamicEntity> shipDtls = list(OrderCalculationHelper.SHIP_DTL_LIST);
			for (DynamicEntity item : items()) {
				if (hasShipDetails()) {
					OrderCalculationHelper.calculateItemTotalAmount(item, shipDtls, params, itemCsCache);
				} else {
					OrderCalculationHelper.calculateInvoiceItemTotalAmount(item, params, itemCsCache);
				}
			}
		} catch (CalculationException e) {
			throw new ActionException(e.getId(), e);
		}
	}

	/** Recomputes each item-level charge and discount; returns their net total. */
	BigDecimal itemCharges() throws ActionException {
		try {
			return OrderCalculationHelper.getTotalItemChargeAmt(list(OrderCalculationHelper.CHARGE_ON_ITEM_LIST),
					params);
		} catch (CalculationException e) {
			throw new ActionException(e.getId(), e);
		}
	}

	/** Recomputes each document-level charge and discount; returns their net total. */
	BigDecimal docCharges(BigDecimal pureTotalAmt) throws ActionException {
		try {
			return OrderCalculationHelper.getTotalChargeOnDocAmt(list(OrderCalculationHelper.CHARGE_ON_DOC_LIST),
					pureTotalAmt, params);
		} catch (CalculationException e) {
			throw new ActionException(e.getId(), e);
		}
	}

	static BigDecimal add(BigDecimal a, BigDecimal b) {
		return CalculationHelper.getCalculator().add(a, b);
	}
}

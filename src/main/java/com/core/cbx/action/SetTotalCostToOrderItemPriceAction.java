/*
 * Sets an order item's price from the latest confirmed VQ for that item. updateItemPrice queries
 * VQs and takes the most recently updated one. calculatePrice converts that VQ's totalCost into
 * the document currency using a rate from CCY_EXCHANGE_RATE. The names of the item-link and price
 * fields come from the action parameters.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.SetTotalCostToOrderItemPrice;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.calculation.CalculationHelper;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.common.calculation.Calculator;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.LookupManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Order;
import com.core.cbx.data.search.Restriction;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * This action is for setting the totalCost of VQ into Mpo price.
 * 
 */
public class SetTotalCostToOrderItemPriceAction extends BaseAction<SetTotalCostToOrderItemPrice> {

	protected void process(SetTotalCostToOrderItemPrice actionContext) throws ActionException {
		DynamicEntity currency = actionContext.getDoc().getEntity("currency");
		updateItemPrice(actionContext.getMpoItem(), actionContext.getParameters(), currency);

	}

	/**
	 * parameters must name two fields: orderItemId, the item field whose linked entity id is
	 * matched against Vq itemId, and orderPrice, the field that receives the price. With no
	 * matching VQ the item is left unchanged, and a null totalCost writes a null price.
	 */
	public void updateItemPrice(DynamicEntity item, Map<String, String> parameters, DynamicEntity currency) throws ActionException {
		String itemId = item.getEntity(parameters.get("orderItemId")).getId();
		Criterion c;
		BigDecimal price;
		try {
			c = new Criterion("Vq");
			c.addRestriction(Restriction.eq("itemId", itemId));
			c.addRestriction(Restriction.eq("isLatest", Boolean.TRUE));
			c.addRestriction(Restriction.eq("status", "confirmedToBuy"));
			c.addRestriction(Restriction.eq("docStatus", "active"));
			// Descending updatedOn makes vqList.get(0) the most recently updated match; only
			// currency and totalCost are loaded.
			c.addOrder(Order.desc("updatedOn"));
			c.setSelectFields(Arrays.asList("currency", "totalCost"));
			List<DynamicEntity> vqList = DynamicEntityModel.findEntities(c, Boolean.FALSE);
			if (CollectionUtils.isNotEmpty(vqList)) {
				price = calculatePrice(vqList.get(0), currency);
				item.put(parameters.get("orderPrice"), price);
			}

		} catch (DataException e) {
			throw new ActionException(e.getId(), "Failed to get the DynamicEntity", e);
		} catch (CalculationException e) {
			throw new ActionException(e.getId(), "Failed to calculate Price", e);
		}

	}

	private BigDecimal calculatePrice(DynamicEntity vq, DynamicEntity currency) throws CalculationException {
		BigDecimal result = null;
		DynamicEntity costCurrency = vq.getEntity("currency");

		// get the compare currency exchange rate
		Restriction restriction = null;
		Calculator calculator = CalculationHelper.getCalculator();
		BigDecimal exchangeRate = BigDecimal.ZERO;
		// The rate stays zero if either currency is missing or no rate row is valid now, so the
		// price becomes zero rather than null; this holds even when both currencies are the same
		// but no row exists for that pair.
		if (currency != null && costCurrency != null) {

			try {

				// A rate row matches when custText1 is the VQ currency code, custText2 is the
				// target code, and custDate1 <= now < custDate2.
				restriction = Restriction.and(Restriction.eq("custText1", costCurrency.get("code")), Restriction.eq("custText2", currency.get("code")), Restriction.le("custDate1", DateTime.now()), Restriction.gt("custDate2", DateTime.now()));
			} catch (DataException e) {
				throw new CalculationException("000001", "Can't find the two compared currency.", e);
			}

			try {
				exchangeRate = (BigDecimal) LookupManager.lookupNumber("CCY_EXCHANGE_RATE", "custDecimal1", restriction);
			} catch (DataException e) {
				throw new CalculationException("000001", "Can't find the currency exchange rate.", e);
			}
			if (exchangeRate == null) {
				exchangeRate = BigDecimal.ZERO;
			}
		}
		// calculate total cost
		BigDecimal totalUnitCost = vq.getBigDecimal("totalCost");
		if(totalUnitCost == null){
			return result;
		}
		// Example: totalCost 100 with a rate of 1.2 gives 120 through the shared calculator.
		result = calculator.multiply(totalUnitCost, exchangeRate);

		return result;
	}

	@Override
	protected void preAuthorize(SetTotalCostToOrderItemPrice actionContext) throws ActionException {
	}

	@Override
	protected void postAuthorize(SetTotalCostToOrderItemPrice actionContext) throws ActionException {
	}

}

/*
 * Refreshes MPO item prices from vendor quotations. processUpdate walks the "mpoItems" collection,
 * skips new items that already have a price, and calls updateItemPrice for the rest with the MPO
 * currency. updateItemPrice finds the most recently updated quotation for the item that is latest,
 * confirmed to buy and active. calculatePrice converts that quotation's total cost into the MPO
 * currency using a dated exchange-rate lookup.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.util.BusinessUtil;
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
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Sets the MPO item price from the total cost of the latest confirmed VQ, converted to the MPO currency.
 *
 */
public class SetUnitCostToMpoItemPriceProcessor extends AbstractDMRProcessor {

    /**
     * {@inheritDoc}
     */
    @Override
    public void processUpdate(DynamicEntity mpo) throws Exception {
        if (mpo == null) {
            return;
        }
        Collection<DynamicEntity> itemList = BusinessUtil.getList(mpo, "mpoItems");
        // Read once and shared by every item of this MPO.
        DynamicEntity currency = mpo.getEntity("currency");
        for (DynamicEntity item : itemList) {
            // New items with an entered price keep it, while existing items are always
            // recalculated, even when they already have a price.
            if (item.isNewEntity() && item.getBigDecimal("price") != null) {
                continue;
            }
            updateItemPrice(item, currency);
        }
    }

    public void updateItemPrice(DynamicEntity item, DynamicEntity currency) throws Exception {
        // Requires the item to reference an entity under "item"; its id drives the quotation
        // search.
        String itemId = item.getEntity("item").getId();
        Criterion criterion = new Criterion("Vq");
        criterion.addRestriction(Restriction.eq("itemId", itemId));
        criterion.addRestriction(Restriction.eq("isLatest", Boolean.TRUE));
        criterion.addRestriction(Restriction.eq("status", "confirmedToBuy"));
        criterion.addRestriction(Restriction.eq("docStatus", "active"));
        // Descending updatedOn puts the most recent quotation first, so index 0 is the one used.
        criterion.addOrder(Order.desc("updatedOn"));
        List<DynamicEntity> vqList = DynamicEntityModel.findEntities(criterion, Boolean.FALSE);
        // With no matching quotation, the price is left unchanged.
        if (CollectionUtils.isNotEmpty(vqList)) {
            // use latest updated vq
            BigDecimal price = calculatePrice(vqList.get(0), currency);
            // A null result, from a quotation without total cost, is also stored as the price.
            item.put("price", price);
        }

    }
    private BigDecimal calculatePrice(DynamicEntity vq, DynamicEntity currency) throws Exception {
        BigDecimal result = null;
        DynamicEntity costCurrency = vq.getEntity("currency");
        Restriction restriction = null;
        Calculator calculator = CalculationHelper.getCalculator();
        // Stays zero when either currency is missing, so the price becomes zero rather than an
        // unconverted cost.
        BigDecimal exchangeRate = BigDecimal.ZERO;
        if (currency != null && costCurrency != null) {
            try {
                // Selects the exchange-rate row that goes from the quotation currency code
                // (custText1) to the MPO currency code (custText2) and whose window, custDate1 ≤
                // now < custDate2, contains the current time.
                restriction = Restriction.and(Restriction.eq("custText1", costCurrency.get("code")),
                        Restriction.eq("custText2", currency.get("code")),
                        Restriction.le("custDate1",
                                DateTime.now()),
                        Restriction.gt("custDate2", DateTime.now()));
            } catch (DataException e) {
                throw new CalculationException("000001", "Can't find the two compared currency.", e);
            }
            try {
                exchangeRate =
                        (BigDecimal) LookupManager.lookupNumber("CCY_EXCHANGE_RATE", "custDecimal1", restriction);
            } catch (DataException e) {
                throw new CalculationException("000001", "Can't find the currency exchange rate.", e);
            }
            // A missing rate is treated as zero.
            if (exchangeRate == null) {
                exchangeRate = BigDecimal.ZERO;
            }
        }

        // price = totalCost * exchangeRate
        BigDecimal totalUnitCost = vq.getBigDecimal("totalCost");
        if (totalUnitCost == null) {
            return result;
        }
        // For example, totalCost 10 with rate 7.8 gives 78; with rate zero the result is 0.
        result = calculator.multiply(totalUnitCost, exchangeRate);
        return result;
    }
}

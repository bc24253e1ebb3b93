/*
 * Computes quantities, amounts, charge totals and carton volumes for order and invoice documents
 * held as DynamicEntity graphs, and rebuilds the color, size and color/size rows of ship details.
 * The calculations never name fields directly: they look up each field name in a parameters map
 * built by one of the init*Parameters methods, keyed by the constants below, so one method can
 * serve several document types. Results chain through stored values: initItemCsMap fills the
 * color+size cache that calculateItemTotalAmount and getPureTotalAmtAndQty price from, and
 * percentage item charges read the item totals that calculateItemTotalAmount writes. The
 * color/size rebuild needs removeOriginalColorSize first and then addAllShipDtlCs, which recreates
 * the rows and returns the set-aside ones flagged deleted. Amount and quantity arithmetic goes
 * through the Calculator from CalculationHelper.
 */
package com.core.cbx.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.calculation.CalculationHelper;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.common.calculation.Calculator;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.LookupManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Restriction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

public final class OrderCalculationHelper {

	/**
	 * Keys of the result maps returned by both getPureTotalAmtAndQty overloads and
	 * calculateMpoItemTotalAmtAndQty; calculateMpoItemTotalAmtAndQty also writes KEY_TOTAL_AMOUNT
	 * as a field name onto each item.
	 */
	public static final String KEY_TOTAL_AMOUNT = "totalAmt";
	public static final String KEY_TOTAL_QTY = "totalQty";
	public static final String KEY_TOTAL_ITEMS ="totalItems";
	public static final String KEY_TOTAL_SHIPMENTS ="totalShipments";
	
	/**
	 * Logical keys, not field names: every calculation calls parameters.get(KEY) to find the real
	 * field, so the same code works for each mapping. A key mapped to an empty string or left out
	 * of a map yields a blank or null field name, which the isNotBlank checks in
	 * calculateItemTotalAmount use to skip writing that field.
	 */
	public static final String PLANED_QTY = "keyPlanedQty";
	public static final String SHIP_QTY = "keyShipQty";
	public static final String VARIANCE = "keyVariance";
	public static final String ITEM_TOTAL_AMT = "keyItemTotalAmt";
	public static final String ORDER_ITEM_ID = "keyOrderItemId";
	public static final String ORDER_ITEM_ENTITY_NAME = "orderItemEntityName";
	public static final String SHIP_DTL_ORIGINAL_QTY = "keyShipDtlOriginalQty";
	public static final String SHIP_DTL_QTY = "keyShipDtlQty";
	public static final String SHIP_DTL_CS_ID = "keyShipDtlCsId";
	public static final String SHIP_DTL_CS_QTY = "keyShipDtlCsQty";
	public static final String SPEC_COLOR_ID = "keySpecColorId";
	public static final String SPEC_SIZE_ID = "keySpecSizeId";
	public static final String ORDER_ITEM_CS_PRICE = "keyShipDtlCsPrice";
	public static final String SELL_PRICE = "keySellPrice";
	public static final String CALCULATE_TYPE = "keyCalculateType";
	public static final String CHARGE_VALUE = "keyChargeValue";
	public static final String CHARGE_TYPE = "keyChargeType";
	public static final String CHARGE_AMT = "keyChargeAmt";
	public static final String ITEM_CS_ID = "keyItemCsId";
	public static final String CHARGE_ON_ITEM_LIST = "keyChargeOnItemList";
	public static final String CHARGE_ON_DOC_LIST = "keyChargeOnDocList";
	public static final String ORDER_ITEM_LIST = "keyOrderItemList";
	public static final String ORDER_SHIPMENT_LIST = "keyShipmentList";
	public static final String SHIP_DTL_LIST = "keyShipDtlList";
	public static final String ITEM_LENGTH = "keyItemLength";
	public static final String ITEM_WIDTH = "keyItemWidth";
	public static final String ITEM_HEIGHT = "keyItemHeight";
	public static final String ITEM_CBM = "keyItemCbm";
	public static final String ITEM_CFT = "keyItemCft";
	public static final String SHIP_ORIGINAL_EXFACTORY_DATE = "keyShipOriginalExfactoryDate";
	public static final String SHIP_ORIGINAL_FORWARDER_DATE = "keyShipOriginalForwarderDate";
	public static final String SHIP_ORIGINAL_ARRIVAL_DATE = "keyShipOriginalArrivalDate";
	public static final String SHIP_ORIGINAL_IN_DC_DATE = "keyShipOriginalInDcDate";
	public static final String SHIP_EXFACTORY_DATE = "keyShipExfactoryDate";
	public static final String SHIP_FORWARDER_DATE = "keyShipForwarderDate";
	public static final String SHIP_ARRIVAL_DATE = "keyShipArrivalDate";
	public static final String SHIP_IN_DC_DATE = "keyShipInDcDate";
	/**
	 * Cubic inches in one cubic foot (12 x 12 x 12); calculatedCBM divides the inch-based volume
	 * by it.
	 */
	public static final int EXCHANGE_RATE_INCH_TO_CFT = 1728;
	/**
	 * Name of the lookup table that calculatedCBM reads unit conversion rates from.
	 */
	public static final String UOM_CONVERSION_RATE = "UOM_CONVERSION_RATE";
	 
	/**
	 * Holds only static methods; the private constructor stops instantiation.
	 */
	private OrderCalculationHelper() throws CalculationException {
	}

	/**
	 * Writes the item's total amount from the ship details that reference this item, plus, where
	 * the mapping names the fields, its allocated ship quantity and the variance planned minus
	 * allocated. Each detail is priced from its color/size rows when any has a non-zero quantity,
	 * otherwise as sell price times the detail quantity. Example: sell price 2 and two plain
	 * details of 10 and 5 give shipQty 15 and a total of 30; with planned 20 the variance is 5.
	 * itemCsCache must already be filled by initItemCsMap.
	 */
	public static void calculateItemTotalAmount(DynamicEntity orderItem, Collection<DynamicEntity> shipDtlList,
			Map<String, String> parameters,  Map<String, DynamicEntity> itemCsCache) throws CalculationException {
		
		// A deleted item keeps whatever totals it already holds.
		if (orderItem.isDeletedEntity()) return;
		Calculator calculator = CalculationHelper.getCalculator();
		BigDecimal itemTotalAmt = BigDecimal.ZERO;
		
		Long planedQty = orderItem.getLong(parameters.get(PLANED_QTY),0L);
		
		Long shipQty = getAllocatedQty(orderItem, shipDtlList, parameters);
		BigDecimal price = orderItem.getBigDecimal(parameters.get(SELL_PRICE),BigDecimal.ZERO);
		
		
		// Both invoice mappings set SHIP_QTY and VARIANCE to empty strings and initMpoParameters
		// leaves SHIP_QTY out, so these writes happen only for mappings that name a real field.
		if (StringUtils.isNotBlank(parameters.get(SHIP_QTY))){
			orderItem.put(parameters.get(SHIP_QTY), shipQty);
		}
		if (StringUtils.isNotBlank(parameters.get(VARIANCE))){
			orderItem.put(parameters.get(VARIANCE), calculator.subtract(planedQty, shipQty));
		}		
		for (DynamicEntity shipDtl : shipDtlList) {
			if (shipDtl.isDeletedEntity()) continue;
			DynamicEntity orderItemInShipDtl = (DynamicEntity) shipDtl.get(parameters.get(ORDER_ITEM_ID));
			// Reference comparison: the detail must hold the same entity object as orderItem, not
			// merely one with the same id, or its amount is left out of the total.
			if (orderItem == orderItemInShipDtl){
				Collection<DynamicEntity> csList = BusinessUtil.getList(shipDtl,parameters.get(SHIP_DTL_CS_ID));
				BigDecimal totalPriceOfShipDtl = BigDecimal.ZERO;
				// All-zero or missing color/size quantities fall back to pricing the detail's own
				// quantity.
				if (isExistsColorSizeQty(csList,parameters)){
					totalPriceOfShipDtl = getCsAmountOfShipDtl(orderItem,	parameters,	itemCsCache, calculator, csList);
				} else {
					Long shipDtlQty = shipDtl.getLong(parameters.get(SHIP_DTL_QTY),0L);
					totalPriceOfShipDtl = calculator.multiply(price, shipDtlQty);
				}
				itemTotalAmt = calculator.add(itemTotalAmt,totalPriceOfShipDtl);
			}
		}			
		
		orderItem.putValue(parameters.get(ITEM_TOTAL_AMT), itemTotalAmt);
	}
	/**
	 * Prices an invoice line as sell price times planned quantity, ignoring ship details and
	 * color/size rows; with the invoice mappings that is unitPrice times qty into invAmt, or price
	 * times invoiceQty into totalAmount.
	 */
	public static void calculateInvoiceItemTotalAmount(DynamicEntity orderItem,Map<String, String> parameters,Map<String, DynamicEntity> itemCsCache) throws CalculationException {
		if (orderItem.isDeletedEntity()) return;
		Calculator calculator = CalculationHelper.getCalculator();
		BigDecimal itemTotalAmt = BigDecimal.ZERO;
		
		BigDecimal price = orderItem.getBigDecimal(parameters.get(SELL_PRICE),BigDecimal.ZERO);
		Long planedQty = orderItem.getLong(parameters.get(PLANED_QTY),0L);
		itemTotalAmt = calculator.multiply(price,planedQty);
		orderItem.put(parameters.get(ITEM_TOTAL_AMT), itemTotalAmt);
	}

	/**
	 * Sums getColorSizeAmount over every color/size row of one ship detail; rows with zero
	 * quantity add nothing.
	 */
	private static BigDecimal getCsAmountOfShipDtl(DynamicEntity orderItem,
			Map<String, String> parameters, Map<String, DynamicEntity> itemCsCache, Calculator calculator,
			Collection<DynamicEntity> csList) throws CalculationException {
		BigDecimal csAmountOfShipDtl = BigDecimal.ZERO;
		for (DynamicEntity cs : csList) {					
			BigDecimal csAmount = getColorSizeAmount(orderItem, parameters, itemCsCache, calculator, cs);
			csAmountOfShipDtl = calculator.add(csAmountOfShipDtl, csAmount);
		}
		return csAmountOfShipDtl;
	}


	/**
	 * Quantity times price for one color/size row. The price comes from the item color/size entity
	 * cached under the color id followed by the size id, the key form initItemCsMap builds, and
	 * falls back to the item's sell price when that entity has no price. The cache must already
	 * hold the key of every row priced here.
	 */
	private static BigDecimal getColorSizeAmount(DynamicEntity orderItem, Map<String, String> parameters,
			Map<String, DynamicEntity> itemCsCache, Calculator calculator, DynamicEntity cs)
			throws CalculationException {
		Long csQty = cs.getLong(parameters.get(SHIP_DTL_CS_QTY),0L);
		String specColor = (String) cs.get(parameters.get(SPEC_COLOR_ID));
		String specSize = (String) cs.get(parameters.get(SPEC_SIZE_ID));
		DynamicEntity vpoItemCs = itemCsCache.get(specColor + specSize);
		BigDecimal csPrice = vpoItemCs.getBigDecimal(parameters.get(ORDER_ITEM_CS_PRICE), orderItem.getBigDecimal(parameters.get(SELL_PRICE),BigDecimal.ZERO));
		return calculator.multiply(csPrice, csQty);
	}
	/**
	 * True as soon as one row has a non-zero quantity; a null list or parameter map, an empty
	 * list, or rows whose quantity is missing or zero give false. A negative quantity also counts
	 * as non-zero.
	 */
	public static boolean  isExistsColorSizeQty(Collection<DynamicEntity> csList,  Map<String, String> parameters){
		if (csList == null || parameters == null) return false;
		for (DynamicEntity cs : csList) {
			Long csQty = cs.getLong(parameters.get(SHIP_DTL_CS_QTY),0L);
			if (!csQty.equals(0L)) return true;
		}
		return false;
	}

	/**
	 * Estimates an item amount without writing anything: the average color/size price from
	 * getAveragePrice times the allocated quantity, or times the planned quantity when nothing is
	 * allocated. Example: average 2.5, allocated 0 and planned 40 give 100. Unlike
	 * calculateItemTotalAmount it does not skip a deleted item.
	 */
	public static BigDecimal getItemTotalAmount(DynamicEntity orderItem, Collection<DynamicEntity> shipDtlList,
			Map<String, String> parameters) throws CalculationException {
		Calculator calculator = CalculationHelper.getCalculator();
		BigDecimal itemTotalAmt = BigDecimal.ZERO;
		
		BigDecimal price = getAveragePrice(orderItem, parameters);

		Long planedQty = orderItem.getLong(parameters.get(PLANED_QTY),0L);
		
		Long shipQty = getAllocatedQty(orderItem, shipDtlList, parameters);
			
		// A zero allocation, such as when no live ship detail references the item, switches to the
		// planned quantity.
		if (shipQty != 0L) {
			itemTotalAmt = calculator.multiply(price, shipQty);
		} else {
			itemTotalAmt = calculator.multiply(price, planedQty);
		}

		return itemTotalAmt;
	}

	/**
	 * Computes and stores each item charge's amount and returns the net of all of them. A
	 * percentage charge applies to the total amount already stored on its linked item, so
	 * calculateItemTotalAmount must have run for that item; for example a value of 5 on an item
	 * total of 200 gives 10. Charges coded CHARGE add to the net, any other charge type code
	 * subtracts.
	 */
	public static BigDecimal getTotalItemChargeAmt(Collection<DynamicEntity> chargeList,
			Map<String, String> parameters) throws CalculationException {
		Calculator calculator = CalculationHelper.getCalculator();
		BigDecimal totalItemChargeAmt = BigDecimal.ZERO;
		for (DynamicEntity itemCharge : chargeList) {
			if (itemCharge.isDeletedEntity()) continue;
			DynamicEntity orderItem = (DynamicEntity) itemCharge.get(parameters.get(ORDER_ITEM_ID));
			// Charges with no linked item, or missing either code list, are skipped and get no
			// amount written.
			if (orderItem == null) {
				continue;
			}

			DynamicEntity calculateTypeCodelist = (DynamicEntity) itemCharge.get(parameters.get(CALCULATE_TYPE));
			DynamicEntity chargeTypeCodelist = (DynamicEntity) itemCharge.get(parameters.get(CHARGE_TYPE));
			if (calculateTypeCodelist == null || chargeTypeCodelist == null)
				continue;
			BigDecimal chargeValue = itemCharge.getBigDecimal(parameters.get(CHARGE_VALUE), BigDecimal.ZERO);
			// Case-insensitive match; any other calculate type code uses the charge value as a
			// fixed amount.
			if (StringUtils.equalsIgnoreCase((String) calculateTypeCodelist.get("code"), "PERCENTAGE")) {
				BigDecimal tempValue = calculator.multiply(chargeValue,orderItem.getBigDecimal(parameters.get(ITEM_TOTAL_AMT), BigDecimal.ZERO));
 				chargeValue = calculator.divide(tempValue, 100);
			}
			itemCharge.put(parameters.get(CHARGE_AMT), chargeValue);
			// Case-sensitive match, so the same word in another case counts as a deduction.
			if (StringUtils.equals((String) chargeTypeCodelist.get("code"), "CHARGE")) {
				totalItemChargeAmt = calculator.add(totalItemChargeAmt, chargeValue);
			} else {
				totalItemChargeAmt = calculator.subtract(totalItemChargeAmt, chargeValue);
			}
		}
		return totalItemChargeAmt;
	}

	/**
	 * Same scheme as getTotalItemChargeAmt for charges on the whole document, but percentages
	 * apply to the pureTotalAmt passed in, such as the KEY_TOTAL_AMOUNT from
	 * getPureTotalAmtAndQty, and no linked item is needed. Example: pureTotalAmt 1000, a 10
	 * percent CHARGE and a fixed 30 charge with another type code give 100 - 30 = 70.
	 */
	public static BigDecimal getTotalChargeOnDocAmt(Collection<DynamicEntity> chargeList, BigDecimal pureTotalAmt,
			Map<String, String> parameters) throws CalculationException {
		BigDecimal totalAmt = BigDecimal.ZERO;
		Calculator calculator = CalculationHelper.getCalculator();
		for (DynamicEntity charge : chargeList) {
			if (charge.isDeletedEntity()) continue;
			DynamicEntity calculateTypeCodelist = (DynamicEntity)charge.get(parameters.get(CALCULATE_TYPE));
			DynamicEntity chargeTypeCodelist = (DynamicEntity)charge.get(parameters.get(CHARGE_TYPE));			
			if (calculateTypeCodelist == null || chargeTypeCodelist == null)
				continue;	
			BigDecimal chargeValue = charge.getBigDecimal(parameters.get(CHARGE_VALUE),
					BigDecimal.ZERO);
			
			if (StringUtils.equalsIgnoreCase((String) calculateTypeCodelist.get("code"), "PERCENTAGE")) {
				BigDecimal tempValue = calculator.multiply(chargeValue, pureTotalAmt);
				chargeValue = calculator.divide(tempValue, 100);				
			}
			charge.put(parameters.get(CHARGE_AMT), chargeValue);
			if (StringUtils.equals((String) chargeTypeCodelist.get("code"), "CHARGE")) {				
				totalAmt = calculator.add(totalAmt, chargeValue);
			} else {
				totalAmt = calculator.subtract(totalAmt, chargeValue);
			}
		}
		return totalAmt;
	}
	
	/**
	 * Sums amount and quantity over all live ship details that have an item, pricing each the way
	 * calculateItemTotalAmount does. When color/size rows are used it also rewrites the detail's
	 * quantity field with their sum, so the stored quantity matches the rows. Example: rows of 4
	 * at 3.00 and 6 at the item price 2.00 give qty 10 and amount 24. The map holds
	 * KEY_TOTAL_AMOUNT as BigDecimal and KEY_TOTAL_QTY as Long.
	 */
	public static Map<String, Number> getPureTotalAmtAndQty(Collection<DynamicEntity> shipDtlList, Map<String, DynamicEntity> itemCsCache, Map<String, String> parameters) throws CalculationException {
		Calculator calculator = CalculationHelper.getCalculator();
		Map<String, Number> result = new HashMap<String, Number>();
		BigDecimal totalAmt = BigDecimal.ZERO;
		Long totalQty = 0L;
		for (DynamicEntity shipDtl : shipDtlList) {
			if (shipDtl.isDeletedEntity()) continue;
			DynamicEntity orderItem = (DynamicEntity) shipDtl.get(parameters.get(ORDER_ITEM_ID));
			if (orderItem == null) continue;
			Collection<DynamicEntity> csList = BusinessUtil.getList(shipDtl,parameters.get(SHIP_DTL_CS_ID));
			Long qty = shipDtl.getLong(parameters.get(SHIP_DTL_QTY),0L);
			// As in calculateItemTotalAmount, color/size rows are priced only when at least one has
			// a non-zero quantity; the detail's quantity is then replaced by their sum. Otherwise
			// the detail keeps the quantity typed for it.
			if (isExistsColorSizeQty(csList, parameters)) {
				Long tempQty = 0L;
				for (DynamicEntity cs : csList) {
					Long csQty = cs.getLong(parameters.get(SHIP_DTL_CS_QTY),0L);
					tempQty= calculator.add(tempQty, csQty).longValue();					
					String specColor = (String)cs.get(parameters.get(SPEC_COLOR_ID));
					String specSize =  (String)cs.get(parameters.get(SPEC_SIZE_ID));
					// Same color+size cache key and price fallback as getColorSizeAmount; the key
					// must be present.
					DynamicEntity vpoItemCs = itemCsCache.get(specColor + specSize);
					BigDecimal csPrice = vpoItemCs.getBigDecimal(parameters.get(ORDER_ITEM_CS_PRICE),orderItem.getBigDecimal(parameters.get(SELL_PRICE),BigDecimal.ZERO));
					totalAmt = calculator.add(totalAmt,calculator.multiply(csPrice, csQty));
				}
				
				qty = tempQty;
				shipDtl.put(parameters.get(SHIP_DTL_QTY), qty);
			} else {
			
				BigDecimal price = orderItem.getBigDecimal(parameters.get(SELL_PRICE),BigDecimal.ZERO);
				Long shipDtlQty = shipDtl.getLong(parameters.get(SHIP_DTL_QTY),0L);
				totalAmt = calculator.add(totalAmt, calculator.multiply(price, shipDtlQty));
			}
			totalQty = calculator.add(totalQty, qty).longValue();
			
			
		}
			
		result.put(KEY_TOTAL_AMOUNT, totalAmt);
		result.put(KEY_TOTAL_QTY, totalQty);
		return result;
	}
	/**
	 * Totals for documents without ship details: sell price times planned quantity over every live
	 * item. Example: items of 10 at 1.50 and 4 at 2.00 give amount 23.00 and qty 14.
	 */
	public static Map<String, Number> getPureTotalAmtAndQty(Collection<DynamicEntity> orderItemList, Map<String, String> parameters) throws CalculationException{
		Calculator calculator = CalculationHelper.getCalculator();
		Map<String, Number> result = new HashMap<String, Number>();
		BigDecimal totalAmt = BigDecimal.ZERO;
		Long totalQty = 0L;
		for (DynamicEntity item : orderItemList) {
			if (item.isDeletedEntity()) continue;
			Long qty = item.getLong(parameters.get(PLANED_QTY),0L);
			BigDecimal price = item.getBigDecimal(parameters.get(SELL_PRICE),BigDecimal.ZERO);
			totalAmt = calculator.add(totalAmt,calculator.multiply(price, qty));
			totalQty =calculator.add(totalQty, qty).longValue();
		}
		result.put(KEY_TOTAL_AMOUNT, totalAmt);
		result.put(KEY_TOTAL_QTY, totalQty);
		
		return result;
	}
	/**
	 * Plain mean of the item's color/size prices, with each row that has no price counting at the
	 * item's sell price; with no rows the sell price itself is returned. Example: sell price 10
	 * and row prices 12, none and 8 give (12 + 10 + 8) / 3 = 10. Deleted rows are counted like
	 * live ones.
	 */
	public static BigDecimal getAveragePrice(DynamicEntity orderItem, Map<String, String> parameters) throws CalculationException {
		Calculator calculator = CalculationHelper.getCalculator();
		BigDecimal price = orderItem.getBigDecimal(parameters.get(SELL_PRICE), BigDecimal.ZERO);
		Collection<DynamicEntity> csList = BusinessUtil.getList(orderItem, parameters.get(ITEM_CS_ID));		
		if (csList.size() > 0) {
			BigDecimal tempPrice = BigDecimal.ZERO;
			int i = 0;
			for (DynamicEntity cs : csList) {
				if (cs.getBigDecimal(parameters.get(ORDER_ITEM_CS_PRICE)) != null) {
					tempPrice = calculator.add(tempPrice, (cs.getBigDecimal(parameters.get(ORDER_ITEM_CS_PRICE))));
				} else {
					tempPrice = calculator.add(tempPrice, price);
				}
				i++;
			}
			tempPrice = calculator.divide(tempPrice, i);
			price = tempPrice;
		}

		return price;
	}

	/**
	 * Sum of the quantities of the live ship details that reference this same item instance; null
	 * entries and details with no item add nothing, and a null list gives 0.
	 */
	public static Long getAllocatedQty(DynamicEntity orderItem, Collection<DynamicEntity> shipDtlList, Map<String, String> parameters) throws CalculationException{
		long shipQty = Long.valueOf(0);
		if(shipDtlList!=null){
		for (DynamicEntity shipDtl : shipDtlList) {
			if (shipDtl != null && shipDtl.get(parameters.get(ORDER_ITEM_ID)) != null){
				if (shipDtl.isDeletedEntity()) continue;
					if (orderItem == shipDtl.get(parameters.get(ORDER_ITEM_ID)))
						shipQty = CalculationHelper.getCalculator().add(shipQty, shipDtl.getLong(parameters.get(SHIP_DTL_QTY),0L)).longValue();
					}
			}
		}
		return shipQty;
	}

	/**
	 * Fills the caller's map with every color/size row of every item, keyed by color id followed
	 * directly by size id, and skips rows missing either id. The map is not per item: when two
	 * items share a color/size pair, the later item's row replaces the earlier one. Deleted items
	 * are not skipped.
	 */
	public static void initItemCsMap(Map<String, DynamicEntity> itemCsMap, Collection<DynamicEntity> orderItemList, Map<String, String> parameters){
		for(DynamicEntity orderItem:orderItemList){
			Collection<DynamicEntity> csList = BusinessUtil.getList(orderItem, parameters.get(ITEM_CS_ID));
			for(DynamicEntity cs : csList){
				String colorId =  (String) cs.get(parameters.get(SPEC_COLOR_ID));// Put color & size in a key
				String sizeId = (String) cs.get(parameters.get(SPEC_SIZE_ID));
				if (!StringUtils.isNotBlank(sizeId) || !StringUtils.isNotBlank(colorId)) continue;
				itemCsMap.put(colorId + sizeId, cs);
			}
		}
	}
	/**
	 * Rebuilds the color, size and color/size rows of every ship detail, then appends the rows set
	 * aside by removeOriginalColorSize, flagged deleted, to the live lists. An empty attributeMap
	 * does nothing. attributeMap holds plain role names such as orderShipDtl and shipDtlCs, and
	 * must also carry the keyItemCsId, keySpecColorId and keySpecSizeId keys that initItemCsMap
	 * reads.
	 */
	public static void addAllShipDtlCs(DynamicEntity orderEntity,Map<String, String> attributeMap){
		Collection<DynamicEntity> orderShipDtlList = BusinessUtil.getList(orderEntity, attributeMap.get("orderShipDtl"));
		if(attributeMap.size() > 0){
			for(DynamicEntity orderShipDtl : orderShipDtlList){	
					selectItemAddShipDtlCs(orderEntity, attributeMap, orderShipDtl);
			}
			// Runs after every detail is rebuilt, so the deleted backups end up alongside the new
			// rows.
			setOriginalColorSizeAsDeteteEntity(orderEntity, attributeMap);
		}
	}

	/**
	 * Acts only on a detail lacking its color list, its size list or both. It copies colors and
	 * sizes from the matching order item into whichever list is empty, then, if the detail had no
	 * color/size rows on entry, creates one row for each color and size pair that some order item
	 * has a color/size row for. Example: 2 colors and 3 sizes, all defined on the items, yield 6
	 * new rows.
	 */
	public static void selectItemAddShipDtlCs(DynamicEntity orderEntity, Map<String, String> attributeMap, DynamicEntity shipItemEntity) {
		boolean addShipDtlCs = false;
		DynamicEntity orderShipDtl = shipItemEntity;
		Collection<DynamicEntity> orderShipDtlCsList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlCs"));
		Collection<DynamicEntity> orderShipDtlSizeList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlSize"));
		Collection<DynamicEntity> orderShipDtlColorList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlColor"));
		addShipDtlCs = checkShipItemHasColorSize(orderShipDtlSizeList,orderShipDtlColorList);
		if(addShipDtlCs){
			Collection<DynamicEntity> orderItemList = BusinessUtil.getList(orderEntity, attributeMap.get("orderItem"));
			Collection<DynamicEntity> orderShipDtlList = BusinessUtil.getList(orderEntity, attributeMap.get("orderShipDtl"));
			Map<String, DynamicEntity> orderItemCsCache = new HashMap<String, DynamicEntity>();
			
			
			initItemCsMap(orderItemCsCache, orderItemList, attributeMap);
			// A detail without an id gets a generated UUID in its literal id field before rows are
			// built from it.
			if(orderShipDtl.get("id") == null){
					orderShipDtl.put("id", UUIDGenerator.getUUID());
			}
			DynamicEntity orderShipDtlItem = (DynamicEntity) orderShipDtl.get(attributeMap.get("orderItemId"));
			// Missing links become empty strings, which the new rows below store as their item and
			// shipment ids; an empty item id also turns on the spec and item/lot matching below.
			String orderItemId = (orderShipDtlItem == null)?"": StringUtils.defaultString(orderShipDtlItem.getId());
			DynamicEntity orderShipDtlShip = (DynamicEntity) orderShipDtl.get(attributeMap.get("orderShipId"));
			String orderShipId = (orderShipDtlShip == null)?"": StringUtils.defaultString(orderShipDtlShip.getId());				
			Collection<DynamicEntity> orderItemColorList = null;
			Collection<DynamicEntity> orderItemSizeList = null;
			// Deleted items, a detail without an item, and a deleted detail item are skipped
			// before any comparison.
			for(DynamicEntity orderItem: orderItemList){
				// Match the order item by the ship detail item's id, or, when that id is empty,
				// by spec and item/lot number.
				if (orderItem.isDeletedEntity()
						||
						orderShipDtlItem == null
								|| orderShipDtlItem.isDeletedEntity()
								|| !((StringUtils.equals((String) orderItem
								.get(attributeMap.get("orderId")),
								orderItemId)) || (
								(StringUtils.isEmpty(orderItemId)) &&
										StringUtils.equals(orderShipDtlItem.getString(attributeMap.get("orderSpecId")),
												orderItem.getString(attributeMap.get("orderSpecId"))) &&
										StringUtils.equals(
												orderShipDtlItem.getString("itemNo") + orderShipDtlItem.getString("lotNo"),
												orderItem.getString("itemNo") + orderItem.getString("lotNo")) )))
					continue;
				orderItemColorList = BusinessUtil.getList(orderItem, attributeMap.get("orderItemColor"));
				orderItemSizeList = BusinessUtil.getList(orderItem, attributeMap.get("orderItemSize"));
				
				// Tests the list captured before the loop, so when several items match, each copy
				// replaces the previous one and the last match's colors and sizes remain.
				if(CollectionUtils.isEmpty(orderShipDtlColorList)){
					copyOrderItemColorToShipItem(orderEntity, orderItemColorList, orderShipDtl, attributeMap);
				}
				if(CollectionUtils.isEmpty(orderShipDtlSizeList)){
					copyOrderItemSizeToShipItem(orderEntity, orderItemSizeList, orderShipDtl, attributeMap);
				}
				
			}
			// Uses the list captured on entry, so rows are generated only for a detail that had
			// none; colors and sizes are read again because the copies above may have replaced
			// them.
			if(CollectionUtils.isEmpty(orderShipDtlCsList)){
				Collection<DynamicEntity> orderShipDtlColorListAfter = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlColor"));
				Collection<DynamicEntity> orderShipDtlSizeListAfter = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlSize"));
				Collection<DynamicEntity> orderShipDtlCsListAfter = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlCs"));
				for(DynamicEntity orderShipDtlColor:orderShipDtlColorListAfter){
					// Colors and sizes with no shipment reference get the detail's shipment id;
					// each size is stamped on the first color's pass and left as is afterwards.
					if(orderShipDtlColor.get(attributeMap.get("orderShipId")) == null){
							orderShipDtlColor.put(attributeMap.get("orderShipId"), orderShipId);
					}
							String orderShipDtlColorSpecColorId = (String) orderShipDtlColor.get(attributeMap.get("keySpecColorId"));
							for(DynamicEntity orderShipDtlSize:orderShipDtlSizeListAfter){
								if(orderShipDtlSize.get(attributeMap.get("orderShipId")) == null){
										orderShipDtlSize.put(attributeMap.get("orderShipId"), orderShipId);
								}
										String orderShipDtlSizeSpecSizeId = (String) orderShipDtlSize.get(attributeMap.get("keySpecSizeId"));
										// Same color id + size id key as initItemCsMap; pairs that
										// no order item defines are skipped, so only combinations
										// the order carries become rows.
										String key = (orderShipDtlColorSpecColorId + orderShipDtlSizeSpecSizeId);
										DynamicEntity orderItemCs = orderItemCsCache.get(key);
										if(orderItemCs != null){
											// Each new row links to the detail's color and size
											// entities themselves and to the item color and item
											// size they came from, and is marked new.
											DynamicEntity orderShipDtlCs = new DynamicEntityImp(attributeMap.get("orderShipDtlCsEntityName"), orderEntity.getEntityVersion());
											orderShipDtlCs.put(attributeMap.get("orderItemId"), orderItemId);
											orderShipDtlCs.put(attributeMap.get("orderShipId"), orderShipId);
											orderShipDtlCs.put(attributeMap.get("orderShipDtlId"), orderShipDtl.get(attributeMap.get("orderId")));
											orderShipDtlCs.put(attributeMap.get("orderSpecId"), orderItemCs.get(attributeMap.get("orderSpecId")));
											orderShipDtlCs.put(attributeMap.get("keySpecColorId"), orderItemCs.get(attributeMap.get("keySpecColorId")));
											orderShipDtlCs.put(attributeMap.get("orderItemColorId"), orderShipDtlColor.get(attributeMap.get("orderItemColorId")));
											orderShipDtlCs.put(attributeMap.get("keySpecSizeId"), orderItemCs.get(attributeMap.get("keySpecSizeId")));
											orderShipDtlCs.put(attributeMap.get("orderItemSizeId"), orderShipDtlSize.get(attributeMap.get("orderItemSizeId")));
											orderShipDtlCs.put(attributeMap.get("orderShipDtlColorId"), orderShipDtlColor);
											orderShipDtlCs.put(attributeMap.get("orderShipDtlSizeId"), orderShipDtlSize);
											
											orderShipDtlCs.setNewEnity();
											
											orderShipDtlCsListAfter.add(orderShipDtlCs);
										}
								}
						}
				// Stores the list holding the new rows back on the detail.
				orderShipDtl.put(attributeMap.get("shipDtlCs"),orderShipDtlCsListAfter);
			}			
			orderEntity.put(attributeMap.get("orderShipDtl"),orderShipDtlList);
		}
	}
	/**
	 * Returns false only when the detail already has both colors and sizes; a null or empty list
	 * on either side returns true, which tells selectItemAddShipDtlCs to rebuild.
	 */
	private static boolean checkShipItemHasColorSize(Collection<DynamicEntity> vpoShipDtlSizeList, Collection<DynamicEntity> vpoShipDtlColorList) {
		if(!CollectionUtils.isEmpty(vpoShipDtlColorList) && !CollectionUtils.isEmpty(vpoShipDtlSizeList)){
			return false;
		}
		return true;
	}

	/**
	 * Sets the detail's color/size, size and color rows aside: each non-empty list is appended to
	 * its backup field (shipDtlCsBackUp, shipDtlSizeBackUp, shipDtlColorBackUp), creating the
	 * backup when absent, and then all three live fields are cleared to null. The cleared lists
	 * make checkShipItemHasColorSize return true, so a later addAllShipDtlCs rebuilds the detail,
	 * and setOriginalColorSizeAsDeteteEntity then returns the backups flagged deleted.
	 */
	public static void removeOriginalColorSize(DynamicEntity orderEntity, DynamicEntity orderShipDtl, 
			Map<String, String> attributeMap){
		Collection<DynamicEntity> orderShipDtlCsList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlCs"));
		Collection<DynamicEntity> orderShipDtlSizeList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlSize"));
		Collection<DynamicEntity> orderShipDtlColorList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlColor"));
		if(CollectionUtils.isNotEmpty(orderShipDtlCsList)){
			Collection<DynamicEntity> shipDtlCsBackUp = (Collection<DynamicEntity>) orderShipDtl.get("shipDtlCsBackUp");
			if(CollectionUtils.isEmpty(shipDtlCsBackUp)){
				shipDtlCsBackUp = new ArrayList<DynamicEntity>();
			}
			shipDtlCsBackUp.addAll(orderShipDtlCsList);
			orderShipDtl.put("shipDtlCsBackUp", shipDtlCsBackUp);
		}
		if(CollectionUtils.isNotEmpty(orderShipDtlColorList)){
			Collection<DynamicEntity> shipDtlColorBackUp = (Collection<DynamicEntity>) orderShipDtl.get("shipDtlColorBackUp");
			if(CollectionUtils.isEmpty(shipDtlColorBackUp)){
				shipDtlColorBackUp = new ArrayList<DynamicEntity>();
			}
			shipDtlColorBackUp.addAll(orderShipDtlColorList);
			orderShipDtl.put("shipDtlColorBackUp", shipDtlColorBackUp);
		}
		if(CollectionUtils.isNotEmpty(orderShipDtlSizeList)){
			Collection<DynamicEntity> shipDtlSizeBackUp = (Collection<DynamicEntity>) orderShipDtl.get("shipDtlSizeBackUp");
			if(CollectionUtils.isEmpty(shipDtlSizeBackUp)){
				shipDtlSizeBackUp = new ArrayList<DynamicEntity>();
			}
			shipDtlSizeBackUp.addAll(orderShipDtlSizeList);
			orderShipDtl.put("shipDtlSizeBackUp", shipDtlSizeBackUp);
		}
		
		orderShipDtl.put(attributeMap.get("shipDtlCs"),null);
		orderShipDtl.put(attributeMap.get("shipDtlSize"),null);
		orderShipDtl.put(attributeMap.get("shipDtlColor"),null);
		
	}
	/**
	 * For every ship detail, flags each backed-up color/size, color and size row deleted and
	 * appends it to the matching live list, reading the backups from the literal field names
	 * removeOriginalColorSize writes. Details with no backup are left unchanged.
	 */
	public static void setOriginalColorSizeAsDeteteEntity(DynamicEntity entity,	Map<String, String> attributeMap) {
		Collection<DynamicEntity>  orderShipDtlList = BusinessUtil.getList(entity, attributeMap.get("orderShipDtl"));
		for(DynamicEntity orderShipDtl: orderShipDtlList){
			Collection<DynamicEntity> orderShipDtlCsBackupList = BusinessUtil.getList(orderShipDtl, "shipDtlCsBackUp");
			Collection<DynamicEntity> orderShipDtlColorBackupList = BusinessUtil.getList(orderShipDtl, "shipDtlColorBackUp");
			Collection<DynamicEntity> orderShipDtlSizeBackupList = BusinessUtil.getList(orderShipDtl, "shipDtlSizeBackUp");
			if(CollectionUtils.isNotEmpty(orderShipDtlCsBackupList)){
				for(DynamicEntity shipDtlCs:orderShipDtlCsBackupList){
					shipDtlCs.setDeletedEntity();
				}
				Collection<DynamicEntity> orderShipDtlCsList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlCs"));
				orderShipDtlCsList.addAll(orderShipDtlCsBackupList);
			}
			
			if(CollectionUtils.isNotEmpty(orderShipDtlColorBackupList)){
				for(DynamicEntity shipDtlColor:orderShipDtlColorBackupList){
					shipDtlColor.setDeletedEntity();
				}
				Collection<DynamicEntity> orderShipDtlColorList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlColor"));
				orderShipDtlColorList.addAll(orderShipDtlColorBackupList);
			}
			
			if(CollectionUtils.isNotEmpty(orderShipDtlSizeBackupList)){
				for(DynamicEntity shipDtlSize:orderShipDtlSizeBackupList){
					shipDtlSize.setDeletedEntity();
				}
				Collection<DynamicEntity> orderShipDtlSizeList = BusinessUtil.getList(orderShipDtl, attributeMap.get("shipDtlSize"));
				orderShipDtlSizeList.addAll(orderShipDtlSizeBackupList);
			}
		}
	}
	/**
	 * Replaces the detail's color list with new color entities, one per item color, created with
	 * the entity name under orderShipDtlColorEntityName and the order's entity version. Field
	 * values are read from a clone of the item color, while orderItemColorId links to the item
	 * color itself. An empty item color list leaves the detail with an empty list.
	 */
	private static void copyOrderItemColorToShipItem(DynamicEntity orderEntity, Collection<DynamicEntity> orderItemColorList, DynamicEntity orderShipDtl, Map<String, String> attributeMap){
		DynamicEntity orderShipDtlColor;
		DynamicEntity orderItemColor;
		Collection<DynamicEntity> shipDtlColorList = new ArrayList<DynamicEntity>();
		for(DynamicEntity orderItemC : orderItemColorList){
			orderItemColor = orderItemC.clone();
			orderShipDtlColor = new DynamicEntityImp(attributeMap.get("orderShipDtlColorEntityName"), orderEntity.getEntityVersion());
			
			orderShipDtlColor.put(attributeMap.get("orderItemId"), orderItemColor.get(attributeMap.get("orderItemId")));
			orderShipDtlColor.put(attributeMap.get("orderSpecId"), orderItemColor.get(attributeMap.get("orderSpecId")));
			orderShipDtlColor.put(attributeMap.get("keySpecColorId"), orderItemColor.get(attributeMap.get("keySpecColorId")));
			orderShipDtlColor.put(attributeMap.get("orderShipDtlSeq"), orderItemColor.get(attributeMap.get("orderShipDtlSeq")));
			orderShipDtlColor.put(attributeMap.get("orderShipDtlColorCode"), orderItemColor.get(attributeMap.get("orderShipDtlColorCode")));
			orderShipDtlColor.put(attributeMap.get("orderShipDtlColorName"), orderItemColor.get(attributeMap.get("orderShipDtlColorName")));
			orderShipDtlColor.put(attributeMap.get("orderItemColorId"), orderItemC);
			orderShipDtlColor.setNewEnity();
			shipDtlColorList.add(orderShipDtlColor);
		}
		orderShipDtl.put(attributeMap.get("shipDtlColor"),shipDtlColorList);
	}
	/**
	 * Size counterpart of copyOrderItemColorToShipItem: copies sizeKey and the size code and name,
	 * and links orderItemSizeId to the item size itself.
	 */
	private static void copyOrderItemSizeToShipItem(DynamicEntity orderEntity, Collection<DynamicEntity> orderItemSizeList, DynamicEntity orderShipDtl, Map<String, String> attributeMap){
		DynamicEntity orderShipDtlSize;
		DynamicEntity orderItemSize;
		Collection<DynamicEntity> shipDtlSizeList = new ArrayList<DynamicEntity>();
		for(DynamicEntity orderItemS : orderItemSizeList){
			orderItemSize = orderItemS.clone();
			orderShipDtlSize = new DynamicEntityImp(attributeMap.get("orderShipDtlSizeEntityName"), orderEntity.getEntityVersion());
			
			orderShipDtlSize.put(attributeMap.get("orderItemId"), orderItemSize.get(attributeMap.get("orderItemId")));
			orderShipDtlSize.put(attributeMap.get("orderSpecId"), orderItemSize.get(attributeMap.get("orderSpecId")));
			orderShipDtlSize.put(attributeMap.get("sizeKey"), orderItemSize.get(attributeMap.get("sizeKey")));
			orderShipDtlSize.put(attributeMap.get("orderShipDtlSeq"), orderItemSize.get(attributeMap.get("orderShipDtlSeq")));
			orderShipDtlSize.put(attributeMap.get("orderShipDtlSizeCode"), orderItemSize.get(attributeMap.get("orderShipDtlSizeCode")));
			orderShipDtlSize.put(attributeMap.get("orderShipDtlSizeName"), orderItemSize.get(attributeMap.get("orderShipDtlSizeName")));
			orderShipDtlSize.put(attributeMap.get("orderItemSizeId"), orderItemS);
			orderShipDtlSize.setNewEnity();
			shipDtlSizeList.add(orderShipDtlSize);
		}
		orderShipDtl.put(attributeMap.get("shipDtlSize"),shipDtlSizeList);
		
	}
	/**
	 * Field names for documents whose lists are vpoItem, vpoShipDtl and vpoShip; each logical key
	 * maps to the field the calculations read or write.
	 */
	public static Map<String, String> initVpoParameters(){
		Map<String,String> params = new HashMap<String, String>(); 
		params.put(PLANED_QTY, "planedQty");
		params.put(SHIP_QTY, "shipQty");
		params.put(VARIANCE, "variance");
		params.put(ITEM_TOTAL_AMT, "totalAmt");
		params.put(ORDER_ITEM_ID, "vpoItemId");
		params.put(SHIP_DTL_CS_ID, "vpoShipDtlCs");
		params.put(SHIP_DTL_QTY, "qty");
		params.put(SHIP_DTL_ORIGINAL_QTY, "originalQty");
		params.put(SHIP_DTL_CS_QTY, "colorSizeQty");
		params.put(SPEC_COLOR_ID, "specColorId");
		params.put(SPEC_SIZE_ID, "specSizeId");
		params.put(ORDER_ITEM_CS_PRICE, "price");
		params.put(SELL_PRICE,"sellPrice");
		params.put(CALCULATE_TYPE, "calculateType");
		params.put(CHARGE_VALUE, "chargeValue");
		params.put(CHARGE_TYPE, "chargeType");
		params.put(CHARGE_AMT, "chargeAmt");
		params.put(ITEM_CS_ID, "vpoItemCs");
		params.put(CHARGE_ON_ITEM_LIST, "vpoCharge");
		params.put(CHARGE_ON_DOC_LIST, "vpoChargeOnDoc");
		params.put(SHIP_DTL_LIST, "vpoShipDtl");
		params.put(ORDER_ITEM_LIST, "vpoItem");
		params.put(ORDER_SHIPMENT_LIST,"vpoShip");
		params.put(ITEM_LENGTH, "l");
		params.put(ITEM_WIDTH, "w");
		params.put(ITEM_HEIGHT, "h");
		params.put(ITEM_CBM, "cbm");
		params.put(ITEM_CFT, "outerCartonCFT");
		params.put(SHIP_ORIGINAL_EXFACTORY_DATE, "originalExfactoryDate");
		params.put(SHIP_ORIGINAL_FORWARDER_DATE, "originalForwarderDate");
		params.put(SHIP_ORIGINAL_ARRIVAL_DATE, "originalArrivalDate");
		params.put(SHIP_ORIGINAL_IN_DC_DATE, "originalInDcDate");
		params.put(SHIP_EXFACTORY_DATE, "exFactoryDate");
		params.put(SHIP_FORWARDER_DATE, "forwarderDate");
		params.put(SHIP_ARRIVAL_DATE, "arrivalDate");
		params.put(SHIP_IN_DC_DATE, "inDcDate");
		
		return params;
	}
	/**
	 * Identical to initVpoParameters except for the cpo-named relations and lists.
	 */
	public static Map<String, String> initCpoParameters(){
		Map<String,String> params = new HashMap<String, String>(); 
		params.put(PLANED_QTY, "planedQty");
		params.put(SHIP_QTY, "shipQty");
		params.put(VARIANCE, "variance");
		params.put(ITEM_TOTAL_AMT, "totalAmt");
		params.put(ORDER_ITEM_ID, "cpoItemId");
		params.put(SHIP_DTL_CS_ID, "cpoShipDtlCs");
		params.put(SHIP_DTL_QTY, "qty");
		params.put(SHIP_DTL_ORIGINAL_QTY, "originalQty");
		params.put(SHIP_DTL_CS_QTY, "colorSizeQty");
		params.put(SPEC_COLOR_ID, "specColorId");
		params.put(SPEC_SIZE_ID, "specSizeId");
		params.put(ORDER_ITEM_CS_PRICE, "price");
		params.put(SELL_PRICE,"sellPrice");
		params.put(CALCULATE_TYPE, "calculateType");
		params.put(CHARGE_VALUE, "chargeValue");
		params.put(CHARGE_TYPE, "chargeType");
		params.put(CHARGE_AMT, "chargeAmt");
		params.put(ITEM_CS_ID, "cpoItemCs");
		params.put(CHARGE_ON_ITEM_LIST, "cpoCharge");
		params.put(CHARGE_ON_DOC_LIST, "cpoChargeOnDoc");
		params.put(SHIP_DTL_LIST, "cpoShipDtl");
		params.put(ORDER_ITEM_LIST, "cpoItem");
		params.put(ORDER_SHIPMENT_LIST,"cpoShip");
		params.put(ITEM_LENGTH, "l");
		params.put(ITEM_WIDTH, "w");
		params.put(ITEM_HEIGHT, "h");
		params.put(ITEM_CBM, "cbm");
		params.put(ITEM_CFT, "outerCartonCFT");
		params.put(SHIP_ORIGINAL_EXFACTORY_DATE, "originalExfactoryDate");
		params.put(SHIP_ORIGINAL_FORWARDER_DATE, "originalForwarderDate");
		params.put(SHIP_ORIGINAL_ARRIVAL_DATE, "originalArrivalDate");
		params.put(SHIP_ORIGINAL_IN_DC_DATE, "originalInDcDate");
		params.put(SHIP_EXFACTORY_DATE, "exFactoryDate");
		params.put(SHIP_FORWARDER_DATE, "forwarderDate");
		params.put(SHIP_ARRIVAL_DATE, "arrivalDate");
		params.put(SHIP_IN_DC_DATE, "inDcDate");
		
		return params;
	}
	
	/**
	 * Invoice mapping: ship-detail and color/size keys map to empty strings, so
	 * calculateItemTotalAmount writes no shipQty or variance, and calculateInvoiceItemTotalAmount
	 * prices qty times unitPrice into invAmt. It has no dimension or date keys, so parameters.get
	 * returns null for them.
	 */
	public static Map<String, String> initCustInvParameters(){
		Map<String,String> params = new HashMap<String, String>(); 
		params.put(PLANED_QTY, "qty");
		params.put(SHIP_QTY, "");
		params.put(VARIANCE, "");
		params.put(ITEM_TOTAL_AMT, "invAmt");
		params.put(ORDER_ITEM_ID, "invItemId");
		params.put(SHIP_DTL_CS_ID, "");
		params.put(SHIP_DTL_QTY, "");
		params.put(SHIP_DTL_CS_QTY, "");
		params.put(SPEC_COLOR_ID, "");
		params.put(SPEC_SIZE_ID, "");
		params.put(ORDER_ITEM_CS_PRICE, "price");
		params.put(SELL_PRICE,"unitPrice");
		params.put(CALCULATE_TYPE, "calculateType");
		params.put(CHARGE_VALUE, "chargeValue");
		params.put(CHARGE_TYPE, "chargeType");
		params.put(CHARGE_AMT, "chargeAmt");
		params.put(ITEM_CS_ID, "");
		params.put(CHARGE_ON_ITEM_LIST, "invCharge");
		params.put(CHARGE_ON_DOC_LIST, "invChargeOnDoc");
		params.put(SHIP_DTL_LIST, "");
		params.put(ORDER_ITEM_LIST, "custInvItem");	
		params.put(ORDER_SHIPMENT_LIST,"");
		return params;
	}
	/**
	 * Same shape as initCustInvParameters, using invoiceQty and price with totalAmount as the line
	 * total, plus the carton length, width, height, CBM and CFT field names.
	 */
	public static Map<String, String> initVendorInvParameters(){
		Map<String,String> params = new HashMap<String, String>(); 
		params.put(PLANED_QTY, "invoiceQty");
		params.put(SHIP_QTY, "");
		params.put(VARIANCE, "");
		params.put(ITEM_TOTAL_AMT, "totalAmount");
		params.put(ORDER_ITEM_ID, "viShipmentItem");
		params.put(SHIP_DTL_CS_ID, "");
		params.put(SHIP_DTL_QTY, "");
		params.put(SHIP_DTL_CS_QTY, "");
		params.put(SPEC_COLOR_ID, "");
		params.put(SPEC_SIZE_ID, "");
		params.put(ORDER_ITEM_CS_PRICE, "price");
		params.put(SELL_PRICE,"price");
		params.put(CALCULATE_TYPE, "calculateType");
		params.put(CHARGE_VALUE, "chargeValue");
		params.put(CHARGE_TYPE, "chargeType");
		params.put(CHARGE_AMT, "chargeAmt");
		params.put(ITEM_CS_ID, "");
		params.put(CHARGE_ON_ITEM_LIST, "vendorInvoiceCharges");
		params.put(CHARGE_ON_DOC_LIST, "vendorInvoiceChargeOnDocs");
		params.put(SHIP_DTL_LIST, "");
		params.put(ORDER_ITEM_LIST, "vendorInvoiceShipItems");	
		params.put(ORDER_SHIPMENT_LIST,"");
		
		//add dimension ui card column
		params.put(ITEM_LENGTH,"shippedCartonL");
		params.put(ITEM_HEIGHT,"shippedCartonH");
		params.put(ITEM_WIDTH,"shippedCartonW");
		params.put(ITEM_CBM,"CBM");
		params.put(ITEM_CFT,"CFT");
		return params;
	}

	/**
	 * Linear search of the named child list for the first entity whose id equals id ignoring case;
	 * returns null when none matches. A null id matches an entity whose id is also null.
	 */
	public static DynamicEntity findEntityFromCollection(DynamicEntity doc, String collectionName, String id){
		Collection<DynamicEntity> list = BusinessUtil.getList(doc, collectionName);
		for(DynamicEntity entity:list){
			if(StringUtils.equalsIgnoreCase(id, entity.getId())){
				return entity;
			}
		}
		return null;
	}
	/**
	 * Writes volume in cubic metres and cubic feet from length, width and height given in the
	 * item's dimension unit. Both rates come from custDecimal1 of UOM_CONVERSION_RATE, found by
	 * unit name with target m or inch; CBM is the product of the three metre-converted sides, and
	 * CFT the product of the inch-converted sides divided by 1728. Example: 12 x 12 x 12 with an
	 * inch rate of 1 gives 1 CFT. An item with no dimensionUOM gets zero for both.
	 */
	public static void calculatedCBM(DynamicEntity itemEntity, String fieldIdLength, String fieldIdWidth, String fieldIdHeight, String fieldIdCbm,String fieldIdCft) throws CalculationException, ActionException{
		if(itemEntity.isDeletedEntity())return;
		BigDecimal length = itemEntity.getBigDecimal(fieldIdLength, BigDecimal.ZERO);
		BigDecimal width = itemEntity.getBigDecimal(fieldIdWidth, BigDecimal.ZERO);
		BigDecimal height = itemEntity.getBigDecimal(fieldIdHeight, BigDecimal.ZERO);
		String dimensionUom = null; 
		BigDecimal dimensionUomToM = BigDecimal.ZERO;
		BigDecimal dimensionUomToInch = BigDecimal.ZERO;
		DynamicEntity itemDimensionUomEntity = itemEntity.getEntity("dimensionUOM");
		if (itemDimensionUomEntity != null) {
			dimensionUom = itemEntity.getEntity("dimensionUOM").getString("name");
			try {
				Restriction restriction = Restriction.and(Restriction.eq("custText1",dimensionUom),
						Restriction.eq("custText2","m"));
				dimensionUomToM = (BigDecimal) LookupManager.lookupNumber(
						UOM_CONVERSION_RATE, "custDecimal1", restriction);
				restriction = Restriction.and(Restriction.eq("custText1",dimensionUom),
						Restriction.eq("custText2","inch"));
				dimensionUomToInch = (BigDecimal) LookupManager.lookupNumber(
						UOM_CONVERSION_RATE, "custDecimal1", restriction);
			} catch (DataException e) {
				throw new ActionException("010001", "Failed to find the lookup entity", e);
			}
			Calculator calculator = CalculationHelper.getCalculator();
			BigDecimal cbm = calculator.multiply(calculator.multiply(length, dimensionUomToM),calculator.multiply(
					calculator.multiply(height, dimensionUomToM), calculator.multiply(width, dimensionUomToM)));
			itemEntity.putValue(fieldIdCbm, cbm);
			BigDecimal cft = calculator.divide(calculator.multiply(calculator.multiply(
					length, dimensionUomToInch), calculator.multiply(calculator.multiply(
					height, dimensionUomToInch), calculator.multiply(width, dimensionUomToInch))),
					EXCHANGE_RATE_INCH_TO_CFT);
			itemEntity.putValue(fieldIdCft, cft);
		} else {
			itemEntity.putValue(fieldIdCbm, BigDecimal.ZERO);
			itemEntity.putValue(fieldIdCft, BigDecimal.ZERO);
		}
	}
	/**
	 * Counts the entities not flagged deleted and stores the count as an int under fieldId; an
	 * empty list stores 0.
	 */
	public static void calculationAndSetTotalField(DynamicEntity targetEntity, String fieldId, Collection<DynamicEntity> entityList){
		int sum = 0;
		for(DynamicEntity entity : entityList){
			if(!entity.isDeletedEntity()) sum++;
		}
		targetEntity.put(fieldId, sum);
	}
	/**
	 * Mapping used with calculateMpoItemTotalAmtAndQty: the quantity and price fields are qty and
	 * price, with SELL_PRICE and ORDER_ITEM_CS_PRICE both mapped to price. It has no ship-detail
	 * keys, so calculateItemTotalAmount skips its SHIP_QTY write for this mapping.
	 */
	public static Map<String, String> initMpoParameters(){
		Map<String,String> params = new HashMap<String, String>(); 
		params.put(PLANED_QTY, "qty");
		params.put(SELL_PRICE,"price");
		params.put(VARIANCE, "variance");
		params.put(ITEM_TOTAL_AMT, "totalAmt");
		params.put(ORDER_ITEM_ID, "mpoItem");
		params.put(SPEC_COLOR_ID, "specColorId");
		params.put(SPEC_SIZE_ID, "specSizeId");
		params.put(ORDER_ITEM_CS_PRICE, "price");
		params.put(CALCULATE_TYPE, "calculateType");
		params.put(CHARGE_VALUE, "chargeValue");
		params.put(CHARGE_TYPE, "chargeType");
		params.put(ITEM_CS_ID, "mpoItemCs");
		params.put(CHARGE_ON_ITEM_LIST, "mpoCharges");
		params.put(CHARGE_ON_DOC_LIST, "mpoChargeOnDocs");
		params.put(ORDER_ITEM_LIST, "mpoItems");	
		params.put(ITEM_CBM,"cbm");
		params.put(CHARGE_AMT,"chargeAmt");
		
		return params;
	}
	/**
	 * Same logical keys as initVpoParameters, with vpoAck-named lists, plannedQty as the planned
	 * quantity, and length, width, height, cbm and cft as the dimension fields.
	 */
	public static Map<String, String> initVpoAckParameters(){
		Map<String, String> params = new HashMap<String, String>();
		params.put(PLANED_QTY, "plannedQty");
		params.put(SHIP_QTY, "shipQty");
		params.put(VARIANCE, "variance");
		params.put(ITEM_TOTAL_AMT, "totalAmt");
		params.put(ORDER_ITEM_ID, "vpoAckItem");
		params.put(SHIP_DTL_CS_ID, "vpoAckShipDtlCss");
		params.put(SHIP_DTL_QTY, "qty");
		params.put(SHIP_DTL_CS_QTY, "colorSizeQty");
		params.put(SHIP_DTL_ORIGINAL_QTY, "originalQty");
		params.put(SPEC_COLOR_ID, "specColorId");
		params.put(SPEC_SIZE_ID, "specSizeId");
		params.put(ORDER_ITEM_CS_PRICE, "price");
		params.put(SELL_PRICE,"sellPrice");
		params.put(CALCULATE_TYPE, "calculateType");
		params.put(CHARGE_VALUE, "chargeValue");
		params.put(CHARGE_TYPE, "chargeType");
		params.put(CHARGE_AMT, "chargeAmt");
		params.put(ITEM_CS_ID, "vpoAckItemCss");
		params.put(CHARGE_ON_ITEM_LIST, "vpoAckCharges");
		params.put(CHARGE_ON_DOC_LIST, "vpoAckChargeOnDocs");
		params.put(SHIP_DTL_LIST, "vpoAckShipDtls");
		params.put(ORDER_ITEM_LIST, "vpoAckItems");
		params.put(ORDER_SHIPMENT_LIST,"vpoAckShips");
		params.put(ITEM_LENGTH, "length");
		params.put(ITEM_WIDTH, "width");
		params.put(ITEM_HEIGHT, "height");
		params.put(ITEM_CBM, "cbm");
		params.put(ITEM_CFT, "cft");
		
		params.put(SHIP_ORIGINAL_EXFACTORY_DATE, "originalExfactoryDate");
		params.put(SHIP_ORIGINAL_FORWARDER_DATE, "originalForwarderDate");
		params.put(SHIP_ORIGINAL_ARRIVAL_DATE, "originalArrivalDate");
		params.put(SHIP_ORIGINAL_IN_DC_DATE, "originalInDcDate");
		params.put(SHIP_EXFACTORY_DATE, "exFactoryDate");
		params.put(SHIP_FORWARDER_DATE, "forwarderDate");
		params.put(SHIP_ARRIVAL_DATE, "arrivalDate");
		params.put(SHIP_IN_DC_DATE, "inDcDate");
		
		return params;
		
	}
	/**
	 * Totals quantity and amount over all items, deleted ones included, and writes per-item
	 * figures back. An item with color/size rows takes its quantity from the sum of their
	 * quantities, each row priced at its own price or else the item's; otherwise it is price times
	 * the item quantity. Example: rows of 10 at 3 and 5 without a price on an item priced 4 give
	 * qty 15 and amount 50. With no items the returned map is empty rather than holding zeros.
	 */
	public static Map<String, Number> calculateMpoItemTotalAmtAndQty(Collection<DynamicEntity> items, Map<String, String> parameters) throws CalculationException{
		Map<String, Number> result = new HashMap<String, Number>();
		Calculator calculator = CalculationHelper.getCalculator();
		for(DynamicEntity item : items){			
			// Running totals live in the result map: each pass reads them back, defaulting to zero
			// on the first item, and stores them again at the end of the pass.
			Number totalAmt = MapUtils.getNumber(result, KEY_TOTAL_AMOUNT, BigDecimal.ZERO);
			Long totalQty = MapUtils.getLong(result, KEY_TOTAL_QTY, 0L);
			BigDecimal eachCsAmt = BigDecimal.ZERO;
			Long qty = item.getLong(parameters.get(PLANED_QTY),0L);
			Collection<DynamicEntity> csList = BusinessUtil.getList(item,
					parameters.get(ITEM_CS_ID));
			if (CollectionUtils.isNotEmpty(csList)) {
				Long tempQty = 0L;
				BigDecimal itemCsAmt = BigDecimal.ZERO;
				for(DynamicEntity cs : csList){
					// Row quantity is read from the literal field colorSizeQty rather than through
					// parameters, while the row price goes through the SELL_PRICE mapping.
					Long csQty = cs.getLong("colorSizeQty", 0L);
					tempQty= calculator.add(tempQty, csQty).longValue();
					BigDecimal csPrice = cs.getBigDecimal(parameters.get(SELL_PRICE),item.getBigDecimal(parameters.get(SELL_PRICE),BigDecimal.ZERO));
					eachCsAmt = calculator.multiply(csPrice, csQty);
					itemCsAmt = calculator.add(itemCsAmt, eachCsAmt);
					totalAmt = calculator.add(totalAmt, eachCsAmt);				
				}
				qty = tempQty;
				// The item's quantity field is overwritten with the row sum, and its amount is
				// stored under the literal totalAmt key.
				item.putValue(parameters.get(PLANED_QTY), qty);
				item.putValue(KEY_TOTAL_AMOUNT, itemCsAmt);
				item.putValue("assortQty", qty);
				item.putValue(parameters.get(VARIANCE), calculator.subtract(qty,item.getLong("assortQty",0L)));
			}else {
				BigDecimal price = item.getBigDecimal(parameters.get(SELL_PRICE),BigDecimal.ZERO);
				qty = item.getLong(parameters.get(PLANED_QTY),0L);
				BigDecimal itemAmt = BigDecimal.ZERO;
				itemAmt = calculator.multiply(price, qty);
				totalAmt = calculator.add(totalAmt,itemAmt);
				item.putValue(parameters.get(PLANED_QTY), qty);
				item.putValue(KEY_TOTAL_AMOUNT, itemAmt);
				// Without rows the assorted quantity is zero and the whole quantity is recorded as
				// variance.
				item.putValue("assortQty",0L);
				item.putValue(parameters.get(VARIANCE), qty);
			}
			totalQty =calculator.add(totalQty, qty).longValue();
			result.put(KEY_TOTAL_AMOUNT, totalAmt);
			result.put(KEY_TOTAL_QTY, totalQty);
		}
		return result;
	}
}

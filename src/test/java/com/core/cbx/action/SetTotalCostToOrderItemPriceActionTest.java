/*
 * Checks the price that the SetTotalCostToOrderItemPrice action writes on an order item. The test
 * stores one item, several VQs for it in USD, and an order in HKD holding a row for that item. It
 * then dispatches the action and reads the price back from the row. Only the newer of the two
 * confirmed, active, latest VQs may count toward the price.
 */
package com.core.cbx.action;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.core.cbx.action.actionContext.SetTotalCostToOrderItemPrice;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.action.util.CodelistUtil;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * An item added to an order takes the total cost of the item's latest confirmed,
 * active VQ (the most recently updated), converted into the order's currency by the lookup.
 */
public class SetTotalCostToOrderItemPriceActionTest {

	@Test
	public void priceIsTotalCostOfLatestConfirmedVqTimesRate() throws Exception {
		// The VQs are in USD and the order is in HKD, so the price needs a conversion between the
		// two currency codelist items.
		DynamicEntity usd = CodelistUtil.loadCodelistItemDate("CURRENCY", "BUYER", DateTime.now(), "USD");
		DynamicEntity hkd = CodelistUtil.loadCodelistItemDate("CURRENCY", "BUYER", DateTime.now(), "HKD");
		DynamicEntity item = DynamicEntityModel.createDynamicEntity("Item");
		item.putValue("itemNo", "PRICE-TEST-1");
		DynamicEntityModel.saveEntity(item);

		saveVq(item, usd, "50", "confirmedToBuy", "active", Boolean.TRUE);
		// The pause gives the 100 VQ a later update time than the 50 one, so it is the most
		// recently updated of the qualifying VQs.
		Thread.sleep(5);
		saveVq(item, usd, "100", "confirmedToBuy", "active", Boolean.TRUE);
		Thread.sleep(5);
		// Each of these three fails exactly one rule (draft status, canceled docStatus, not
		// latest), so if any of them were picked the price would differ from 780.
		saveVq(item, usd, "300", "draft", "active", Boolean.TRUE);
		saveVq(item, usd, "400", "confirmedToBuy", "canceled", Boolean.TRUE);
		saveVq(item, usd, "500", "confirmedToBuy", "active", Boolean.FALSE);

		DynamicEntity mpo = DynamicEntityModel.createDynamicEntity("Mpo");
		mpo.putValue("currency", hkd);
		DynamicEntity mpoItem = DynamicEntityModel.createDynamicEntity("MpoItem");
		mpoItem.putValue("item", item);
		mpo.getEntityCollection("mpoItems").add(mpoItem);
		// The keys name fields of the order row: "item" holds the item and "price" receives the
		// result, which the assertion reads.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderItemId", "item");
		params.put("orderPrice", "price");

		ActionDispatcher.execute(new SetTotalCostToOrderItemPrice(mpo, mpoItem, params));

		// 780 is the 100 total cost times the USD to HKD rate of 7.8 that BusinessUtilTest
		// expects. compareTo ignores scale, so 780.0 also passes.
		assertEquals(0, new BigDecimal("780").compareTo(mpoItem.getBigDecimal("price")));
	}

	/**
	 * Stores a VQ for the item. totalCost is parsed from a string so that the BigDecimal is exact.
	 */
	private static void saveVq(DynamicEntity item, DynamicEntity currency, String totalCost, String status,
			String docStatus, Boolean isLatest) throws Exception {
		DynamicEntity vq = DynamicEntityModel.createDynamicEntity("Vq");
		vq.putValue("itemId", item);
		vq.putValue("currency", currency);
		vq.putValue("totalCost", new BigDecimal(totalCost));
		vq.putValue("status", status);
		vq.putValue("docStatus", docStatus);
		vq.putValue("isLatest", isLatest);
		DynamicEntityModel.saveEntity(vq);
	}
}

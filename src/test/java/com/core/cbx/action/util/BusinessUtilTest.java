/*
 * Tests three BusinessUtil helpers that order jobs rely on. getExchangeRate reads a rate between
 * two currency codelist items. setLotNo numbers new order rows per item, following the existing
 * lot numbers. getMaxSeqNo gives the next sequence number after the highest live one. The rows are
 * built in memory inside a Vpo's "vpoItem" collection, and some are marked deleted to show that
 * deleted rows are skipped but not renumbered.
 */
package com.core.cbx.action.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collection;

import org.junit.Test;

import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Rules of BusinessUtil that order jobs use: exchange rates from the shipped lookup
 * CCY_EXCHANGE_RATE, lot numbers of added order items, next sequence number.
 */
public class BusinessUtilTest {

	@Test
	public void exchangeRateComesFromShippedLookupAndFallsBackToOne() throws Exception {
		DynamicEntity usd = CodelistUtil.loadCodelistItemDate("CURRENCY", "BUYER", DateTime.now(), "USD");
		DynamicEntity hkd = CodelistUtil.loadCodelistItemDate("CURRENCY", "BUYER", DateTime.now(), "HKD");
		// USD to HKD is 7.8. Converting a currency into itself gives exactly 1, and a null target
		// currency gives 0 rather than an exception.
		assertEquals(0, new BigDecimal("7.8").compareTo(BusinessUtil.getExchangeRate(usd, hkd, DateTime.now())));
		assertEquals(0, BigDecimal.ONE.compareTo(BusinessUtil.getExchangeRate(hkd, hkd, DateTime.now())));
		assertEquals(0, BigDecimal.ZERO.compareTo(BusinessUtil.getExchangeRate(usd, null, DateTime.now())));
	}

	@Test
	public void newItemRowsContinueTheLotNumbersOfTheirItem() throws Exception {
		DynamicEntity vpo = DynamicEntityModel.createDynamicEntity("Vpo");
		Collection<DynamicEntity> rows = vpo.getEntityCollection("vpoItem");
		// Expected trace: ITEM_A's live maximum is 5 (the deleted 9 is ignored), so newA1 and
		// newA2 get 6 and 7 in collection order. ITEM_B has no numbered rows, so newB starts at 1.
		DynamicEntity a2 = row(rows, "ITEM_A", 2L);
		DynamicEntity a5 = row(rows, "ITEM_A", 5L);
		DynamicEntity deleted = row(rows, "ITEM_A", 9L);
		deleted.setDeletedEntity();
		DynamicEntity newA1 = row(rows, "ITEM_A", null);
		DynamicEntity newB = row(rows, "ITEM_B", null);
		DynamicEntity newA2 = row(rows, "ITEM_A", null);

		BusinessUtil.setLotNo(rows, "itemId", "lotNo");

		assertEquals(Long.valueOf(2L), a2.getLong("lotNo"));
		assertEquals(Long.valueOf(5L), a5.getLong("lotNo"));
		assertEquals(Long.valueOf(6L), newA1.getLong("lotNo"));
		assertEquals(Long.valueOf(7L), newA2.getLong("lotNo"));
		assertEquals(Long.valueOf(1L), newB.getLong("lotNo"));
		// The deleted row keeps its number; setLotNo does not touch it.
		assertEquals(Long.valueOf(9L), deleted.getLong("lotNo"));
		// the next sequence number follows the highest live one (the deleted 9 does not count)
		assertEquals(8, BusinessUtil.getMaxSeqNo(rows, "lotNo"));
	}

	/**
	 * Each row gets its own Item entity, but with a shared id, so rows are grouped by the item's
	 * id rather than by object identity.
	 */
	private static DynamicEntity row(Collection<DynamicEntity> rows, String itemId, Long lotNo) throws Exception {
		DynamicEntity item = DynamicEntityModel.createDynamicEntity("Item");
		item.setId(itemId);
		DynamicEntity row = DynamicEntityModel.createDynamicEntity("VpoItem");
		row.putValue("itemId", item);
		row.putValue("lotNo", lotNo);
		rows.add(row);
		return row;
	}
}

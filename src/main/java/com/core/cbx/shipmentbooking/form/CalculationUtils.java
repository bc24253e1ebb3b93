package com.core.cbx.shipmentbooking.form;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;

/**
 * Quantities of the rows that shipment bookings, shipment advices and vendor invoices take from
 * order shipment rows.
 */
public final class CalculationUtils {

	private CalculationUtils() {
	}

	/**
	 * Sets the default quantity of a row just added to a document: the quantity it brought from its
	 * order shipment row (its qtyKey, as the inheritance filled it) less what the stored rows of the
	 * same kind in other documents, and the other rows of this document, already take from that
	 * shipment row; never below zero. The stored rows are summed here directly (the sum the
	 * sumQueryId query names in the original persistence).
	 *
	 * @param doc the document the row is added to
	 * @param newItem the added row
	 * @param sumQueryId the name of the sum query (kept for its callers)
	 * @param orderKey the row's field holding the order (not needed for the sum)
	 * @param orderShipItemKey the row's field holding the order shipment row
	 * @param qtyKey the row's quantity field
	 * @param collectionKey the document's collection of such rows
	 */
	public static void setUpNewItemDefaultQty(DynamicEntity doc, DynamicEntity newItem, String sumQueryId,
			String orderKey, String orderShipItemKey, String qtyKey, String collectionKey) throws ActionException {
		Object shipItem = newItem.get(orderShipItemKey);
		String shipItemId = idOf(shipItem);
		BigDecimal available = toDecimal(newItem.get(qtyKey));
		if (available == null && shipItem instanceof DynamicEntity) {
			available = toDecimal(((DynamicEntity) shipItem).get("qty"));
		}
		if (available == null || shipItemId == null) {
			return;
		}
		Set<String> ownRowIds = new HashSet<String>();
		BigDecimal taken = BigDecimal.ZERO;
		Collection<DynamicEntity> ownRows = doc.getEntityCollection(collectionKey);
		for (DynamicEntity row : ownRows) {
			if (row.getId() != null) {
				ownRowIds.add(row.getId());
			}
			if (row != newItem && !row.isDeletedEntity() && StringUtils.equals(shipItemId, idOf(row.get(orderShipItemKey)))) {
				taken = taken.add(orZero(toDecimal(row.get(qtyKey))));
			}
		}
		for (DynamicEntity row : DynamicEntityModel.findEntities(new Criterion(newItem.getEntityName()), Boolean.FALSE)) {
			if (!ownRowIds.contains(row.getId()) && StringUtils.equals(shipItemId, idOf(row.get(orderShipItemKey)))) {
				taken = taken.add(orZero(toDecimal(row.get(qtyKey))));
			}
		}
		BigDecimal qty = available.subtract(taken).max(BigDecimal.ZERO);
		Object old = newItem.get(qtyKey);
		newItem.putValue(qtyKey, old instanceof Long || old instanceof Integer ? Long.valueOf(qty.longValue()) : qty);
	}

	private static BigDecimal orZero(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	private static String idOf(Object value) {
		return value instanceof DynamicEntity ? ((DynamicEntity) value).getId() : ObjectUtils.toString(value, null);
	}

	private static BigDecimal toDecimal(Object value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof Number) {
			return new BigDecimal(value.toString());
		}
		return StringUtils.isNumeric(ObjectUtils.toString(value, null)) && value.toString().length() > 0
				? new BigDecimal(value.toString()) : null;
	}
}

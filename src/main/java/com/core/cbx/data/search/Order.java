package com.core.cbx.data.search;

import java.util.Comparator;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * A sort order of a search on one field (dots allowed, as in {@link Restriction}); documents
 * without a value come last in either direction.
 */
public class Order implements Comparator<DynamicEntity> {

	private final String fieldId;
	private final boolean ascending;

	private Order(String fieldId, boolean ascending) {
		this.fieldId = fieldId;
		this.ascending = ascending;
	}

	public static Order asc(String fieldId) {
		return new Order(fieldId, true);
	}

	public static Order desc(String fieldId) {
		return new Order(fieldId, false);
	}

	public int compare(DynamicEntity a, DynamicEntity b) {
		Object x = Restriction.getValue(a, fieldId);
		Object y = Restriction.getValue(b, fieldId);
		if (x == null || y == null) {
			return x == null ? (y == null ? 0 : 1) : -1;
		}
		Integer cmp = Restriction.compare(x, y);
		int c = cmp == null ? 0 : cmp.intValue();
		return ascending ? c : -c;
	}
}

package com.core.cbx.data.search;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * One condition of a search, made by the static factories (eq, ne, gt, le, in, and) and added
 * to a {@link Criterion}; {@link #matches(DynamicEntity)} evaluates it on a document.
 * <p>
 * A field id may name a nested field with dots ("vendorId.id", "currency.code"). Values are
 * compared by meaning: an entity counts as its id, numbers by value (1 equals 1L and "1.0"),
 * a Boolean equals true/false, 1/0 and "true"/"false", dates by their instant. A missing value
 * equals only null, and takes part in no ordering (gt, le are false on it).
 */
public class Restriction {

	private enum Op { EQ, NE, GT, LE, IN, AND }

	private final Op op;
	private final String fieldId;
	private final Object value;
	private final Restriction[] parts;

	private Restriction(Op op, String fieldId, Object value, Restriction[] parts) {
		this.op = op;
		this.fieldId = fieldId;
		this.value = value;
		this.parts = parts;
	}

	public static Restriction eq(String fieldId, Object value) throws DataException {
		if (StringUtils.isEmpty(fieldId)) {
			throw new DataException("000001", "A restriction needs a field id.");
		}
		return new Restriction(Op.EQ, fieldId, value, null);
	}

	public static Restriction ne(String fieldId, Object value) {
		return new Restriction(Op.NE, fieldId, value, null);
	}

	public static Restriction gt(String fieldId, Object value) {
		return new Restriction(Op.GT, fieldId, value, null);
	}

	public static Restriction le(String fieldId, Object value) {
		return new Restriction(Op.LE, fieldId, value, null);
	}

	/** The field equals one of the values. */
	public static Restriction in(String fieldId, Object[] values) {
		return new Restriction(Op.IN, fieldId, values == null ? new Object[0] : values, null);
	}

	public static Restriction and(Restriction... restrictions) {
		return new Restriction(Op.AND, null, null, restrictions);
	}

	/**
	 * @return true when the document meets this condition.
	 */
	public boolean matches(DynamicEntity entity) {
		switch (op) {
		case AND:
			for (Restriction part : parts) {
				if (part != null && !part.matches(entity)) {
					return false;
				}
			}
			return true;
		case IN:
			Object actual = getValue(entity, fieldId);
			for (Object candidate : (Object[]) value) {
				if (same(actual, candidate)) {
					return true;
				}
			}
			return false;
		case EQ:
			return same(getValue(entity, fieldId), value);
		case NE:
			return !same(getValue(entity, fieldId), value);
		default:
			Integer cmp = compare(getValue(entity, fieldId), value);
			if (cmp == null) {
				return false;
			}
			int c = cmp.intValue();
			return op == Op.GT ? c > 0 : c <= 0;
		}
	}

	/**
	 * The value of a field, following dots into referenced entities; "id" of a reference held
	 * as a plain id string gives that string.
	 */
	public static Object getValue(DynamicEntity entity, String path) {
		Object current = entity;
		for (String part : StringUtils.split(path, '.')) {
			if (current instanceof DynamicEntity) {
				current = ((DynamicEntity) current).get(part);
			} else if (current instanceof String && "id".equals(part)) {
				return current;
			} else {
				return null;
			}
		}
		return current;
	}

	/** True when the two values mean the same (see the class comment). */
	public static boolean same(Object a, Object b) {
		a = plain(a);
		b = plain(b);
		if (a == null || b == null) {
			return a == b;
		}
		if (a instanceof Boolean || b instanceof Boolean) {
			Boolean x = toBoolean(a);
			Boolean y = toBoolean(b);
			return x != null && x.equals(y);
		}
		Integer cmp = compare(a, b);
		return cmp != null ? cmp.intValue() == 0 : a.toString().equals(b.toString());
	}

	/**
	 * Compares two values: numbers by value, dates by instant, else as text.
	 * @return null when either value is missing or they cannot be compared.
	 */
	public static Integer compare(Object a, Object b) {
		a = plain(a);
		b = plain(b);
		if (a == null || b == null) {
			return null;
		}
		if (a instanceof Date && b instanceof Date) {
			return Integer.valueOf(Long.compare(((Date) a).getTime(), ((Date) b).getTime()));
		}
		if (a instanceof Number || b instanceof Number) {
			BigDecimal x = toDecimal(a);
			BigDecimal y = toDecimal(b);
			return x == null || y == null ? null : Integer.valueOf(x.compareTo(y));
		}
		if (a instanceof Date || b instanceof Date || a instanceof Boolean || b instanceof Boolean) {
			return null;
		}
		return Integer.valueOf(a.toString().compareTo(b.toString()));
	}

	private static Object plain(Object value) {
		if (value instanceof DynamicEntity) {
			return ((DynamicEntity) value).getId();
		}
		if (value instanceof Collection) {
			return null;
		}
		return value;
	}

	private static Boolean toBoolean(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof Number) {
			return Boolean.valueOf(((Number) value).intValue() != 0);
		}
		String text = value.toString().trim();
		if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
			return Boolean.TRUE;
		}
		if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
			return Boolean.FALSE;
		}
		return null;
	}

	private static BigDecimal toDecimal(Object value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof Number) {
			return new BigDecimal(value.toString());
		}
		try {
			return new BigDecimal(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		if (parts != null) {
			return op + java.util.Arrays.toString(parts);
		}
		return fieldId + " " + op + " " + (value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : value);
	}
}

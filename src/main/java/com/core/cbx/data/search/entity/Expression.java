package com.core.cbx.data.search.entity;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Restriction;

/**
 * One extra condition that a form hands to a search view (e.g. a popup grid's "gridCriteria"):
 * field, operand, operator and operand type. {@link #toRestriction()} turns it into a
 * {@link Restriction}; {@link #matches(DynamicEntity)} checks a row.
 */
public class Expression {

	/** Operators. */
	public static final int OPERATOR_EQUAL = 11;
	public static final int OPERATOR_NOT_EQUAL = 12;
	public static final int OPERATOR_GREATER = 13;
	public static final int OPERATOR_GREATER_EQUAL = 14;
	public static final int OPERATOR_LESS = 15;
	public static final int OPERATOR_LESS_EQUAL = 16;

	/** Operand types: a field id of the row, or a static value written by toStaticOperandStr. */
	public static final int OPERAND_FIELD = 1;
	public static final int OPERAND_STATIC = 2;

	private final String fieldId;
	private final Object operand;
	private final int operator;
	private final int operandType;

	public Expression(String fieldId, Object operand, int operator, int operandType) {
		this.fieldId = fieldId;
		this.operand = operand;
		this.operator = operator;
		this.operandType = operandType;
	}

	/** A static operand as the expression text carries it: quoted, with quotes doubled. */
	public static String toStaticOperandStr(String value) {
		return "'" + StringUtils.replace(StringUtils.defaultString(value), "'", "''") + "'";
	}

	/** The value of a static operand (its quotes removed). */
	public Object getOperandValue() {
		if (operand instanceof String && operandType == OPERAND_STATIC) {
			String text = (String) operand;
			if (text.length() >= 2 && text.startsWith("'") && text.endsWith("'")) {
				return StringUtils.replace(text.substring(1, text.length() - 1), "''", "'");
			}
		}
		return operand;
	}

	public String getFieldId() {
		return fieldId;
	}

	public int getOperator() {
		return operator;
	}

	public int getOperandType() {
		return operandType;
	}

	/**
	 * @return the restriction of a static operand; an unknown operator counts as "equal".
	 */
	public Restriction toRestriction() throws DataException {
		Object value = getOperandValue();
		switch (operator) {
		case OPERATOR_NOT_EQUAL:
			return Restriction.ne(fieldId, value);
		case OPERATOR_GREATER:
			return Restriction.gt(fieldId, value);
		case OPERATOR_GREATER_EQUAL:
			return Restriction.ge(fieldId, value);
		case OPERATOR_LESS:
			return Restriction.lt(fieldId, value);
		case OPERATOR_LESS_EQUAL:
			return Restriction.le(fieldId, value);
		default:
			return Restriction.eq(fieldId, value);
		}
	}

	/** True when the row meets the expression; a field operand compares two fields of the row. */
	public boolean matches(DynamicEntity row) {
		Object left = Restriction.getValue(row, fieldId);
		Object right = operandType == OPERAND_FIELD ? Restriction.getValue(row, String.valueOf(operand))
				: getOperandValue();
		if (operator < OPERATOR_NOT_EQUAL || operator > OPERATOR_LESS_EQUAL) {
			return Restriction.same(left, right);
		}
		if (operator == OPERATOR_NOT_EQUAL) {
			return !Restriction.same(left, right);
		}
		Integer cmp = Restriction.compare(left, right);
		if (cmp == null) {
			return false;
		}
		int c = cmp.intValue();
		return operator == OPERATOR_GREATER ? c > 0 : operator == OPERATOR_GREATER_EQUAL ? c >= 0
				: operator == OPERATOR_LESS ? c < 0 : c <= 0;
	}
}

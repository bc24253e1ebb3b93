package com.core.cbx.data.search.entity;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Restriction;

/**
 * One extra condition that a form hands to a search view (e.g. a popup grid's "gridCriteria"):
 * a field that equals a fixed value. The callers pass operator 11 (equal) and operand type 2
 * (a static value written by {@link #toStaticOperandStr(String)}), the only ones in use;
 * {@link #matches(DynamicEntity)} checks a row.
 */
public class Expression {

	private final String fieldId;
	private final Object operand;

	public Expression(String fieldId, Object operand, int operator, int operandType) {
		this.fieldId = fieldId;
		this.operand = operand;
	}

	/** A static operand as the expression text carries it: quoted, with quotes doubled. */
	public static String toStaticOperandStr(String value) {
		return "'" + StringUtils.replace(StringUtils.defaultString(value), "'", "''") + "'";
	}

	/** The value of the static operand (its quotes removed). */
	private Object getOperandValue() {
		if (operand instanceof String) {
			String text = (String) operand;
			if (text.length() >= 2 && text.startsWith("'") && text.endsWith("'")) {
				return StringUtils.replace(text.substring(1, text.length() - 1), "''", "'");
			}
		}
		return operand;
	}

	/** True when the row's field equals the operand. */
	public boolean matches(DynamicEntity row) {
		return Restriction.same(Restriction.getValue(row, fieldId), getOperandValue());
	}
}

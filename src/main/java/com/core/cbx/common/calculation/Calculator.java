package com.core.cbx.common.calculation;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * BigDecimal arithmetic on the numbers that documents hold (Long, Integer, Double, BigDecimal).
 * A null operand counts as zero. Quotients keep 16 significant digits.
 */
public class Calculator {

	private static final MathContext DIVISION = MathContext.DECIMAL64;

	public BigDecimal add(Number a, Number b) {
		return toDecimal(a).add(toDecimal(b));
	}

	public BigDecimal subtract(Number a, Number b) {
		return toDecimal(a).subtract(toDecimal(b));
	}

	/**
	 * Multiplies two values; a value that is neither a number nor numeric text gives a
	 * CalculationException.
	 */
	public BigDecimal multiply(Object a, Object b) throws CalculationException {
		return toDecimal(a).multiply(toDecimal(b));
	}

	/**
	 * Divides a by b; dividing by zero throws ArithmeticException, so callers check the divisor.
	 */
	public BigDecimal divide(BigDecimal a, Number b) {
		BigDecimal quotient = toDecimal(a).divide(toDecimal(b), DIVISION).stripTrailingZeros();
		return quotient.scale() < 0 ? quotient.setScale(0) : quotient;
	}

	private static BigDecimal toDecimal(Number value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof Double || value instanceof Float) {
			return BigDecimal.valueOf(value.doubleValue());
		}
		if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return BigDecimal.valueOf(value.longValue());
		}
		return new BigDecimal(value.toString());
	}

	private static BigDecimal toDecimal(Object value) throws CalculationException {
		if (value == null || value instanceof Number) {
			return toDecimal((Number) value);
		}
		String text = value.toString().trim();
		if (text.length() == 0) {
			return BigDecimal.ZERO;
		}
		try {
			return new BigDecimal(text);
		} catch (NumberFormatException e) {
			throw new CalculationException("000001", "Not a number: " + text, e);
		}
	}
}

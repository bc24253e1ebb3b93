package com.core.cbx.calculation;

import com.core.cbx.common.calculation.Calculator;

/**
 * Gives the calculator that the order, quotation and cost calculations use.
 */
public final class CalculationHelper {

	private static final Calculator CALCULATOR = new Calculator();

	private CalculationHelper() {
	}

	public static Calculator getCalculator() {
		return CALCULATOR;
	}
}

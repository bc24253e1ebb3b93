package com.core.cbx.common.calculation;

/**
 * A failure of a calculation (an operand that is not a number, a missing rate); the id is the
 * error code.
 */
public class CalculationException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String id;

	public CalculationException(String id, String message, Exception cause) {
		super(message, cause);
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

/*
 * Signals that a validator could not run; validateDocument throws one with id 000001 when a
 * registered validator class cannot be instantiated.
 */
package com.core.cbx.validation;

import com.core.cbx.data.exception.DataException;

/**
 * A validator could not check its value.
 */
public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String id;

	public ValidationException(String id, String message, DataException cause) {
		super(message, cause);
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

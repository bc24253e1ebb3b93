package com.core.cbx.common.exception;

/**
 * A failure of the system rather than of the user's data.
 */
public class SystemException extends Exception {

	private static final long serialVersionUID = 1L;

	public SystemException(String message) {
		super(message);
	}

	public SystemException(String message, Throwable cause) {
		super(message, cause);
	}
}

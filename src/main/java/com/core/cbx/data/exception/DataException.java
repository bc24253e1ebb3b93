package com.core.cbx.data.exception;

/**
 * A failure to read or write documents; the id is the error code.
 */
public class DataException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String id;

	public DataException(String id, String message) {
		super(message);
		this.id = id;
	}

	public DataException(String id, String message, Throwable cause) {
		super(message, cause);
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

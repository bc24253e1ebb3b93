package com.core.cbx.trigger.exception;

/**
 * A failure of a trigger action; the id is the error code.
 */
public class TriggerActionException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String id;

	public TriggerActionException(String id, String message) {
		super(message);
		this.id = id;
	}

	public TriggerActionException(String id, String message, Exception cause) {
		super(message, cause);
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

package com.core.cbx.ui.exception;

import com.core.cbx.action.exception.ActionException;

/**
 * A failure shown to the user; the id is the error code or the message key.
 */
public class UIException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String id;

	public UIException(String id) {
		super(id);
		this.id = id;
	}

	public UIException(String id, ActionException cause) {
		super(cause == null ? id : cause.getMessage(), cause);
		this.id = id;
	}

	public UIException(String id, String message, ActionException cause) {
		super(message, cause);
		this.id = id;
	}

	public UIException(String id, String message, Throwable cause) {
		super(message, cause);
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

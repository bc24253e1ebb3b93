package com.core.cbx.action.exception;

import java.io.Serializable;

/**
 * A failure of an action. The id is the error code (see ExceptionConstants); the detail is
 * a message or the cause.
 */
public class ActionException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String id;

	public ActionException(String id) {
		super(id);
		this.id = id;
	}

	public ActionException(String id, Serializable detail) {
		super(detail instanceof Throwable ? ((Throwable) detail).getMessage() : String.valueOf(detail),
				detail instanceof Throwable ? (Throwable) detail : null);
		this.id = id;
	}

	public ActionException(String id, String message, Exception cause) {
		super(message, cause);
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

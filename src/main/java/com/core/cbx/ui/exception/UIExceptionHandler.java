/*
 * Converts a caught exception into a UIException for the user; a UIException is returned as it is,
 * while any other exception is logged and then wrapped.
 */
package com.core.cbx.ui.exception;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;

/**
 * Turns a caught exception into the UIException that the caller throws to the user.
 */
public class UIExceptionHandler {

	private static final UIExceptionHandler INSTANCE = new UIExceptionHandler();

	private final CNTLogger logger = LogFactory.getLogger(UIExceptionHandler.class);

	public static UIExceptionHandler getInstance() {
		return INSTANCE;
	}

	public UIException handle(Exception e) {
		if (e instanceof UIException) {
			return (UIException) e;
		}
		// Logged here, before wrapping, so the stack trace is kept even when the user is shown
		// only the message.
		logger.error(null, e.getMessage(), e);
		if (e instanceof ActionException) {
			ActionException ae = (ActionException) e;
			return new UIException(ae.getId(), ae.getMessage(), ae);
		}
		// Any other exception takes its simple class name as the id, e.g. IllegalStateException.
		return new UIException(e.getClass().getSimpleName(), e.getMessage(), e);
	}
}

/*
 * Wraps a java.util.logging Logger named after the given class, with debug at FINE, info at INFO,
 * warn at WARNING and error at SEVERE; the warn and error forms put the id in front of the
 * message.
 */
package com.core.cbx.common.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The project's logger, written on java.util.logging. The two-string forms take an id (an
 * error code or a document id) and the message.
 */
public class CNTLogger {

	private final Logger logger;

	protected CNTLogger(Class<?> clazz) {
		this.logger = Logger.getLogger(clazz.getName());
	}

	/**
	 * Lets callers skip building debug text when FINE is off.
	 */
	public boolean isDebugEnable() {
		return logger.isLoggable(Level.FINE);
	}

	public void debug(String message) {
		logger.fine(message);
	}

	public void info(String message) {
		logger.info(message);
	}

	public void info(String message, Exception e) {
		logger.log(Level.INFO, message, e);
	}

	public void warn(String id, String message) {
		logger.warning(format(id, message));
	}

	public void warn(String id, String message, Exception e) {
		logger.log(Level.WARNING, format(id, message), e);
	}

	public void error(String id, String message) {
		logger.severe(format(id, message));
	}

	public void error(String id, String message, Exception e) {
		logger.log(Level.SEVERE, format(id, message), e);
	}

	/**
	 * A null id leaves the message bare; otherwise id E1 and message Failed give "[E1] Failed".
	 */
	private static String format(String id, String message) {
		return id == null ? message : "[" + id + "] " + message;
	}
}

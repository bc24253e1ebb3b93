package com.core.cbx.common.logging;

/**
 * Gives the logger of a class.
 */
public class LogFactory {

	private LogFactory() {
	}

	public static CNTLogger getLogger(Class<?> clazz) {
		return new CNTLogger(clazz);
	}
}

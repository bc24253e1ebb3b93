package com.core.cbx.util;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.conf.service.SystemConfigManager;

/**
 * Formats used inside the program.
 */
public final class FormatUtil {

	/** The date-time pattern used when the setting does not give one. */
	public static final String DEFAULT_INTERNAL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private FormatUtil() {
	}

	/** @return the date-time pattern (java.text.SimpleDateFormat) of setting format.internal.datetime. */
	public static String getInternalDateTimeFormat() {
		return StringUtils.defaultIfBlank(SystemConfigManager.getInstance().getConfigValue("format.internal.datetime"),
				DEFAULT_INTERNAL_DATE_TIME_FORMAT);
	}
}

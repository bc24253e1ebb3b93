package com.core.cbx.util;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.conf.service.SystemConfigManager;

/**
 * Addresses of the program as users reach it.
 */
public final class UrlUtil {

	private UrlUtil() {
	}

	/** @return the setting server.url without a trailing "/", e.g. http://localhost:8080. */
	public static String getServerUrl() {
		String url = StringUtils.defaultIfBlank(SystemConfigManager.getInstance().getConfigValue("server.url"),
				"http://localhost:8080");
		return StringUtils.removeEnd(url, "/");
	}
}

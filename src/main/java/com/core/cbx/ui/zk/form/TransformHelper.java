package com.core.cbx.ui.zk.form;

import org.apache.commons.lang.StringUtils;

/**
 * Sizes of popup windows: "S", "M" and "L" name the standard sizes; any other value is a size of
 * its own and kept.
 */
public class TransformHelper {

	private TransformHelper() {
	}

	public static String handlePopupWinWidth(String size) {
		return handle(size, "40%", "60%", "85%");
	}

	public static String handlePopupWinHeight(String size) {
		return handle(size, "40%", "60%", "85%");
	}

	private static String handle(String size, String small, String medium, String large) {
		if (StringUtils.isEmpty(size) || "M".equalsIgnoreCase(size)) {
			return medium;
		}
		if ("S".equalsIgnoreCase(size)) {
			return small;
		}
		if ("L".equalsIgnoreCase(size)) {
			return large;
		}
		return size;
	}
}

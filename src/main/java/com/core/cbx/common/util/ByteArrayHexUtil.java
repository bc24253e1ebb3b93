package com.core.cbx.common.util;

/**
 * Writes bytes as hexadecimal text.
 */
public class ByteArrayHexUtil {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	private ByteArrayHexUtil() {
	}

	public static String byte2hex(byte[] bytes) {
		StringBuilder text = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			text.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
		}
		return text.toString();
	}
}

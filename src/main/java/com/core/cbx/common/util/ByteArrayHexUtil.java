package com.core.cbx.common.util;

/**
 * Writes bytes as hexadecimal text, and reads them back.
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

	/** The bytes of hexadecimal text (two digits a byte). */
	public static byte[] hex2byte(String text) {
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}

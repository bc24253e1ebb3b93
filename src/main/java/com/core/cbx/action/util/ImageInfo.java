package com.core.cbx.action.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tells an image's format from its first bytes: jpeg, png, gif or bmp ("" when unknown).
 */
public class ImageInfo {

	private String formatName = "";

	/** Reads the start of the stream (the caller closes it). */
	public void setInput(InputStream in) throws IOException {
		byte[] head = new byte[8];
		int n = 0;
		int read;
		while (n < head.length && (read = in.read(head, n, head.length - n)) > 0) {
			n += read;
		}
		formatName = detect(head, n);
	}

	public String getFormatName() {
		return formatName;
	}

	private static String detect(byte[] b, int n) {
		if (n >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
			return "jpeg";
		}
		if (n >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
			return "png";
		}
		if (n >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
			return "gif";
		}
		if (n >= 2 && b[0] == 'B' && b[1] == 'M') {
			return "bmp";
		}
		return "";
	}
}

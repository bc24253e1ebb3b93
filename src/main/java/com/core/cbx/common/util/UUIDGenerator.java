package com.core.cbx.common.util;

import java.util.UUID;

/**
 * Makes the ids of new documents and rows.
 */
public class UUIDGenerator {

	private UUIDGenerator() {
	}

	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}

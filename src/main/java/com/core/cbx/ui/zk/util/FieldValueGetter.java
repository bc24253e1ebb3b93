package com.core.cbx.ui.zk.util;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Reads a field of a document by path: "vendorId.id" reads the field "id" of the record held in
 * "vendorId".
 */
public final class FieldValueGetter {

	private FieldValueGetter() {
	}

	/**
	 * @return the value at the path, or null when a step on the way is missing or not a record
	 */
	public static Object getEntityFieldValue(Map<String, Object> entity, String path) {
		if (entity == null || StringUtils.isEmpty(path)) {
			return null;
		}
		Object value = entity;
		for (String step : StringUtils.split(path, '.')) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(step);
		}
		return value;
	}
}

/*
 * Passes definition lookups through to EntityDefManager and tells whether a field type names a
 * date or a timestamp field.
 */
package com.core.cbx.data.def;

import com.core.cbx.data.def.entity.EntityDefinition;

/**
 * Entity definitions and field types, as {@link EntityDefManager} reads them.
 */
public final class EntityDefModel {

	public static final String FIELD_TYPE_DATE = "Date";
	public static final String FIELD_TYPE_TIMESTAMP = "Timestamp";

	private EntityDefModel() {
	}

	public static EntityDefinition getLatestEntityDefinition(String entityName) {
		return EntityDefManager.getLatestEntityDefinition(entityName);
	}

	/**
	 * Case is ignored, so "date" also counts, and String.valueOf turns a null type into the text
	 * "null", so null gives false.
	 */
	public static boolean isDateFieldType(Object fieldType) {
		return FIELD_TYPE_DATE.equalsIgnoreCase(String.valueOf(fieldType));
	}

	public static boolean isTimestampFieldType(Object fieldType) {
		return FIELD_TYPE_TIMESTAMP.equalsIgnoreCase(String.valueOf(fieldType));
	}
}

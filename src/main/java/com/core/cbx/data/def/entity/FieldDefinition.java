package com.core.cbx.data.def.entity;

/**
 * One field of an entity definition: its id, type (String, Number, Decimal, Boolean, Date,
 * Timestamp, Entity, Collection, Codelist) and, for Entity, Collection and Codelist fields,
 * the entity or code list it holds.
 */
public class FieldDefinition {

	private final String fieldId;
	private final String fieldType;
	private final String entityLookup;

	public FieldDefinition(String fieldId, String fieldType, String entityLookup) {
		this.fieldId = fieldId;
		this.fieldType = fieldType;
		this.entityLookup = entityLookup;
	}

	public String getFieldId() {
		return fieldId;
	}

	public String getFieldType() {
		return fieldType;
	}

	/** The entity (or code list) the field holds; null for a plain value. */
	public String getEntityLookup() {
		return entityLookup;
	}
}

package com.core.cbx.data.def.entity;

import java.util.Collections;
import java.util.List;

/**
 * The definition of an entity: its name, version and the defined fields.
 */
public class EntityDefinition {

	private final String entityName;
	private final int entityVersion;
	private final List<FieldDefinition> fieldDefinitions;

	public EntityDefinition(String entityName, int entityVersion, List<FieldDefinition> fieldDefinitions) {
		this.entityName = entityName;
		this.entityVersion = entityVersion;
		this.fieldDefinitions = Collections.unmodifiableList(fieldDefinitions);
	}

	public String getEntityName() {
		return entityName;
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public List<FieldDefinition> getFieldDefinitions() {
		return fieldDefinitions;
	}

	/** @return the field of that id, or null. */
	public FieldDefinition getFieldDefinition(String fieldId) {
		for (FieldDefinition field : fieldDefinitions) {
			if (field.getFieldId().equals(fieldId)) {
				return field;
			}
		}
		return null;
	}
}

package com.core.cbx.action.entity;

/**
 * Names one stored document or row: its id, entity name and entity (definition) version.
 */
public class ReferenceInfo {

	private final String id;

	private final String entityName;

	private final String entityVersion;

	public ReferenceInfo(String id, String entityName, String entityVersion) {
		this.id = id;
		this.entityName = entityName;
		this.entityVersion = entityVersion;
	}

	public String getId() {
		return id;
	}

	public String getEntityName() {
		return entityName;
	}

	public String getEntityVersion() {
		return entityVersion;
	}

	@Override
	public String toString() {
		return entityName + "(" + entityVersion + ")#" + id;
	}
}

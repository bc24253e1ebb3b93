package com.core.cbx.data.entity;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import com.core.cbx.common.type.DateTime;

/**
 * One document or child row: its fields by id (child collections as lists of DynamicEntity),
 * with the entity name, version and the new / deleted state.
 */
public interface DynamicEntity extends Map<String, Object> {

	String getId();

	void setId(String id);

	String getEntityName();

	Integer getEntityVersion();

	/** The document's revision, raised on each save. */
	Long getVersion();

	/** The document's reference number (its number field, else its code or name, else its id). */
	String getReference();

	String getString(String fieldId);

	String getString(String fieldId, String defaultValue);

	BigDecimal getBigDecimal(String fieldId);

	BigDecimal getBigDecimal(String fieldId, BigDecimal defaultValue);

	boolean getBoolean(String fieldId);

	boolean getBoolean(String fieldId, Boolean defaultValue);

	Long getLong(String fieldId);

	Long getLong(String fieldId, Long defaultValue);

	DateTime getDateTime(String fieldId);

	DynamicEntity getEntity(String fieldId);

	/** The child collection of a field; an empty one is created when there is none. */
	Collection<DynamicEntity> getEntityCollection(String fieldId);

	void putValue(String fieldId, Object value);

	/** Values a field had before it was changed in this entity. */
	Map<String, Object> getOriginalValueMap();

	/** Fields changed in this entity, with their new values. */
	Map<String, Object> getModifiedValueMap();

	boolean isNewEntity();

	void setNewEnity();

	boolean isDeletedEntity();

	void setDeletedEntity();

	void setUnDeleted();

	/** True when the entity was loaded with all its fields and children. */
	boolean isFullEntity();

	boolean isFullEntityModified();

	DynamicEntity clone();
}

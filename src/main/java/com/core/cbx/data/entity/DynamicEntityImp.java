/*
 * Holds one entity's fields in insertion order, with typed getters that convert what is stored
 * (text to numbers or booleans, Date to DateTime, a child entity to its id). Every put goes
 * through one override that records changes while the entity is new or tracking. Tracking starts
 * with setFullEntity(true), which also clears the recorded changes, so fields loaded before that
 * call count as unchanged. clone makes a deep copy of the field graph that keeps shared rows
 * shared.
 */
package com.core.cbx.data.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.type.DateTime;

/**
 * The map behind each DynamicEntity. A change to a field of a stored entity, and every field set
 * on a new entity, is recorded in the original and modified value maps.
 */
public class DynamicEntityImp extends LinkedHashMap<String, Object> implements DynamicEntity {

	private static final long serialVersionUID = 1L;

	/** Fields that name a document's reference, in the order they are tried. */
	private static final String[] REFERENCE_SUFFIXES = {"No", "Code", "Name"};

	/** The fields that give the reference of an entity without its own number field. */
	private static final String[] REFERENCE_FIELDS = {"refNo", "code", "name"};

	private final String entityName;
	private final Integer entityVersion;
	private boolean newEntity;
	private boolean deletedEntity;
	private boolean fullEntity;
	/**
	 * Set only by setFullEntity and carried over by clone. A new entity records changes even while
	 * this is false.
	 */
	private boolean tracking;
	private final Map<String, Object> originalValueMap = new LinkedHashMap<String, Object>();
	private final Map<String, Object> modifiedValueMap = new LinkedHashMap<String, Object>();

	public DynamicEntityImp(String entityName, Integer entityVersion) {
		this.entityName = entityName;
		// A null version is stored as 1.
		this.entityVersion = entityVersion == null ? Integer.valueOf(1) : entityVersion;
	}

	@Override
	public Object put(String key, Object value) {
		Object old = super.put(key, value);
		// Nothing is recorded unless the value really differs, so putting the same value again
		// leaves both maps as they are.
		if ((tracking || newEntity) && !equal(old, value)) {
			// The first old value is kept: a field set from 1 to 2 and then to 3 keeps original 1
			// and modified 3. Setting it back to 1 still leaves the entry in both maps.
			if (!originalValueMap.containsKey(key)) {
				originalValueMap.put(key, old);
			}
			modifiedValueMap.put(key, value);
		}
		return old;
	}

	private static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public void putValue(String fieldId, Object value) {
		put(fieldId, value);
	}

	public String getId() {
		return getString("id");
	}

	public void setId(String id) {
		put("id", id);
	}

	public String getEntityName() {
		return entityName;
	}

	public Integer getEntityVersion() {
		return entityVersion;
	}

	public Long getVersion() {
		return getLong("version");
	}

	/**
	 * For entity "Vpo" the fields vpoNo, vpoCode and vpoName are tried, then refNo, code and name,
	 * then the id; the first non-empty value wins.
	 */
	public String getReference() {
		String base = StringUtils.uncapitalize(entityName);
		for (String suffix : REFERENCE_SUFFIXES) {
			String value = getString(base + suffix);
			if (StringUtils.isNotEmpty(value)) {
				return value;
			}
		}
		for (String field : REFERENCE_FIELDS) {
			if (StringUtils.isNotEmpty(getString(field))) {
				return getString(field);
			}
		}
		return getId();
	}

	public String getString(String fieldId) {
		Object value = get(fieldId);
		if (value == null) {
			return null;
		}
		if (value instanceof DynamicEntity) {
			return ((DynamicEntity) value).getId();
		}
		return value.toString();
	}

	public String getString(String fieldId, String defaultValue) {
		String value = getString(fieldId);
		return value == null ? defaultValue : value;
	}

	public BigDecimal getBigDecimal(String fieldId) {
		Object value = get(fieldId);
		if (value == null || value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		// Text is trimmed and blank text gives null; text that is not a number makes the
		// BigDecimal constructor throw NumberFormatException.
		String text = value.toString().trim();
		return text.length() == 0 ? null : new BigDecimal(text);
	}

	public BigDecimal getBigDecimal(String fieldId, BigDecimal defaultValue) {
		BigDecimal value = getBigDecimal(fieldId);
		return value == null ? defaultValue : value;
	}

	public boolean getBoolean(String fieldId) {
		return getBoolean(fieldId, Boolean.FALSE);
	}

	public boolean getBoolean(String fieldId, Boolean defaultValue) {
		Object value = get(fieldId);
		if (value == null) {
			// A null default counts as false.
			return defaultValue != null && defaultValue.booleanValue();
		}
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		// Any text other than "true", in any case, gives false.
		return Boolean.parseBoolean(value.toString().trim());
	}

	public Long getLong(String fieldId) {
		Object value = get(fieldId);
		if (value == null || value instanceof Long) {
			return (Long) value;
		}
		if (value instanceof Number) {
			return Long.valueOf(((Number) value).longValue());
		}
		String text = value.toString().trim();
		// Going through BigDecimal lets decimal text pass, with the fraction cut off: "12.7" gives
		// 12.
		return text.length() == 0 ? null : Long.valueOf(new BigDecimal(text).longValue());
	}

	public Long getLong(String fieldId, Long defaultValue) {
		Long value = getLong(fieldId);
		return value == null ? defaultValue : value;
	}

	public DateTime getDateTime(String fieldId) {
		Object value = get(fieldId);
		if (value instanceof Date) {
			return new DateTime(((Date) value).getTime());
		}
		// Any other non-null value type makes this cast throw ClassCastException.
		return (DateTime) value;
	}

	public DynamicEntity getEntity(String fieldId) {
		return (DynamicEntity) get(fieldId);
	}

	@SuppressWarnings("unchecked")
	public Collection<DynamicEntity> getEntityCollection(String fieldId) {
		Object value = get(fieldId);
		if (value == null) {
			List<DynamicEntity> list = new ArrayList<DynamicEntity>();
			// super.put stores the new list without recording a change. Later calls return this
			// same list, so rows added to it stay in the entity.
			super.put(fieldId, list);
			return list;
		}
		return (Collection<DynamicEntity>) value;
	}

	public Map<String, Object> getOriginalValueMap() {
		return originalValueMap;
	}

	public Map<String, Object> getModifiedValueMap() {
		return modifiedValueMap;
	}

	public boolean isNewEntity() {
		return newEntity;
	}

	public void setNewEnity() {
		newEntity = true;
		deletedEntity = false;
	}

	public boolean isDeletedEntity() {
		return deletedEntity;
	}

	public void setDeletedEntity() {
		deletedEntity = true;
	}

	public void setUnDeleted() {
		deletedEntity = false;
	}

	public boolean isFullEntity() {
		return fullEntity;
	}

	/**
	 * Marks the entity as loaded whole from the store: from now on, changes are tracked.
	 */
	public void setFullEntity(boolean fullEntity) {
		this.fullEntity = fullEntity;
		// Changes recorded so far are dropped, and passing false also turns tracking off.
		this.newEntity = false;
		this.tracking = fullEntity;
		originalValueMap.clear();
		modifiedValueMap.clear();
	}

	public boolean isFullEntityModified() {
		return !modifiedValueMap.isEmpty();
	}

	/**
	 * A deep copy: child entities and collections of entities are copied too, and an entity met
	 * twice in the document (a row of a collection that another row refers to) is copied once, so
	 * the copy shares it the same way. The copy is neither new nor deleted and has no modified values.
	 */
	@Override
	public DynamicEntity clone() {
		return copyOf(this, new IdentityHashMap<DynamicEntity, DynamicEntity>());
	}

	private static DynamicEntity copyOf(DynamicEntity entity, Map<DynamicEntity, DynamicEntity> copies) {
		DynamicEntity done = copies.get(entity);
		if (done != null) {
			return done;
		}
		// A copy made by another class's own clone is not entered in the identity map.
		if (!(entity instanceof DynamicEntityImp)) {
			return entity.clone();
		}
		DynamicEntityImp source = (DynamicEntityImp) entity;
		DynamicEntityImp copy = new DynamicEntityImp(source.entityName, source.entityVersion);
		copy.fullEntity = source.fullEntity;
		// The copy is registered before its fields are copied, so a field leading back to this
		// entity gets the copy instead of recursing without end.
		copies.put(entity, copy);
		for (Map.Entry<String, Object> entry : source.entrySet()) {
			// The fresh copy is neither new nor tracking yet, so these puts record nothing.
			// Tracking is switched on only afterwards.
			copy.put(entry.getKey(), copyValue(entry.getValue(), copies));
		}
		copy.tracking = source.tracking;
		return copy;
	}

	@SuppressWarnings("unchecked")
	private static Object copyValue(Object value, Map<DynamicEntity, DynamicEntity> copies) {
		if (value instanceof DynamicEntity) {
			return copyOf((DynamicEntity) value, copies);
		}
		// Any collection becomes an ArrayList in which entities are copied and other items are
		// shared.
		if (value instanceof Collection) {
			List<Object> list = new ArrayList<Object>();
			for (Object item : (Collection<Object>) value) {
				list.add(copyValue(item, copies));
			}
			return list;
		}
		// Other values, such as strings, numbers and dates, are shared with the source rather than
		// copied.
		return value;
	}
}

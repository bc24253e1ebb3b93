package com.core.cbx.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.def.CustomFieldDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.security.AuthenticationUtil;

/**
 * Keeps the rows of a data list type (one per custom field of the entity it applies to) in step
 * with the custom field definition of that entity: the stored "CustomFieldDef" document of the
 * user's domain and the entity, whose rows "customFields" hold lineNo, fieldId and fieldType.
 */
public final class CustomFieldActionHelper {

	private static final CNTLogger LOGGER = LogFactory.getLogger(CustomFieldActionHelper.class);

	private CustomFieldActionHelper() {
	}

	/**
	 * When the data list type is applied to another entity: its rows become those of that
	 * entity's custom fields (rows of other fields are marked deleted), new rows made by the
	 * given new-document action, not enabled and not mandatory.
	 */
	@SuppressWarnings("rawtypes")
	public static void addNewCustFieldDefItems(DynamicEntity doc, String entityName, NewDocAction newDocAction) {
		Map<String, String> mapper = new HashMap<String, String>();
		for (String field : new String[] {"lineNo", "fieldId", "fieldType"}) {
			mapper.put(field, field);
		}
		Map<String, Object> defaults = new HashMap<String, Object>();
		defaults.put("enabled", Boolean.FALSE);
		defaults.put("mandatory", Boolean.FALSE);
		addCustFieldItems(doc, entityName, "dataListTypeItems", "DataListTypeItem", mapper, defaults, newDocAction, true);
	}

	/**
	 * Adds a row for each custom field of the entity that has none yet.
	 * @param mapper field of the definition row to field of the new row
	 * @param newDocAction makes the new rows (null: plain new rows)
	 * @param removeOthers whether rows of fields the entity does not define are marked deleted
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	static void addCustFieldItems(DynamicEntity doc, String entityName, String collectionId, String childEntity,
			Map<String, String> mapper, Map<String, Object> defaults, NewDocAction newDocAction, boolean removeOthers) {
		List<DynamicEntity> fields = getCustomFields(entityName);
		Set<String> fieldIds = new HashSet<String>();
		for (DynamicEntity field : fields) {
			fieldIds.add(field.getString("fieldId"));
		}
		Collection<DynamicEntity> items = doc.getEntityCollection(collectionId);
		Set<String> present = new HashSet<String>();
		for (DynamicEntity item : items) {
			if (item.isDeletedEntity()) {
				continue;
			}
			if (removeOthers && !fieldIds.contains(item.getString("fieldId"))) {
				item.setDeletedEntity();
			} else {
				present.add(item.getString("fieldId"));
			}
		}
		for (DynamicEntity field : fields) {
			if (present.contains(field.getString("fieldId"))) {
				continue;
			}
			DynamicEntity item;
			if (newDocAction != null) {
				NewDoc newDoc = new NewDoc(childEntity, doc);
				try {
					newDocAction.execute(newDoc);
				} catch (ActionException e) {
					LOGGER.warn(e.getId(), "Cannot make a new " + childEntity, e);
					continue;
				}
				item = newDoc.getDoc();
			} else {
				item = new DynamicEntityImp(childEntity, doc.getEntityVersion());
				item.setNewEnity();
			}
			for (Map.Entry<String, String> map : mapper.entrySet()) {
				item.putValue(map.getValue(), field.get(map.getKey()));
			}
			for (Map.Entry<String, Object> value : defaults.entrySet()) {
				item.putValue(value.getKey(), value.getValue());
			}
			items.add(item);
		}
	}

	private static List<DynamicEntity> getCustomFields(String entityName) {
		DynamicEntity def = CustomFieldDefManager.getCustomFieldDef(AuthenticationUtil.getUserCurrentDomainId(), entityName);
		List<DynamicEntity> fields = new ArrayList<DynamicEntity>();
		if (def == null) {
			LOGGER.debug("No custom fields defined for " + entityName);
			return fields;
		}
		for (DynamicEntity field : def.getEntityCollection("customFields")) {
			if (!field.isDeletedEntity()) {
				fields.add(field);
			}
		}
		return fields;
	}
}

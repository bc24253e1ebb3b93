package com.core.cbx.data.def;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

/**
 * The custom field definitions of a domain: stored "CustomFieldDef" documents (fields domainId,
 * entityName, and the definition itself, with createdOn / updatedOn).
 */
public final class CustomFieldDefManager {

	private CustomFieldDefManager() {
	}

	/**
	 * @return the custom field definition of the entity in the domain, or null when there is none.
	 */
	public static DynamicEntity getCustomFieldDef(String domainId, String entityName) {
		try {
			Criterion criterion = new Criterion("CustomFieldDef");
			criterion.addRestriction(Restriction.eq("domainId", domainId));
			criterion.addRestriction(Restriction.eq("entityName", entityName));
			return DynamicEntityModel.findUniqueBy(criterion, Boolean.FALSE);
		} catch (DataException e) {
			throw new IllegalStateException("Cannot load custom field definition of " + entityName
					+ " in domain " + domainId, e);
		}
	}
}

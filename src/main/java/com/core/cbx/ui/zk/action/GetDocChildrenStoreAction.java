/*
 * Returns the list held in a named field of the form's datasource, and stores a new empty list
 * there when the field holds none.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.util.FieldValueGetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Get Doc Children Store Action Implementation.
 *
 */
public class GetDocChildrenStoreAction implements UIAction {

	public Object execute(Map<String, Object> actContext) {
		BaseFormComposer composer = (BaseFormComposer) actContext.get("$composer");
		String field = (String) actContext.get("field");
		// A missing field name or composer returns null instead of a list.
		if (field == null || composer == null) {
			return null;
		}

		Object val = FieldValueGetter.getEntityFieldValue(composer.getDatasource(), field);
		if (null != val && val instanceof List) {
			return val;
		} else {
			List<DynamicEntity> ddstore = new ArrayList<DynamicEntity>();
			composer.getDatasource().put(field, ddstore);
			return ddstore;
		}
	}

}

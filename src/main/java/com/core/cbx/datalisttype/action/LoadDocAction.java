/*
 * Supplies the settings that the custom-field document load uses for data list types. Items are
 * DataListTypeItem children stored in dataListTypeItems, and three item fields are copied under
 * their own names. Enabled and mandatory default to false, and the target entity is chosen from
 * the document's applyToEntity value.
 */
package com.core.cbx.datalisttype.action;

import com.core.cbx.action.CustFieldLoadDocAction;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

public class LoadDocAction extends CustFieldLoadDocAction {

	@Override
	protected String getChildEntityName() {	
		return "DataListTypeItem";
	}
	
	@Override
	protected String getCollectionFieldName() {		
		return "dataListTypeItems";
	}

	@Override
	protected Map<String, String> getFieldsNameMapper() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("lineNo", "lineNo");
		map.put("fieldId", "fieldId");
		map.put("fieldType", "fieldType");
		
		return map;
	}
	
	@Override
	protected Map<String, Object> setDefaultFieldsValue() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("enabled", Boolean.FALSE);
		map.put("mandatory", Boolean.FALSE);

		return map;
	}

	@Override
	protected String getApplyToEntityName(DynamicEntity doc){
		String[] entityNames = new String[]{"AprvProfile","Codelist","Hcl","Lookup"};
		// applyToEntity is 1-based: "2" gives index 1, Codelist, while a missing or non-numeric
		// value becomes -1, then -2 here, so null is returned.
		int applyTo = NumberUtils.toInt(doc.getString("applyToEntity"), -1) - 1;
		String entityName = null;
		if (applyTo>=0) entityName = entityNames[applyTo];
		return entityName;
	}
}

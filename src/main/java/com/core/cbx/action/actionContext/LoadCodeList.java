package com.core.cbx.action.actionContext;

import java.util.Map;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Reads the codes of a code list (in effect now, for the document's domain) that have the given
 * field values; the result "result" is a list of Codelist rows.
 */
public class LoadCodeList extends BaseActionContext {

	private final String codelistName;

	private final DynamicEntity parentEntity;

	private final Map<String, Object> equalMap;

	public LoadCodeList(String codelistName, DynamicEntity doc, DynamicEntity parentEntity, Map<String, Object> equalMap) {
		super(doc);
		this.codelistName = codelistName;
		this.parentEntity = parentEntity;
		this.equalMap = equalMap;
	}

	public String getCodelistName() {
		return codelistName;
	}

	public DynamicEntity getParentEntity() {
		return parentEntity;
	}

	public Map<String, Object> getEqualMap() {
		return equalMap;
	}
}

package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;

/**
 * Asks the module of an entity; the result "result" is the module code.
 */
public class GetModuleCodeByEntityName extends BaseActionContext {

	private final String entityName;

	public GetModuleCodeByEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getEntityName() {
		return entityName;
	}
}

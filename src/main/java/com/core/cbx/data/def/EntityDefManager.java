package com.core.cbx.data.def;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.exception.DataException;

/**
 * Answers what callers ask of the entity definitions.
 */
public class EntityDefManager {

	private EntityDefManager() {
	}

	public static String getModuleCodeByEntityName(String entityName) throws DataException {
		return StringUtils.uncapitalize(entityName);
	}
}

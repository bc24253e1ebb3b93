package com.core.cbx.imp;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.workerAction.ImportWorkerAction;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;

/**
 * Finds a module's pre-import step: com.core.cbx.&lt;module code, lower-cased&gt;.workerAction.PreImportWorkerAction.
 */
public class PreImportWorkerActionLoader {

	private static final CNTLogger LOGGER = LogFactory.getLogger(PreImportWorkerActionLoader.class);

	private PreImportWorkerActionLoader() {
	}

	/**
	 * A new instance of the module's pre-import action, or null when the module has none. The
	 * domain is taken for a per-domain choice; all domains share the module's class here.
	 */
	public static ImportWorkerAction getPreImportWorkerAction(String domainId, String moduleId) {
		if (StringUtils.isEmpty(moduleId)) {
			return null;
		}
		String className = "com.core.cbx." + moduleId.toLowerCase() + ".workerAction.PreImportWorkerAction";
		try {
			Class<?> clazz = Class.forName(className);
			if (!ImportWorkerAction.class.isAssignableFrom(clazz)) {
				return null;
			}
			return (ImportWorkerAction) clazz.newInstance();
		} catch (ClassNotFoundException e) {
			return null;
		} catch (Exception e) {
			LOGGER.warn("WARN", "Cannot create the pre-import action " + className + " (domain " + domainId + ")", e);
			return null;
		}
	}
}

package com.core.cbx.data.def;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.def.entity.EntityDefinition;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.exception.DataException;

/**
 * Answers what callers ask of the entity definitions, from the data file entitydef.properties:
 * <ul>
 * <li>module.&lt;moduleCode&gt;=&lt;main entity&gt; [other entities of the module]: an entity
 * belongs to the module that lists it, else to the module whose main entity name is the longest
 * start of its name ("VpoItem" to vpo, "VpoAckItem" to vpoAck), else to its own name with a
 * small first letter;</li>
 * <li>version.&lt;Entity&gt;=&lt;latest definition version&gt; (default 1);</li>
 * <li>field.&lt;Entity&gt;.&lt;fieldId&gt;=&lt;type&gt;[ &lt;entity or code list held&gt;]: the fields
 * that callers read from a definition.</li>
 * </ul>
 */
public final class EntityDefManager {

	/** The data file on the classpath. */
	public static final String DEF_FILE = "entitydef.properties";

	/** Module code by main entity name. */
	private static final Map<String, String> MODULE_BY_MAIN = new LinkedHashMap<String, String>();
	/** Main entity name by module code. */
	private static final Map<String, String> MAIN_BY_MODULE = new LinkedHashMap<String, String>();
	/** Module code of the entities listed after a main entity. */
	private static final Map<String, String> MODULE_BY_LISTED = new LinkedHashMap<String, String>();
	private static final Map<String, Integer> VERSIONS = new LinkedHashMap<String, Integer>();
	private static final Map<String, List<FieldDefinition>> FIELDS = new LinkedHashMap<String, List<FieldDefinition>>();

	static {
		Properties props = SystemConfigManager.loadProperties(DEF_FILE);
		for (String key : new TreeSet<String>(props.stringPropertyNames())) {
			String[] values = StringUtils.split(props.getProperty(key).trim());
			if (key.startsWith("module.") && values.length > 0) {
				String module = key.substring("module.".length());
				MAIN_BY_MODULE.put(module, values[0]);
				MODULE_BY_MAIN.put(values[0], module);
				for (int i = 1; i < values.length; i++) {
					MODULE_BY_LISTED.put(values[i], module);
				}
			} else if (key.startsWith("version.")) {
				VERSIONS.put(key.substring("version.".length()), Integer.valueOf(values[0]));
			} else if (key.startsWith("field.") && values.length > 0) {
				String entityName = StringUtils.substringBefore(key.substring("field.".length()), ".");
				String fieldId = StringUtils.substringAfter(key.substring("field.".length()), ".");
				List<FieldDefinition> fields = FIELDS.get(entityName);
				if (fields == null) {
					fields = new ArrayList<FieldDefinition>();
					FIELDS.put(entityName, fields);
				}
				fields.add(new FieldDefinition(fieldId, values[0], values.length > 1 ? values[1] : null));
			}
		}
	}

	private EntityDefManager() {
	}

	/**
	 * @return the module code of the entity (see the class comment).
	 */
	public static String getModuleCodeByEntityName(String entityName) throws DataException {
		if (StringUtils.isEmpty(entityName)) {
			throw new DataException("000001", "No entity name given.");
		}
		String module = MODULE_BY_MAIN.get(entityName);
		if (module == null) {
			module = MODULE_BY_LISTED.get(entityName);
		}
		if (module == null) {
			String best = null;
			for (String main : MODULE_BY_MAIN.keySet()) {
				if (entityName.startsWith(main) && Character.isUpperCase(entityName.charAt(main.length()))
						&& (best == null || main.length() > best.length())) {
					best = main;
				}
			}
			module = best == null ? StringUtils.uncapitalize(entityName) : MODULE_BY_MAIN.get(best);
		}
		return module;
	}

	/** @return the codes of the modules, in order. */
	public static Set<String> getModuleCodes() {
		return MAIN_BY_MODULE.keySet();
	}

	/** @return the main entity of the module, or null for an unknown module. */
	public static String getMainEntityNameInModule(String moduleCode) {
		return MAIN_BY_MODULE.get(moduleCode);
	}

	/** @return true when the entity is the main entity (the document) of a module. */
	public static boolean isMainEntity(String entityName) {
		return MODULE_BY_MAIN.containsKey(entityName);
	}

	public static int getLatestEntityVersion(String entityName) {
		Integer version = VERSIONS.get(entityName);
		return version == null ? 1 : version.intValue();
	}

	/** @return the entity's definition: the fields the data file gives it (maybe none). */
	public static EntityDefinition getLatestEntityDefinition(String entityName) {
		List<FieldDefinition> fields = FIELDS.get(entityName);
		return new EntityDefinition(entityName, getLatestEntityVersion(entityName),
				fields == null ? new ArrayList<FieldDefinition>() : fields);
	}

	/**
	 * @return the field of the entity, or null when the data file does not define it.
	 */
	public static FieldDefinition getFieldDefinition(String entityName, String fieldId) throws DataException {
		if (StringUtils.isEmpty(entityName)) {
			throw new DataException("000001", "No entity name given.");
		}
		return getLatestEntityDefinition(entityName).getFieldDefinition(fieldId);
	}
}

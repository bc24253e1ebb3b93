package com.core.cbx.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.hcl.HclDef;
import com.core.cbx.security.AuthenticationUtil;

/**
 * Reads hierarchies ("Hcl" documents) by name, for the user's working domain (else the root
 * domain "/"), and caches them until the HCL is confirmed again. A module's settings for a
 * hierarchy are rows "moduleSettings" of the Hcl document: ssl, the level whose node limits a
 * selection (0: no limit), and rssl, whether the selection is also limited below that level.
 */
public final class HclUtil {

	private static final CNTLogger LOGGER = LogFactory.getLogger(HclUtil.class);

	private static final String ROOT_DOMAIN_ID = "/";

	private static final Map<String, HclDef> CACHE = new HashMap<String, HclDef>();

	private HclUtil() {
	}

	/**
	 * @return the hierarchy of that name.
	 * @throws DataException when there is none
	 */
	public static synchronized HclDef findHclDefByName(String hclName) throws DataException {
		if (StringUtils.isEmpty(hclName)) {
			throw new DataException("110035", "No hierarchy name given.");
		}
		String domainId = AuthenticationUtil.getUserWorkingDomainId();
		HclDef def = CACHE.get(domainId + "_" + hclName);
		if (def != null) {
			return def;
		}
		for (String domain : new String[] {domainId, ROOT_DOMAIN_ID}) {
			Criterion criterion = new Criterion("Hcl");
			criterion.addRestriction(Restriction.eq("name", hclName));
			criterion.addRestriction(Restriction.eq("domainId", domain));
			List<DynamicEntity> docs = DynamicEntityModel.findEntities(criterion, Boolean.TRUE);
			if (!docs.isEmpty()) {
				def = new HclDef(docs.get(0));
				CACHE.put(domainId + "_" + hclName, def);
				return def;
			}
		}
		throw new DataException("110035", "No hierarchy named " + hclName);
	}

	/** Forgets the cached hierarchy of that name (in every domain). */
	public static synchronized void clearHclDefCache(String hclName) {
		CACHE.keySet().removeIf(key -> key.endsWith("_" + hclName));
	}

	/** @return the module's selection start level for the hierarchy; 0 when it has none. */
	public static int getSslByModuleAndHclName(String module, String hclName) {
		DynamicEntity setting = moduleSetting(module, hclName);
		return setting == null ? 0 : setting.getLong("ssl", Long.valueOf(0L)).intValue();
	}

	/** @return whether the module's selection is limited below its start level too. */
	public static boolean getRsslByModuleAndHclName(String module, String hclName) {
		DynamicEntity setting = moduleSetting(module, hclName);
		return setting != null && setting.getBoolean("rssl");
	}

	private static DynamicEntity moduleSetting(String module, String hclName) {
		try {
			return findHclDefByName(hclName).getModuleSetting(module);
		} catch (DataException e) {
			LOGGER.debug("No hierarchy " + hclName + ": " + e.getMessage());
			return null;
		}
	}
}

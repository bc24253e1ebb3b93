package com.core.cbx.action;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.RetrieveUserAccessObjects;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Answers the kinds of documents the user can open: one entity per module of the entity
 * definitions (of the module's main entity, its field "module" the module code), in module
 * order; the result resultSet. The session stand-in gives every user every module.
 */
public class RetrieveUserAccessObjectsAction extends BaseAction<RetrieveUserAccessObjects> {

	private static final String MODULE_PREFIX = "module.";

	@Override
	protected void process(RetrieveUserAccessObjects actionContext) throws ActionException {
		Properties defs = new Properties();
		InputStream in = getClass().getClassLoader().getResourceAsStream(EntityDefManager.DEF_FILE);
		try {
			if (in != null) {
				defs.load(in);
				in.close();
			}
		} catch (IOException e) {
			throw new ActionException("000001", "Cannot read the entity definitions", e);
		}
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		for (String key : new TreeSet<String>(defs.stringPropertyNames())) {
			if (key.startsWith(MODULE_PREFIX)) {
				String module = key.substring(MODULE_PREFIX.length());
				String entityName = EntityDefManager.getMainEntityNameInModule(module);
				if (StringUtils.isNotEmpty(entityName)) {
					DynamicEntity object = new DynamicEntityImp(entityName, Integer.valueOf(EntityDefManager.getLatestEntityVersion(entityName)));
					object.putValue("module", module);
					object.putValue("entityName", entityName);
					result.add(object);
				}
			}
		}
		actionContext.setResult("resultSet", result);
	}
}

package com.core.cbx.action;

import java.util.ArrayList;
import java.util.List;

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

	@Override
	protected void process(RetrieveUserAccessObjects actionContext) throws ActionException {
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		for (String module : EntityDefManager.getModuleCodes()) {
			String entityName = EntityDefManager.getMainEntityNameInModule(module);
			if (StringUtils.isNotEmpty(entityName)) {
				DynamicEntity object = new DynamicEntityImp(entityName, Integer.valueOf(EntityDefManager.getLatestEntityVersion(entityName)));
				object.putValue("module", module);
				object.putValue("entityName", entityName);
				result.add(object);
			}
		}
		actionContext.setResult("resultSet", result);
	}
}

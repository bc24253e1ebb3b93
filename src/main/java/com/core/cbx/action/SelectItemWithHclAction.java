/*
 * Maps the context's entity name to a module code, then uses that code and the HCL name to fetch
 * the rssl and ssl values. It also finds the HCL definition by name and stores all three on the
 * action context.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.SelectItemWithHcl;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.util.HclUtil;

public class SelectItemWithHclAction extends BaseAction<SelectItemWithHcl> {

	/**
	 * Empty body: nothing runs in this authorization step for this action.
	 */
	@Override
	protected void preAuthorize(SelectItemWithHcl actionContext) throws ActionException {
	}

	protected void process(SelectItemWithHcl actionContext) throws ActionException {
		try {
			String module = getModuleCode(actionContext.getEntityName());
			String hclName = actionContext.getHclName();
			actionContext.setRssl(HclUtil.getRsslByModuleAndHclName(module, hclName));
			actionContext.setSsl(HclUtil.getSslByModuleAndHclName(module, hclName));
			actionContext.setHclDef(HclUtil.findHclDefByName(hclName));
		} catch (DataException e) {
			throw new ActionException("110035", "HclUtil can't find HclDef by name = " + actionContext.getHclName(), e);
		}



	}

	/**
	 * Failure here keeps the same code 110035; being an ActionException, it passes through the
	 * DataException catch in process unchanged.
	 */
	private String getModuleCode(String entityName) throws ActionException {
		try {
			return EntityDefManager.getModuleCodeByEntityName(entityName);
		} catch (DataException e) {
			throw new ActionException("110035", "EntityDefManager can't get module code by entityName = " + entityName, e);
		}
	}

	@Override
	protected void postAuthorize(SelectItemWithHcl actionContext) throws ActionException {
	}

}

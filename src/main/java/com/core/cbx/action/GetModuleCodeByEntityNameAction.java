/*
 * Answers an entity's module code as a dispatchable action.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.GetModuleCodeByEntityName;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.exception.DataException;

/**
 * Answers the module code of an entity (the result "result").
 */
public class GetModuleCodeByEntityNameAction extends BaseAction<GetModuleCodeByEntityName> {

	@Override
	protected void process(GetModuleCodeByEntityName actionContext) throws ActionException {
		try {
			actionContext.setResult("result", EntityDefManager.getModuleCodeByEntityName(actionContext.getEntityName()));
		} catch (DataException e) {
			// A failed lookup is rethrown as an ActionException that keeps the DataException's id.
			throw new ActionException(e.getId(), e);
		}
	}
}

/*
 * Prepares a forwarder import by handing the current entity to PreImportHclHelperWorkerAction,
 * together with a fixed map that names the forwarder's hierarchy fields. execute builds a fresh
 * map on each call and passes all of the work, with the inherited msgLogger, to the helper.
 */
package com.core.cbx.forwarder.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.AbstractPreImportWorkerAction;
import com.core.cbx.action.workerAction.PreImportHclHelperWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.HashMap;
import java.util.Map;

public class PreImportWorkerAction extends AbstractPreImportWorkerAction {
	@Override
	public void execute() throws ActionException {
		DynamicEntity entity = getEntity();
		Map<String, String> params = initForwarderParameters();
		PreImportHclHelperWorkerAction hclPreImportWorkerAction = new PreImportHclHelperWorkerAction(entity, params,
				msgLogger);
		hclPreImportWorkerAction.execute();
	}

	/**
	 * Each key is a generic role that the helper looks up, and each value is the forwarder's own
	 * field name; for example, keyHcl maps to forwarderHierarchies and keyId maps to forwarderId.
	 */
	private Map<String, String> initForwarderParameters() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyHcl", "forwarderHierarchies");
		params.put("keyHclId", "hclId");
		params.put("keyHclNodeId", "hclNodeId");
		params.put("keyId", "forwarderId");
		params.put("keyHclNodeCode", "hclNodeCode");
		params.put("keyHclFullLineage", "hclFullLineage");
		params.put("keyHclTypeName", "hclTypeName");
		params.put("keyHclTypeId", "hclTypeId");
		params.put("keyHclLevelName", "hclLevelName");
		params.put("keyHclTypeLevelId", "hclTypeLevelId");
		return params;
	}
}

/*
 * Copies an item and, when the source item links a spec, copies that spec too through the
 * "specCopyDoc" inheritance task. The base copy runs first and leaves the new item under
 * "docEntity" in the result map. The spec copy is built from the source entity in the context,
 * adjusted and attached to the new item, and then the result is written back.
 */
package com.core.cbx.item.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.CopyDoc;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CopyDocAction extends com.core.cbx.action.CopyDocAction<CopyDoc> {

	protected String getInheritanceId() {
		return "itemCopyDoc";
	}

	@Override
	protected void process(CopyDoc actionContext) throws ActionException {
		super.process(actionContext);
		
		Map<String, Object> resultMap = actionContext.getResultMap();
		DynamicEntity entity = (DynamicEntity)resultMap.get("docEntity");
		if (entity != null) {
			// Null means the source item has no spec, and the new item keeps what the base copy
			// gave it.
			DynamicEntity copySpec = processInheritanceForItemSpec(actionContext);
			if (copySpec != null) {
				if (copySpec.isNewEntity()) {
					copySpec.putValue("status", "inProgress");
				}
				// The spec copy loses the source item id, and the item's spec list is reset to an
				// empty list.
				copySpec.remove("itemId");
				entity.put("specId", copySpec);
				List<DynamicEntity> itemSpecs = new ArrayList<DynamicEntity>();
				entity.put("itemSpec", itemSpecs);
			}
		}
			
		actionContext.setResult("docEntity", entity);
	}


	private DynamicEntity processInheritanceForItemSpec(
			CopyDoc actionContext) throws ActionException {
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();
		DynamicEntity oldEntity = actionContext.getEntity();
		DynamicEntity specEntity = oldEntity.getEntity("specId");
		if (specEntity != null) {
			String specId = specEntity.getId();
			// With an empty spec id the chain gets no task, but it is still added and executed.
			if(StringUtils.isNotEmpty(specId)) {
				InheritanceTask task = new InheritanceTask("specCopyDoc", specId, "Spec", -1);
				taskChain.addTaskToChain(task);
			}
			inheritanceCtx.addInheritanceTaskChain(taskChain);
			try {
				ActionDispatcher.execute(inheritanceCtx);
			} catch (ActionException e) {
				throw new ActionException("000001", "Exception occurs when proceed inheritance task.", e);
			}
			return taskChain.getResultEntity();
		}
		return null;
	}

}

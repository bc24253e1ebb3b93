/*
 * Runs the shared data-inheritance process under the vpoProposeChangeVpoAck id, then marks the
 * resulting docEntity in the context with status poChangeProposed.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

public class VpoProposeChangeVpoAckAction extends AbstractDataInheritanceAction{

	@Override
	public String getInheritanceId() {
		return "vpoProposeChangeVpoAck";
	}


	@Override
	public void process(Map<String, Object> actContext) {
		super.process(actContext);
		// A null context or a missing docEntity leaves the context unchanged.
		if(actContext != null){
			DynamicEntity vpoAckDoc = (DynamicEntity) actContext.get("docEntity");
			if(vpoAckDoc != null){
				vpoAckDoc.put("status", "poChangeProposed");
				actContext.put("docEntity", vpoAckDoc);
			}
		}
	}
}

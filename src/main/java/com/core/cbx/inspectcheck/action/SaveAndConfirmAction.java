/*
 * Runs before the shared save-and-confirm flow for inspection checklists. Preprocessing gives a
 * document with a blank status the status "draft". Processing then recalculates the checklist
 * costs into "inspectionChecklistCosts" and turns any calculation failure into action error
 * "110057".
 */
package com.core.cbx.inspectcheck.action;

import com.core.cbx.action.CheckListCostCalculationHelper;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.data.entity.DynamicEntity;

import org.apache.commons.lang.StringUtils;

public class SaveAndConfirmAction extends com.core.cbx.action.SaveAndConfirmAction {

	@Override
	protected void preprocess(SaveAndConfirm actionContext)
			throws ActionException {
		// The status is filled in before the parent preprocessing runs, so that step already sees
		// a non-blank status.
		updateWorkFlowStatus(actionContext.getDoc());
		super.preprocess(actionContext);
	}
	
	private void updateWorkFlowStatus(DynamicEntity doc) {
		if(StringUtils.isBlank(doc.getString("status"))) {
			doc.putValue("status", "draft");
		}
	}

	@Override
	protected void process(SaveAndConfirm actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		try {
			CheckListCostCalculationHelper.calculateCheckListCost(doc, "inspectionChecklistCosts");
		} catch (CalculationException e) {
			throw new ActionException("110057", e);
		}	
		super.process(actionContext);
	}

  
}

/*
 * Quality-check save-and-confirm action. It defaults a blank status to draft before the inherited
 * preprocessing and recalculates qualityChecklistCosts before the inherited processing. A
 * calculation failure is rethrown as an ActionException with code 110057.
 */
package com.core.cbx.qc.action;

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
		// This runs before super.preprocess so the base step already sees a non-blank status.
		this.updateWorkFlowStatus(actionContext.getDoc());
		super.preprocess(actionContext);
	}
	
	private void updateWorkFlowStatus(DynamicEntity doc) {
		if(StringUtils.isBlank(doc.getString("status"))) {
			doc.putValue("status",  "draft");
			
		}
	}
	@Override
	protected void process(SaveAndConfirm actionContext)
			throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		try {
			
			// Costs are computed first so the inherited processing works with the recalculated
			// values.
			CheckListCostCalculationHelper.calculateCheckListCost(doc, "qualityChecklistCosts");
		} catch (CalculationException e) {
			throw new ActionException("110057", e);
		}
		super.process(actionContext);
	}
}

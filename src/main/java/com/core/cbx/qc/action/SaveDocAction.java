/*
 * Quality-check save action. New documents default to the draft status, and each save recalculates
 * qualityChecklistCosts before the inherited processing, with a CalculationException rethrown as
 * an ActionException under code 110057.
 */
package com.core.cbx.qc.action;

import com.core.cbx.action.BusinessSaveDocAction;
import com.core.cbx.action.CheckListCostCalculationHelper;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.data.entity.DynamicEntity;

public class SaveDocAction extends BusinessSaveDocAction {

	@Override
	protected String getDefaultStatusWhenNew() {
		return "draft";
	}

	@Override
	protected void preprocess(SaveDoc actionContext)
			throws ActionException {
		// Adds nothing here; unlike the save-and-confirm variant, the draft default comes from
		// getDefaultStatusWhenNew.
		super.preprocess(actionContext);
	}
	
	@Override
	protected void process(SaveDoc actionContext)
			throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		try {
			
			CheckListCostCalculationHelper.calculateCheckListCost(doc, "qualityChecklistCosts");
		} catch (CalculationException e) {
			throw new ActionException("110057", e);
		}
		super.process(actionContext);
	}
}

/*
 * Saves inspection checklists: new documents default to status "draft", and each save recalculates
 * the checklist costs under "inspectionChecklistCosts" before the inherited save runs.
 */
package com.core.cbx.inspectcheck.action;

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
	protected void preprocess(SaveDoc actionContext) throws ActionException {
		super.preprocess(actionContext);
	}

	@Override
	protected void process(SaveDoc actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		
		//calculate checkList costs
		try {
			CheckListCostCalculationHelper.calculateCheckListCost(doc, "inspectionChecklistCosts");
		} catch (CalculationException e) {
			throw new ActionException("110057", e);
		}

		// Costs are computed first, so the inherited save works on the recalculated document, and
		// a calculation failure stops the save with error "110057".
		super.process(actionContext);
	}

}

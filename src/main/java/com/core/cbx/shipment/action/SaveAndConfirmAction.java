/*
 * Before the inherited save-and-confirm processing runs, this sets a blank status to "draft" and
 * recalculates the document's "totalItems" from its "shipItem" rows through
 * OrderCalculationHelper. Blank means null, empty or whitespace-only, and an existing status is
 * kept. Both changes are made on the context's document before super.preprocess, so the parent's
 * steps see the defaulted status and the new total.
 */
package com.core.cbx.shipment.action;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

@Deprecated
public class SaveAndConfirmAction extends com.core.cbx.action.SaveAndConfirmAction {

	@Override
	protected void preprocess(SaveAndConfirm actionContext) throws ActionException {
		// updateWorkFlowStatus
		updateWorkFlowStatus(actionContext.getDoc());

		DynamicEntity shipEntity = actionContext.getDoc();
		Collection<DynamicEntity> shipItemList = shipEntity.getEntityCollection("shipItem");
		OrderCalculationHelper.calculationAndSetTotalField(shipEntity, "totalItems", shipItemList);

		super.preprocess(actionContext);
	}

	private void updateWorkFlowStatus(DynamicEntity doc) {
		if (StringUtils.isBlank(doc.getString("status"))) {
			doc.putValue("status", "draft");
		}
	}

}

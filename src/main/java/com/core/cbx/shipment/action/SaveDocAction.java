package com.core.cbx.shipment.action;

import com.core.cbx.action.BusinessSaveDocAction;
import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Collection;

/**
 * Shipment save: recalculates the total of the ship items before saving,
 * new documents default to the "draft" status.
 */
@Deprecated
public class SaveDocAction extends BusinessSaveDocAction {

	/**
	 * totalItems is recalculated from the current shipItem collection before super.process, so the
	 * saved document carries the fresh total.
	 */
	@Override
	protected void process(SaveDoc action) throws ActionException {

		DynamicEntity shipEntity = action.getDoc();
		Collection<DynamicEntity> shipItemList = shipEntity.getEntityCollection("shipItem");
		OrderCalculationHelper.calculationAndSetTotalField(shipEntity, "totalItems", shipItemList);

		super.process(action);
	}

	@Override
	protected String getDefaultStatusWhenNew() {
		return "draft";
	}
}

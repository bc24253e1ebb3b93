package com.core.cbx.ui.zk.action;

/**
 * Update button of the shipment advice item colour/size popup (also run after items are added):
 * the colorSizeQty of the shipmentAdviceItemCS rows are added up per colour into the
 * shipmentAdviceItemColors rows' colorQty, and into the item's qty.
 */
public class ShipmentAdviceUpdateShipmentItemCSAction extends AbstractItemCSUpdateAction {

	public ShipmentAdviceUpdateShipmentItemCSAction() {
	}

	@Override
	protected String getCsCollectionId() {
		return "shipmentAdviceItemCS";
	}

	@Override
	protected String getColorCollectionId() {
		return "shipmentAdviceItemColors";
	}
}

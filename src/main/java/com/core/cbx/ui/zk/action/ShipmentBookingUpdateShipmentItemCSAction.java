package com.core.cbx.ui.zk.action;

/**
 * Update button of the shipment booking item colour/size popup (also run after items are added):
 * the colorSizeQty of the shipmentBookingItemCS rows are added up per colour into the
 * shipmentBookingItemColors rows' colorQty, and into the item's qty.
 */
public class ShipmentBookingUpdateShipmentItemCSAction extends AbstractItemCSUpdateAction {

	public ShipmentBookingUpdateShipmentItemCSAction() {
	}

	@Override
	protected String getCsCollectionId() {
		return "shipmentBookingItemCS";
	}

	@Override
	protected String getColorCollectionId() {
		return "shipmentBookingItemColors";
	}
}

package com.core.cbx.ui.zk.action;

/**
 * Update button of the shipment item colour/size popup: the "qty" of the shipItemCs rows are added
 * up per colour into the shipItemColor rows' "sentQty", and into the item's "sentQty".
 */
public class PopupOSItemColorSizeUpdateAction extends AbstractItemCSUpdateAction {

	public PopupOSItemColorSizeUpdateAction() {
	}

	@Override
	protected String getCsCollectionId() {
		return "shipItemCs";
	}

	@Override
	protected String getColorCollectionId() {
		return "shipItemColor";
	}

	@Override
	protected String getCsQtyKey() {
		return "qty";
	}

	@Override
	protected String getColorQtyKey() {
		return "sentQty";
	}

	@Override
	protected String getItemQtyKey() {
		return "sentQty";
	}
}

package com.core.cbx.ui.zk.action;

/**
 * The MpoChargeCopyAction used by Copy MPO Charge.
 *
 */
public class MpoChargeCopyAction extends AbstractChargeCopyAction {

	@Override
	protected String getInheritanceId() {
		return "mpoChargeCopy";
	}

	/**
	 * Keys are case-sensitive: the collection key is "MpoCharge" with a capital M, and the item
	 * link is "mpoItem".
	 */
	@Override
	String getChargeCollectionKey() {
		return "MpoCharge";
	}

	@Override
	String getOrderItemInChargeKey() {
		return "mpoItem";
	}
}

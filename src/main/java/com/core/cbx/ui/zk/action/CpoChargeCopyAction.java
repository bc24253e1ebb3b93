/*
 * Supplies the charge-copy base action with the inheritance id, the charge collection key and the
 * order-item key used for CPO charges.
 */
package com.core.cbx.ui.zk.action;

/**
 * The CpoChargeCopyAction used by Copy CPO Charge.
 *
 */
public class CpoChargeCopyAction extends AbstractChargeCopyAction {

	@Override
	protected String getInheritanceId() {
		return "cpoChargeCopy";
	}
	
	@Override
	String getChargeCollectionKey() {
		return "cpoCharge";
	}

	@Override
	String getOrderItemInChargeKey() {
		return "cpoItemId";
	}
}

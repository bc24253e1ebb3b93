/*
 * Batch action that creates customer invoices from the selected shipment advices. It uses one id
 * for both the inheritance rule and the action, plus its own failure message key.
 */
package com.core.cbx.ui.zk.action;

public class ShipmentAdviceBatchSearchNewCIDocAction extends
		AbstractBatchSearchNewDocAction {

	@Override
	public String getInheritanceId() {
		return "shipmentAdviceNewCustInv";
	}

	@Override
	public String getActionId() {
		return "shipmentAdviceNewCustInv";
	}
	@Override
	protected String getFailBatchMessage() {
		return "lbl.message.common.batchShipmentAdviceNewCI.failProcess";
	}

}

/*
 * Configures the batch search new-document base action for MPOs, giving its inheritance id, its
 * action id, and both the failure and success message keys.
 */
package com.core.cbx.ui.zk.action;

public class ItemBatchSearchNewMpoDocAction extends AbstractBatchSearchNewDocAction{
	@Override
	public String getInheritanceId() {
		return "itemNewMpo";
	}
	
	@Override
	public String getActionId(){
		return "itemNewMpoDoc";
	}
	
	@Override
	protected String getFailBatchMessage(){
		return "lbl.message.common.batchItemNewMPO.failProcess";
	}
	
	@Override
	protected String getSuccessBatchMessage(){
		return "lbl.message.common.batchNewDocument.successProcess";
	}
}

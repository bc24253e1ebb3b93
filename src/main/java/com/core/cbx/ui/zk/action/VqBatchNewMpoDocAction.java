/*
 * Configures the shared batch search new-document action with vqGenMpo as both inheritance and
 * action id, plus a batch-failure message key.
 */
package com.core.cbx.ui.zk.action;

public class VqBatchNewMpoDocAction  extends AbstractBatchSearchNewDocAction {

	@Override
	public String getInheritanceId() {
		return "vqGenMpo";
	}

    @Override
    public String getActionId() {
        return "vqGenMpo";
    }

    @Override
    protected String getFailBatchMessage(){
    	return "lbl.message.common.batchVQNewMPO.failProcess";
    }
}

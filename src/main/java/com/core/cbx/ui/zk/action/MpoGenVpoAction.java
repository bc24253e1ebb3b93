package com.core.cbx.ui.zk.action;

/**
 * MPO form's Generate VPO (action id mpoGenVpo): a new VPO made from the open MPO by the
 * inheritance rule of the same id, opened in its form.
 */
public class MpoGenVpoAction extends AbstractDataInheritanceAction {

	@Override
	public String getInheritanceId() {
		return "mpoGenVpo";
	}

}

/*
 * Runs the shared data-inheritance logic under the vqGenMpo inheritance id.
 */
package com.core.cbx.ui.zk.action;

public class VqGenMpoAction extends AbstractDataInheritanceAction {

	@Override
	public String getInheritanceId() {
		return "vqGenMpo";
	}

}

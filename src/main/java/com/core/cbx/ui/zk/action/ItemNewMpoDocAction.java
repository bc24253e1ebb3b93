/*
 * Runs the data-inheritance base action under the itemNewMpo inheritance id.
 */
package com.core.cbx.ui.zk.action;

public class ItemNewMpoDocAction extends AbstractDataInheritanceAction{

	@Override
	public String getInheritanceId() {
		return "itemNewMpo";
	}
}

/*
 * Item copy action that runs the shipItemCopy inheritance rule through CopyItemAction.
 */
package com.core.cbx.ui.zk.action;

@Deprecated
public class ShipmentItemCopyAction extends CopyItemAction {

	

	@Override
	protected String getInheritanceId() {
		return "shipItemCopy";
	}

	

}

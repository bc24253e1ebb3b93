/*
 * Deprecated OK handler for the ship item color/size popup. It runs the update action on the
 * edited copy, then copies its shipItemCs and sentQty back onto the original item.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * PopupShipItemColorSizeOKAction
 */
@Deprecated
public class PopupShipItemColorSizeOKAction extends PopupColorSizeOKAction{

	@Override
	protected void doLogic(DynamicEntity orginalDataSource, DynamicEntity currDataSource) {
    	new PopupOSItemColorSizeUpdateAction().updateButtionAction(currDataSource);

		// copy the updated data back to the original item
    	orginalDataSource.putValue("shipItemCs", currDataSource.get("shipItemCs"));
    	orginalDataSource.putValue("sentQty", currDataSource.get("sentQty"));
	}
}

/*
 * Copies the edited vpoAckItemCss collection from the popup's data source back onto the original
 * when the colour/size popup is confirmed.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;

public class PopupVpoAckItemColorSizeOKAction extends PopupColorSizeOKAction {

    @Override
    protected void doLogic(DynamicEntity orginalDataSource, DynamicEntity currDataSource) {
        orginalDataSource.putValue("vpoAckItemCss", currDataSource.get("vpoAckItemCss"));
    }
    
}

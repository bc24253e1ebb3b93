/*
 * Confirms the shipment-detail colour/size popup. It first recomputes the colour quantities and
 * the total quantity on the popup copy, then copies the sizes, colours, colour/size rows and qty
 * back onto the original.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;

public class PopupVpoAckShipDtlCSOKAction extends PopupColorSizeOKAction {

    @Override
    protected void doLogic(DynamicEntity orginalDataSource, DynamicEntity currDataSource) {

        // compute color size qty, backfill to shipment detail level
        new PopupVpoAckShipDtlCSUpdateAction().updateButtionAction(currDataSource);
        orginalDataSource.putValue("vpoAckShipDtlSizes", currDataSource.get("vpoAckShipDtlSizes"));
        orginalDataSource.putValue("vpoAckShipDtlColors", currDataSource.get("vpoAckShipDtlColors"));
        orginalDataSource.putValue("vpoAckShipDtlCss", currDataSource.get("vpoAckShipDtlCss"));

        // This is copied after the recompute, so it carries the summed colour/size quantity.
        orginalDataSource.putValue("qty", currDataSource.get("qty"));
    }
    
}

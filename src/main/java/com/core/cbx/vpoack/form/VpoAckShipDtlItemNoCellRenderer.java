/*
 * Fills the inherited ship detail item number renderer's map with the VPO acknowledgement's ids
 * for the shipDtlCs, shipDtlSize and shipDtlColor keys.
 */
package com.core.cbx.vpoack.form;

import com.core.cbx.base.form.ShipDtlItemNoCellRenderer;

import java.util.Map;

public class VpoAckShipDtlItemNoCellRenderer extends ShipDtlItemNoCellRenderer {

    @Override
    protected void setAttributeMap(Map<String, String> attributeMap){
        attributeMap.put("shipDtlCs", "vpoAckShipDtlCss");
        attributeMap.put("shipDtlSize", "vpoAckShipDtlSizes");
        attributeMap.put("shipDtlColor", "vpoAckShipDtlColors");
    }
}

/*
 * Gives the inherited order item lot number renderer the VPO acknowledgement's form key, shipment
 * and charge grid ids and lot number field.
 */
package com.core.cbx.vpoack.form;

import com.core.cbx.base.form.OrderItemLotNoCellRenderer;

import java.util.HashMap;
import java.util.Map;

public class VpoAckOrderItemLotNoCellRenderer extends OrderItemLotNoCellRenderer {

    @Override
    protected Map<String, String> initializeAttributeMap() {
        // A new map is built and returned on each call.
        Map<String, String> orderKeysMap = new HashMap<String, String>();
        orderKeysMap.put("orderFormKey", "vpoAck");
        orderKeysMap.put("orderItemShipmentGridId", "vpoAckShipDtls");
        orderKeysMap.put("orderChargeGridId", "vpoAckCharges");
        orderKeysMap.put("orderItemLotNo", "lotNo");
        return orderKeysMap;
    }
}

/*
 * Creates a customer invoice from a shipment advice by running the shipmentAdviceNewCustInv
 * inheritance rule.
 */
package com.core.cbx.ui.zk.action;

public class ShipmentAdviceNewCustInvAction extends AbstractDataInheritanceAction {

    @Override
    public String getInheritanceId() {
        return "shipmentAdviceNewCustInv";
    }
}

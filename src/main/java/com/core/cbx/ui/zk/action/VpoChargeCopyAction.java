/*
 * Supplies the keys the shared charge-copy logic uses: the charge collection, each charge's order
 * item field, and the inheritance id.
 */
package com.core.cbx.ui.zk.action;

public class VpoChargeCopyAction extends AbstractChargeCopyAction {

    @Override
    String getChargeCollectionKey() {
        return "vpoCharge";
    }

    @Override
    String getOrderItemInChargeKey() {
        return "vpoItemId";
    }

    @Override
    protected String getInheritanceId() {
        return "vpoChargeCopy";
    }

}

/*
 * Submits a VPO acknowledgement, recalculating it before and after the base status handling.
 * preprocess lets a document that has no id yet bypass the base preprocess by marking it validated
 * and setting its status to draft, and then updates shipments. process adds the ship detail
 * entries and runs item-level charges, doc-level charges and header fields, in that order. It then
 * calls the base process and finally sends the document. updateDocument sets the status field to
 * poChangeProposed.
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.AbstractMarkWorkflowStatusWithVersionAction;
import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.actionContext.VpoAckSubmit;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnDocUpdateWorkerAction;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnItemUpdateWorkerAction;
import com.core.cbx.action.workerAction.OrderHeaderFieldUpdateWorkerAction;
import com.core.cbx.action.workerAction.SendDocumentWorkerAction;
import com.core.cbx.action.workerAction.ShipmentAndShipmentItemUpdateWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class VpoAckSubmitAction extends AbstractMarkWorkflowStatusWithVersionAction<VpoAckSubmit> {

    @Override
    protected void preprocess(VpoAckSubmit actionContext) throws ActionException {
        
        DynamicEntity vpoAck = actionContext.getDoc();

        // StringUtils.isEmpty is true for a null or empty id, which is how a not-yet-saved
        // acknowledgement is recognised.
        if (StringUtils.isEmpty(vpoAck.getId())) {

            // The isValidated flag is inherited from the base action and is set here in place of
            // the base preprocess.
            this.isValidated = true;

            vpoAck.putValue("status", "draft");

        }
        else {
            super.preprocess(actionContext);
        }
        // Shipment processing runs for both new and existing documents, after the branch above.
        Map<String, String> params = OrderCalculationHelper.initVpoAckParameters();

        // Process Shipment and Shipment Item
        ShipmentAndShipmentItemUpdateWorkerAction shipment = new ShipmentAndShipmentItemUpdateWorkerAction(vpoAck,
                params);
        shipment.execute();
    }

    @Override
    protected void process(VpoAckSubmit actionContext) throws ActionException {
        DynamicEntity vpoAck = actionContext.getDoc();
        // Ship detail entries are added before any calculation so that the worker actions below
        // run on them.
        OrderCalculationHelper.addAllShipDtlCs(vpoAck, SaveDocAction.setAttributeMap());
        // A fresh parameter map is built here instead of reusing the one built in preprocess.
        Map<String, String> params = OrderCalculationHelper.initVpoAckParameters();

        // Process Item-Wise Charges and Discount
        ChargeAndDiscountOnItemUpdateWorkerAction chargeOnItem = new ChargeAndDiscountOnItemUpdateWorkerAction(vpoAck,
                params);
        chargeOnItem.execute();

        // Process Doc-Level Charges and Discount
        ChargeAndDiscountOnDocUpdateWorkerAction chargeOnDoc = new ChargeAndDiscountOnDocUpdateWorkerAction(vpoAck,
                params);
        chargeOnDoc.execute();

        // Update order header fields
        OrderHeaderFieldUpdateWorkerAction header = new OrderHeaderFieldUpdateWorkerAction(vpoAck, params);
        header.execute();

        // The base process runs only after all recalculations have been written into vpoAck.
        super.process(actionContext);

        // Send the document
        SendDocumentWorkerAction sendVpoAck = new SendDocumentWorkerAction(vpoAck);
        // Sending is reached only if super.process returns without throwing.
        sendVpoAck.execute();

    }

    @Override
    protected String getStatusFieldID() {
        return "status";
    }

    @Override
    protected void updateDocument(DynamicEntity entity) throws ActionException {
        if (null != entity) {
            entity.put("status", "poChangeProposed");
        }
    }
}

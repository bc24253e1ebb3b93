/*
 * Cancels a VPO acknowledgement only when every related shipment advice, shipment booking and
 * vendor invoice of its VPO is already canceled. If any is not, it returns the document and a
 * failure code in the result map and does not call the base process. Each check queries the item
 * entities linked to the VPO id and loads the parent header of each item. Only headers that are
 * the latest revision and whose isLatest flag is true count, and a missing flag counts as true.
 * getStatusFieldID and updateDocument both use the docStatus field, and updateDocument sets it to
 * "canceled".
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.AbstractSetDocStatusWithVersionAction;
import com.core.cbx.action.actionContext.VpoAckCancelDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class VpoAckCancelDocAction extends AbstractSetDocStatusWithVersionAction<VpoAckCancelDoc>{

    @Override
    protected String getStatusFieldID() {
        return "docStatus";
    }

    @Override
    protected void updateDocument(DynamicEntity doc) throws ActionException {
        // A null document is left alone instead of failing.
        if(doc != null){
            doc.putValue("docStatus", "canceled");
        }
    }
    
    @Override
    protected void process(VpoAckCancelDoc actionContext) throws ActionException {
        DynamicEntity vpoAck = actionContext.getDoc();
        DynamicEntity vpo = vpoAck.getEntity("vpo");
        // Reads the vpo entity of the acknowledgement, so an acknowledgement without one fails in
        // the first check.
        boolean allowToCancel = checkRelatedEntitiesCanceled(vpo);
        if(allowToCancel){
            super.process(actionContext);
        } else{
            // On the failure branch super.process is skipped, so the caller sees the unchanged
            // acknowledgement and CODE_FAIL_RELATED_ENTITY_NOT_CANCELED under RETURN_CODE.
            actionContext.setResult("docEntity", vpoAck);//doc object is saved into result map.
            actionContext.setResult("RETURN_CODE", VpoAckCancelDoc.CODE_FAIL_RELATED_ENTITY_NOT_CANCELED);
        }

    }

    private boolean checkRelatedEntitiesCanceled(DynamicEntity vpo) throws ActionException {
        // The && short-circuits, so once one kind of document is found uncanceled the remaining
        // queries are not run.
        return isRelatedShipmentAdviceCancaled(vpo)
                && isRelatedShipmentBookingCanceled(vpo)
                && isRelatedVendorInvoiceCanceled(vpo); 
    }

    /**
     * Returns true when no shipment advice item refers to the VPO, or when every referenced latest
     * shipment advice is canceled.
     */
    private boolean isRelatedShipmentAdviceCancaled(DynamicEntity vpo) throws ActionException {
        boolean result = true;
        List<DynamicEntity> relatedShipmentAdviceItems = null;
        try {
            Criterion criterion = new Criterion("ShipmentAdviceShipmentItem");
            // Items are matched on their vendorPO field against the VPO id.
            criterion.addRestriction(Restriction.eq("vendorPO", vpo.getId()));
            relatedShipmentAdviceItems = DynamicEntityModel.findEntities(criterion,false);
        } catch (DataException e) {
            // Query failures are wrapped with a null code, while failures loading a header below
            // use code 010001.
            throw new ActionException(null,"Failed to find shipment advice items." ,e);
        }
        // CollectionUtils.isEmpty is true for both null and empty lists, so either case returns
        // true.
        if(!CollectionUtils.isEmpty(relatedShipmentAdviceItems)){
            DynamicEntity shipmentAdvice = null;
            for(DynamicEntity shipmentAdviceItem:relatedShipmentAdviceItems){
                // Several items can share one parentId, so the same header may be loaded more than
                // once.
                String shipmentAdviceId = (String) shipmentAdviceItem.get("parentId");
                try {
                    shipmentAdvice = DynamicEntityModel.getEntityHeaderById("ShipmentAdvice",shipmentAdviceId);
                    // Older revisions and headers with isLatest false are skipped, so their status
                    // never blocks the cancel.
                    if(DynamicEntityModel.isDocLatestRevision(shipmentAdvice)){
                        boolean isLatest = shipmentAdvice.getBoolean("isLatest", Boolean.TRUE);
                        if(isLatest){
                            String docStatus = shipmentAdvice.getString("docStatus");
                            // The comparison ignores case, so "Canceled" passes, while a null
                            // docStatus counts as not canceled.
                            if(!StringUtils.equalsIgnoreCase(docStatus, "canceled")){
                                result = false;
                                // The first uncanceled header decides the result, so the remaining
                                // items are not loaded.
                                break;
                            }
                        }

                    }
                } catch (DataException e) {
                    throw new ActionException("010001","Failed to load the document",e);
                }
            }
            return result;
        }
        else{
            return result;
        }
    }

    
    /**
     * Applies the same rule as the shipment advice check to ShipmentBookingShipmentItem entities
     * and their ShipmentBooking headers.
     */
    private boolean isRelatedShipmentBookingCanceled(DynamicEntity vpo) throws ActionException {
        boolean result = true;
        List<DynamicEntity> relatedShipmentBookingItems = null;
        try {
            Criterion criterion = new Criterion("ShipmentBookingShipmentItem");
            criterion.addRestriction(Restriction.eq("vendorPO", vpo.getId()));
            relatedShipmentBookingItems = DynamicEntityModel.findEntities(criterion,false);
        } catch (DataException e) {
            throw new ActionException(null,"Failed to find shipment booking items." ,e);
        }
        if(!CollectionUtils.isEmpty(relatedShipmentBookingItems)){
            DynamicEntity shipmentBooking = null;
            for(DynamicEntity shipmentBookingItem:relatedShipmentBookingItems){
                String shipmentBookingId = shipmentBookingItem.getString("parentId");
                try {
                    shipmentBooking = DynamicEntityModel.getEntityHeaderById("ShipmentBooking",shipmentBookingId);
                    if(DynamicEntityModel.isDocLatestRevision(shipmentBooking)){
                        boolean isLatest = shipmentBooking.getBoolean("isLatest", Boolean.TRUE);
                        if(isLatest){
                            String docStatus = shipmentBooking.getString("docStatus");
                            if(!StringUtils.equalsIgnoreCase(docStatus, "canceled")){
                                result = false;
                                break;
                            }
                        }

                    }
                } catch (DataException e) {
                    throw new ActionException("010001","Failed to load the document",e);
                }
            }
        }
        return result;
    }

    /**
     * Applies the same rule to vendor invoices, but items are matched on their vpo field and the
     * header id is read from vendorInvoiceId instead of parentId.
     */
    private boolean isRelatedVendorInvoiceCanceled(DynamicEntity vpo) throws ActionException {
        boolean result = true;
        List<DynamicEntity> relatedVendorInvoiceItems = null;
        try {
            Criterion criterion = new Criterion("VendorInvoiceShipItem");
            criterion.addRestriction(Restriction.eq("vpo", vpo.getId()));
            relatedVendorInvoiceItems = DynamicEntityModel.findEntities(criterion,false);
        } catch (DataException e) {
            throw new ActionException(null,"Failed to find related vendor invoice items." ,e);
        }
        if(!CollectionUtils.isEmpty(relatedVendorInvoiceItems)){
            DynamicEntity vendorInvoice = null;
            for(DynamicEntity vendorInvoiceItem:relatedVendorInvoiceItems){
                String vendorInvoiceId = vendorInvoiceItem.getString("vendorInvoiceId");
                try {
                    vendorInvoice = DynamicEntityModel.getEntityHeaderById("VendorInvoice",vendorInvoiceId);
                    if(DynamicEntityModel.isDocLatestRevision(vendorInvoice)){
                        boolean isLatest = vendorInvoice.getBoolean("isLatest", Boolean.TRUE);
                        if(isLatest){
                            String docStatus = vendorInvoice.getString("docStatus");
                            if(!StringUtils.equalsIgnoreCase(docStatus, "canceled")){
                                result = false;
                                break;
                            }
                        }

                    }
                } catch (DataException e) {
                    throw new ActionException("010001","Failed to load the document",e);
                }
            }
        }
        return result;
    }
}

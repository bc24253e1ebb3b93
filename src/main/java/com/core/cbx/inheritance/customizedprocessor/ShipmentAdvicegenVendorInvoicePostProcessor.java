/*
 * Copies data from the shipment advices in the mapping container onto a vendor invoice.
 * processUpdate does nothing when no container is set. Otherwise, for each source shipment advice,
 * it first copies the advice vendor's currency and payment settings onto the invoice header. It
 * then copies vessel, voyage, dates, forwarder and port of loading onto every
 * vendorInvoiceShipItems entry and links each entry to its item. Each advice writes the same
 * fields in turn, so with several advices the values left are those of the last one.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;

import java.util.Collection;
import java.util.List;

public class ShipmentAdvicegenVendorInvoicePostProcessor extends AbstractDMRProcessor {
	
	private DataMappingContainer dmContainer;
	
	@Override
	@SuppressWarnings("unchecked")
	public void processUpdate(DynamicEntity entity) throws Exception {
		if(dmContainer == null){
			return;
		}
		List<DynamicEntity> shipmentAdviceList = dmContainer.getSourceEntityList();
		for(DynamicEntity shipmentAdvice : shipmentAdviceList){
			
			addRelatedDropdownAccordingSAVendor(shipmentAdvice, entity);
			addVendorInvoiceItemAccordingSAItem(shipmentAdvice, entity);
		}
		
	}

	@SuppressWarnings("unchecked")
	private void addVendorInvoiceItemAccordingSAItem(
			DynamicEntity shipmentAdvice, DynamicEntity vendorInvoice) throws ActionException {
		
		Collection<DynamicEntity> vendorInvoiceItems = BusinessUtil.getList(vendorInvoice, "vendorInvoiceShipItems");
		for(DynamicEntity vendorInvoiceItem : vendorInvoiceItems){
			// Field names differ between the two entities: vesselOrFlightNo goes to
			// vesselFlightNo, voyageOrMAWB to voyage, and deliveryDate and arrivalDate to
			// actualDeliveryDate and actualArrivalDate.
			vendorInvoiceItem.putValue("vesselFlightNo", shipmentAdvice.getString("vesselOrFlightNo"));
			vendorInvoiceItem.putValue("voyage", shipmentAdvice.getString("voyageOrMAWB"));
			vendorInvoiceItem.putValue("actualDeliveryDate", shipmentAdvice.getDateTime("deliveryDate"));
			vendorInvoiceItem.putValue("actualArrivalDate", shipmentAdvice.getDateTime("arrivalDate"));
			vendorInvoiceItem.putValue("dispatchDate", shipmentAdvice.getDateTime("dispatchDate"));
			vendorInvoiceItem.putValue("inDCDate", shipmentAdvice.getDateTime("inDCDate"));
			vendorInvoiceItem.putValue("forwarder", shipmentAdvice.getEntity("forwarder"));
			vendorInvoiceItem.putValue("portOfLoading", shipmentAdvice.getEntity("portOfLoading"));
			setItemToVendorInvoiceItem(vendorInvoiceItem);
		}
	}

	private void setItemToVendorInvoiceItem(DynamicEntity vendorInvoiceItem) {
		// Follows vpoShipDtl, then vpoItemId, then itemId; an entry whose VPO shipment detail has
		// no VPO item is left without an item.
		DynamicEntity vpoShipDtl=vendorInvoiceItem.getEntity("vpoShipDtl");
		DynamicEntity vpoItem=vpoShipDtl.getEntity("vpoItemId");
		if(vpoItem==null){
			return;
		}
		DynamicEntity item =vpoItem.getEntity("itemId");
		vendorInvoiceItem.putValue("item", item);
		
	}

	/**
	 * Reads the advice's vendor and copies five of its settings onto the invoice header; the
	 * invoice key paymentInstructions is filled from the vendor's paymentInstruction.
	 */
	private void addRelatedDropdownAccordingSAVendor(DynamicEntity shipmentAdvice, DynamicEntity vendorInvoice) throws ActionException {
		DynamicEntity shipmentAdviceVendor = shipmentAdvice.getEntity("vendor");
		vendorInvoice.putValue("currency", shipmentAdviceVendor.getEntity("currency"));
		vendorInvoice.putValue("paymentInstructions", shipmentAdviceVendor.getEntity("paymentInstruction"));
		vendorInvoice.putValue("incoterm", shipmentAdviceVendor.getEntity("incoterm"));
		vendorInvoice.putValue("paymentTerm", shipmentAdviceVendor.getEntity("paymentTerm"));
		vendorInvoice.putValue("paymentMethod", shipmentAdviceVendor.getEntity("paymentMethod"));
	}

	public DataMappingContainer getContainer() {
		return dmContainer;
	}

	public void setContainer(DataMappingContainer dmContainer) {
		this.dmContainer = dmContainer;
	}

}

/*
 * Fills in links on each item of a customer invoice built from a shipment advice.
 * handleAdditionalLogic runs four passes over the invoice's custInvItem collection in a fixed
 * order: item, CPO shipment detail, CPO item, then shipment-advice fields. The first three passes
 * each load the item's ShipmentAdviceShipmentItem through loadShipmentAdviceItem and follow its
 * vendorPOShipmentItem, so every item is looked up three times. The last pass reads the first
 * source entity of the mapping container, so setContainer must be called before processing.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.entity.DataMappingContainer;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

public class ShipmentAdviceNewCustomerInvoicePostProcessor extends ResetColorSizeProcessor{
	
	/**
	 * Mapping container supplied through setContainer; only its first source entity is read, as
	 * the shipment advice copied onto every invoice item.
	 */
	private DataMappingContainer dmContainer;
	
	@Override
	protected void handleAdditionalLogic(DynamicEntity custInv) throws ActionException{
		setItemToCustInv(custInv);
		setCpoShipDtlToCustInv(custInv);
		setCpoItemToCustInv(custInv);
		setShipmentAdviceToCustInv(custInv);
	}


	/**
	 * Every invoice item gets the same shipment advice, with its portOfLoading and forwarder. An
	 * empty or absent item collection returns before the container is touched, so an invoice
	 * without items needs no container.
	 */
	private void setShipmentAdviceToCustInv(DynamicEntity custInv) {
		Collection<DynamicEntity> custInvItems = custInv.getEntityCollection("custInvItem");
		if(CollectionUtils.isEmpty(custInvItems)){
			return;
		}
		DynamicEntity shipmentAdvice = dmContainer.getSourceEntityList().get(0);
		for(DynamicEntity custInvItem : custInvItems){
			custInvItem.putValue("shipmentAdvice", shipmentAdvice);
			custInvItem.putValue("portOfLoading", shipmentAdvice.getEntity("portOfLoading"));
			custInvItem.putValue("forwarder", shipmentAdvice.getEntity("forwarder"));
		}
	}
	
	@SuppressWarnings("unchecked")
	private void setCpoItemToCustInv(DynamicEntity custInv) throws ActionException {
		Collection<DynamicEntity> custInvItems = custInv.getEntityCollection("custInvItem");
		if(CollectionUtils.isEmpty(custInvItems)){
			return;
		}
		for(DynamicEntity custInvItem : custInvItems){
			// Any lookup failure aborts the whole pass with ActionException "020003"; items
			// already processed keep the cpoItem they were given.
			DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
			DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");
			DynamicEntity vpoItem=vpoShipDtl.getEntity("vpoItemId");
			// A null vpoItemId skips only that item; the items after it still get their cpoItem.
			if(vpoItem==null){
				continue;
			}
			String cpoItemId = vpoItem.getString("cpoItemId");
			try {
				DynamicEntity cpoItem = DynamicEntityModel.findUniqueEntityBy("CpoItem", "id", cpoItemId, false);
				custInvItem.putValue("cpoItem", cpoItem);
			} catch (DataException e) {
				throw new ActionException("020003", e.getId());
			}
		}
	}


	@SuppressWarnings("unchecked")
	private void setCpoShipDtlToCustInv(DynamicEntity custInv) throws ActionException {
		Collection<DynamicEntity> custInvItems = custInv.getEntityCollection("custInvItem");
		if(CollectionUtils.isEmpty(custInvItems)){
			return;
		}
		for(DynamicEntity custInvItem : custInvItems){
			DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
			DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");
			// The CPO shipment detail is looked up by this id string, and the found entity is
			// stored on the invoice item under the key cpoShipDtlId.
			String cpoShipDtlId = vpoShipDtl.getString("cpoShipDtlId");
			try {
				DynamicEntity cpoShipDtl = DynamicEntityModel.findUniqueEntityBy("CpoShipDtl", "id", cpoShipDtlId, false);
				custInvItem.putValue("cpoShipDtlId", cpoShipDtl);
			} catch (DataException e) {
				throw new ActionException("020003", e.getId());
			}
		}
	}

	
	@SuppressWarnings("unchecked")
	private void setItemToCustInv(DynamicEntity custInv) throws ActionException {
		Collection<DynamicEntity> custInvItems = custInv.getEntityCollection("custInvItem");
		if(CollectionUtils.isEmpty(custInvItems)){
			return;
		}
		for(DynamicEntity custInvItem : custInvItems){
			DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
			DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");
			DynamicEntity vpoItem=vpoShipDtl.getEntity("vpoItemId");
			if(vpoItem==null){
				continue;
			}
			// The item comes from the VPO item's itemId link and is stored on the invoice item
			// under itemId.
			DynamicEntity item=vpoItem.getEntity("itemId");
			custInvItem.putValue("itemId", item);
		}
	}


	private DynamicEntity loadShipmentAdviceItem(DynamicEntity custInvItem)
			throws ActionException {
		// Resolves the invoice item's sAShipItemId to its ShipmentAdviceShipmentItem. A
		// DataException is rethrown as ActionException "020003" carrying the data exception's id,
		// and the three callers pass it on unchanged.
		String sAShipItemId = custInvItem.getString("sAShipItemId");
		try {
			return DynamicEntityModel.findUniqueEntityBy("ShipmentAdviceShipmentItem", "id", sAShipItemId, false);
		} catch (DataException e) {
			throw new ActionException("020003", e.getId());
		}
	}


	public DataMappingContainer getContainer() {
		return dmContainer;
	}


	/**
	 * Must be called before handleAdditionalLogic when the invoice has items, because
	 * setShipmentAdviceToCustInv reads the container directly.
	 */
	public void setContainer(DataMappingContainer dmContainer) {
		this.dmContainer = dmContainer;
	}

}

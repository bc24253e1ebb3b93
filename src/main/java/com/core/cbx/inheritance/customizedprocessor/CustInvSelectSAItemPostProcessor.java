/*
 * Completes a customer invoice item picked from a shipment advice by following references. The
 * item's sAShipItemId finds a ShipmentAdviceShipmentItem, and its vendorPOShipmentItem leads to
 * the customer PO shipment detail; that record's vpoItemId leads to the customer PO item and to
 * the product item. processUpdate runs three setters in turn, and each one reloads the shipment
 * advice item itself, so the lookup happens three times per call. Data-layer lookup failures
 * surface as ActionException with code 020003 and the data error's id.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.LogFactory;

public class CustInvSelectSAItemPostProcessor extends AbstractDMRProcessor {

	public static final CNTLogger LOG = LogFactory.getLogger(CustInvSelectSAItemPostProcessor.class);

	private DataMappingContainer dmContainer;

	@Override
	public void processUpdate(DynamicEntity custInvItem) throws Exception {
		// The shipment detail is set even when the VPO item is missing, whereas the other two
		// setters return without writing anything when vpoItemId is null.
		setCpoShipDtlToCustInv(custInvItem);
		setCpoItemToCustInv(custInvItem);
		setItemToCustInv(custInvItem);
	}

	private void setItemToCustInv(DynamicEntity custInvItem) throws ActionException {
		DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
		DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");
		DynamicEntity vpoItem = vpoShipDtl.getEntity("vpoItemId");
		if (vpoItem == null) {
			return;
		}
		DynamicEntity item = vpoItem.getEntity("itemId");
		custInvItem.putValue("itemId", item);
	}

	private void setCpoItemToCustInv(DynamicEntity custInvItem) throws ActionException {
		DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
		DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");
		DynamicEntity vpoItem = vpoShipDtl.getEntity("vpoItemId");
		if (vpoItem == null) {
			return;
		}
		// The CPO item is looked up by an id string held on the VPO item, not through an entity
		// reference.
		String cpoItemId = vpoItem.getString("cpoItemId");
		try {
			DynamicEntity cpoItem = DynamicEntityModel.findUniqueEntityBy("CpoItem", "id", cpoItemId,
					false);
			custInvItem.putValue("cpoItem", cpoItem);
		} catch (DataException e) {
			throw new ActionException("020003", e.getId());
		}
	}

	private void setCpoShipDtlToCustInv(DynamicEntity custInvItem) throws ActionException {
		DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
		DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");
		String cpoShipDtlId = vpoShipDtl.getString("cpoShipDtlId");
		try {
			DynamicEntity cpoShipDtl = DynamicEntityModel.findUniqueEntityBy("CpoShipDtl", "id",
					cpoShipDtlId, false);
			// The whole CpoShipDtl entity is stored under the field cpoShipDtlId.
			custInvItem.putValue("cpoShipDtlId", cpoShipDtl);
		} catch (DataException e) {
			throw new ActionException("020003", e.getId());
		}
	}

	private DynamicEntity loadShipmentAdviceItem(DynamicEntity custInvItem) throws ActionException {
		DynamicEntity sAShipItem = null;
		String sAShipItemId = custInvItem.getString("sAShipItemId");
		try {
			sAShipItem = DynamicEntityModel
					.findUniqueEntityBy("ShipmentAdviceShipmentItem", "id", sAShipItemId, false);
		} catch (DataException e1) {
			// Wraps the data error so that callers only handle ActionException, with code 020003
			// shared by every lookup in this class.
			throw new ActionException("020003", e1.getId());
		}
		return sAShipItem;
	}

	public void setContainer(DataMappingContainer dmContainer) {
		this.dmContainer = dmContainer;
	}

	public DataMappingContainer getContainer() {
		return this.dmContainer;
	}
}

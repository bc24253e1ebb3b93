/*
 * Saves a vendor PO acknowledgement after deriving its values. The ack and a key map from
 * setAttributeMap are first passed to OrderCalculationHelper.addAllShipDtlCs. Then item charges
 * and discounts, document charges and discounts, and header fields are recomputed in that order
 * with the ack parameter set. A new ack gets status "draft" before the parent save runs.
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnDocUpdateWorkerAction;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnItemUpdateWorkerAction;
import com.core.cbx.action.workerAction.OrderHeaderFieldUpdateWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SaveDocAction extends com.core.cbx.action.SaveDocAction<SaveDoc>
{
	CNTLogger logger = LogFactory.getLogger(SaveDocAction.class);

	/**
	 * Every calculation runs before super.process, so the parent save receives the changed ack.
	 */
	@Override
	protected void process(SaveDoc actionContext) throws ActionException
	{

		DynamicEntity vpoAck = actionContext.getDoc();

		OrderCalculationHelper.addAllShipDtlCs(vpoAck, setAttributeMap());

		Map<String, String> params = OrderCalculationHelper.initVpoAckParameters();

		// orderItem charge and discount action
		ChargeAndDiscountOnItemUpdateWorkerAction chargeOnItem = new ChargeAndDiscountOnItemUpdateWorkerAction(vpoAck, params);
		chargeOnItem.execute();

		// orderCharge and discount action
		ChargeAndDiscountOnDocUpdateWorkerAction chargeOnDoc = new ChargeAndDiscountOnDocUpdateWorkerAction(vpoAck, params);
		chargeOnDoc.execute();

		// orderHeader field update action
		OrderHeaderFieldUpdateWorkerAction header = new OrderHeaderFieldUpdateWorkerAction(vpoAck, params);
		header.execute();

		// default status
		if (StringUtils.isEmpty(vpoAck.getId()))
		{
			vpoAck.putValue("status", "draft");
		}

		super.process(actionContext);

	}

	/**
	 * Maps the generic order keys the shared helper expects onto the ack's own collection, field
	 * and entity names. For example, "orderShipDtl" maps to "vpoAckShipDtls" and "colorKey" to
	 * "specColorId". A new HashMap is built on every call, so callers may change their copy.
	 */
	public static Map<String, String> setAttributeMap()
	{
		Map<String, String> attributeMap = new HashMap<String, String>();

		attributeMap.put("csCollectionId", "vpoAckShipDtlCss");
		attributeMap.put("colorCollectionId", "vpoAckItemColors");
		attributeMap.put("sizeCollectionId", "vpoAckItemSizes");
		attributeMap.put("colorKey", "specColorId");
		attributeMap.put("sizeKey", "specSizeId");
		attributeMap.put("orderShipDtlSeq", "seq");
		attributeMap.put("orderShipDtlColorCode", "colorCode");
		attributeMap.put("orderShipDtlColorName", "colorName");
		attributeMap.put("orderShipDtlSizeCode", "sizeCode");
		attributeMap.put("orderShipDtlSizeName", "sizeName");
		attributeMap.put("shipDtlCs", "vpoAckShipDtlCss");
		attributeMap.put("shipDtlSize", "vpoAckShipDtlSizes");
		attributeMap.put("shipDtlColor", "vpoAckShipDtlColors");
		attributeMap.put("orderItem", "vpoAckItems");
		attributeMap.put("orderShipDtl", "vpoAckShipDtls");
		attributeMap.put("keyItemCsId", "vpoAckItemCss");
		attributeMap.put("keySpecColorId", "specColorId");
		attributeMap.put("keySpecSizeId", "specSizeId");
		attributeMap.put("orderItemId", "vpoAckItem");
		attributeMap.put("orderShipId", "vpoAckShip");
		attributeMap.put("orderId", "id");
		attributeMap.put("orderItemColor", "vpoAckItemColors");
		attributeMap.put("orderItemSize", "vpoAckItemSizes");
		attributeMap.put("orderSpecId", "specId");
		attributeMap.put("orderItemColorId", "vpoAckItemColor");
		attributeMap.put("orderItemSizeId", "vpoAckItemSize");
		attributeMap.put("orderShipDtlColorId", "vpoAckShipDtlColor");
		attributeMap.put("orderShipDtlSizeId", "vpoAckShipDtlSize");

		// These three entries give entity type names rather than collection or field ids.
		attributeMap.put("orderShipDtlCsEntityName", "VpoAckShipDtlCs");
		attributeMap.put("orderShipDtlColorEntityName", "VpoAckShipDtlColor");
		attributeMap.put("orderShipDtlSizeEntityName", "VpoAckShipDtlSize");

		return attributeMap;

	}

}

/*
 * Overrides setAttributeMap of PopupShipDtlColorSizeComposer so that its generic order and
 * ship-detail keys point at the vpoAck collections, fields and entity names. The values are the
 * only thing that ties this popup to vpoAck data, so a renamed collection or field has to be
 * changed here.
 */
package com.core.cbx.ui.popup;

import java.util.Map;

public class PopupVpoAckShipDtlColorSizeComposer extends
		PopupShipDtlColorSizeComposer {
	@Override
	protected void setAttributeMap(Map<String, String> attributeMap) {
		attributeMap.put("csCollectionId", "vpoAckShipDtlCss");
		attributeMap.put("colorCollectionId", "vpoAckItemColors");
		attributeMap.put("sizeCollectionId", "vpoAckItemSizes");
		attributeMap.put("colorKey", "specColorId");
		attributeMap.put("sizeKey", "specSizeId");
		// The orderShipDtl code and name keys map to fields of the same short name, for example
		// orderShipDtlColorCode maps to colorCode.
		attributeMap.put("orderShipDtlSeq", "seq");
		attributeMap.put("orderShipDtlColorCode", "colorCode");
		attributeMap.put("orderShipDtlColorName", "colorName");
		attributeMap.put("orderShipDtlSizeCode", "sizeCode");
		attributeMap.put("orderShipDtlSizeName", "sizeName");
		// shipDtlCs and csCollectionId both name vpoAckShipDtlCss, so the two have to change
		// together.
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
		attributeMap.put("orderItemColor", "vpoAckItemColor");
		attributeMap.put("orderItemSize", "vpoAckItemSize");
		attributeMap.put("orderSpecId", "specId");
		attributeMap.put("orderShipDtlId", "vpoAckShipDtlId");
		// orderItemColorId and orderItemColor share the value vpoAckItemColor, and the size pair
		// below does the same.
		attributeMap.put("orderItemColorId", "vpoAckItemColor");
		attributeMap.put("orderItemSizeId", "vpoAckItemSize");
		attributeMap.put("orderShipDtlColorId", "vpoAckShipDtlColor");
		attributeMap.put("orderShipDtlSizeId", "vpoAckShipDtlSize");
		// Entity names start with a capital letter, unlike the collection ids above.
		attributeMap.put("orderShipDtlCsEntityName", "VpoAckShipDtlCs");
		attributeMap.put("orderShipDtlColorEntityName",
				"VpoAckShipDtlColor");
		attributeMap.put("orderShipDtlSizeEntityName", "VpoAckShipDtlSize");
	}

	private static final long serialVersionUID = 1787345380395539112L;

}

/*
 * Overrides setAttributeMap of PopupColorSizeComposer to name the vpoAckItem color, size and
 * color-size collections, and maps the plain and color-size keys to specColorId and specSizeId.
 */
package com.core.cbx.ui.popup;

import java.util.Map;

public class PopupVpoAckItemColorSizeComposer extends PopupColorSizeComposer {

	@Override
	protected void setAttributeMap(Map<String, String> attributeMap) {
		attributeMap.put("colorCollectionId", "vpoAckItemColors");
		attributeMap.put("sizeCollectionId", "vpoAckItemSizes");
		attributeMap.put("csCollectionId", "vpoAckItemCss");
		attributeMap.put("colorKey", "specColorId");
		attributeMap.put("sizeKey", "specSizeId");
		attributeMap.put("csColorKey", "specColorId");
		attributeMap.put("csSizeKey", "specSizeId");
	}

	private static final long serialVersionUID = -5396745023932013708L;

}

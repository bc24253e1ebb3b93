/*
 * Deprecated color/size popup that overrides setAttributeMap to name the shipItem collections and
 * map the color and size keys, both plain and color-size, to specColorId and specSizeId.
 */
package com.core.cbx.ui.popup;

import java.util.Map;

@Deprecated
public class PopupShipItemCSComposer extends PopupColorSizeComposer {

	@Override
	protected void setAttributeMap(Map<String, String> attributeMap) {
		attributeMap.put("csCollectionId", "shipItemCs");
		attributeMap.put("colorCollectionId", "shipItemColor");
		attributeMap.put("sizeCollectionId", "shipItemSize");
		attributeMap.put("colorKey", "specColorId");
		attributeMap.put("sizeKey", "specSizeId");
		attributeMap.put("csColorKey", "specColorId");
		attributeMap.put("csSizeKey", "specSizeId");
	}

	private static final long serialVersionUID = 1L;

}

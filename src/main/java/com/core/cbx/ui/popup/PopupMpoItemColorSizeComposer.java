package com.core.cbx.ui.popup;

import java.util.Map;

/**
 * Colour/size popup of an MPO item row: the quantity matrix of the row's colours and sizes.
 * Unlike the other colour/size popups it works on the row itself, as its Update action
 * (PopupMpoItemColorSizeUpdateAction) totals the row's own quantities and binds the MPO form again.
 */
public class PopupMpoItemColorSizeComposer extends PopupColorSizeComposer {

	private static final long serialVersionUID = 1L;

	@Override
	protected void setAttributeMap(Map<String, String> attributeMap) {
		attributeMap.put("colorCollectionId", "mpoItemColors");
		attributeMap.put("sizeCollectionId", "mpoItemSizes");
		attributeMap.put("csCollectionId", "mpoItemCs");
		attributeMap.put("csEntityName", "MpoItemCs");
		attributeMap.put("colorKey", "specColorId");
		attributeMap.put("sizeKey", "specSizeId");
		attributeMap.put("csColorKey", "specColorId");
		attributeMap.put("csSizeKey", "specSizeId");
	}

	@Override
	protected void initComposer() {
		super.initComposer();
		if (originalDataSource != null) {
			datasource = originalDataSource;
			fillColorSizes();
		}
	}
}

/*
 * Order form composer for shipments that reports no selection-field inheritance information and
 * returns null instead of a list.
 */
package com.core.cbx.shipment.form;

import com.core.cbx.base.form.OrderFormComposer;

import java.util.List;

@Deprecated
public class ShipmentComposer extends OrderFormComposer {

	@Override
	public List<SelectionFieldInheritanceInfo> getSelectionFieldInheritanceInfos() {
		return null;
	}

}

/*
 * Shipment copy action that reuses the generic copy logic under the inheritance id
 * "shipmentCopyDoc".
 */
package com.core.cbx.shipment.action;

import com.core.cbx.action.actionContext.CopyDoc;

@Deprecated
public class CopyDocAction extends com.core.cbx.action.CopyDocAction<CopyDoc> {

	protected String getInheritanceId() {
		return "shipmentCopyDoc";
	}
}

package com.core.cbx.rfq.action.actionContext;

import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Sends an RFQ to its vendors: the RFQ is confirmed and saved (a SaveAndConfirm), then sent.
 */
public class RfqSend extends SaveAndConfirm {

	public RfqSend(DynamicEntity rfq) {
		super(rfq);
	}
}

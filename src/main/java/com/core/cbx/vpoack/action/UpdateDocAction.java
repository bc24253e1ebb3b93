/*
 * Recalculates an acknowledgement on update using the ack parameter set. Item charges and
 * discounts, document charges and discounts, and header fields are recomputed in that order, the
 * same sequence SaveDocAction uses before saving. The class declares Transactional and
 * CheckDocLockByOthers. Nothing in process saves the document or changes its status.
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.BaseAction;
import com.core.cbx.action.CheckDocLockByOthers;
import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.Transactional;
import com.core.cbx.action.actionContext.UpdateDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnDocUpdateWorkerAction;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnItemUpdateWorkerAction;
import com.core.cbx.action.workerAction.OrderHeaderFieldUpdateWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

public class UpdateDocAction extends BaseAction<UpdateDoc> implements Transactional, CheckDocLockByOthers
{

	protected void process(UpdateDoc actionContext) throws ActionException
	{
		DynamicEntity vpoAck = actionContext.getDoc();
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
	}

}

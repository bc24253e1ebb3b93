/*
 * Handles OK on the shipment advice item popup of a customer invoice, using the base class's
 * multi-selection flow with the hierarchy uniqueness check on. processInheritance turns one popup
 * row into an inherited entity by building a task chain from the row's id and its
 * "shipmentAdviceId", dispatching it and returning the chain's result entity. collectionKey and
 * extraHandle both work on "custInvItem".
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class PopupCustInvSelectShipmentAdviceItemOkAction extends AbstractPopMultipleInheritanceOkAction {

  private static final String SHIPMENT_ADVICE_ID = "shipmentAdviceId";

  @Override
  protected boolean isNeedHierarchyUniqueCheck() {
    return true;
  }

  @Override
  protected String collectionKey() {
    return "custInvItem";
  }

  @Override
  protected void extraHandle(DynamicEntity doc, DynamicEntity newEntity) throws Exception {
    // Lot numbers are set across the document's whole "custInvItem" collection with the "itemId"
    // and "lotNo" field names; newEntity is not read.
    Collection<DynamicEntity> custInvItems = doc.getEntityCollection("custInvItem");
    BusinessUtil.setLotNo(custInvItems, "itemId", "lotNo");
  }

  @Override
  protected DynamicEntity processInheritance(DynamicEntity popupItem) {
    InheritanceTaskChain taskChain = new InheritanceTaskChain();
    DataInheritance inheritanceCtx = new DataInheritance();
    String shipmentAdviceShipmentItemId = popupItem.getId();
    String shipmentAdviceId = popupItem.getString(SHIPMENT_ADVICE_ID);
    InheritanceTask task1 = null;
    // A task is added only for a non-empty id, so the chain holds zero, one or two tasks, the
    // shipment item task first.
    if (StringUtils.isNotEmpty(shipmentAdviceShipmentItemId)) {
      task1 = new InheritanceTask("custInvSelectSAItemTask1", shipmentAdviceShipmentItemId, "ShipmentAdviceShipmentItem", -1);
      taskChain.addTaskToChain(task1);
    }

    InheritanceTask task2 = null;
    if (StringUtils.isNotEmpty(shipmentAdviceId)) {
      task2 = new InheritanceTask("custInvSelectSAItemTask2", shipmentAdviceId, "ShipmentAdvice", -1);
      taskChain.addTaskToChain(task2);
    }

    inheritanceCtx.addInheritanceTaskChain(taskChain);
    try {
      ActionDispatcher.execute(inheritanceCtx);
    }
    catch (ActionException e) {
      // Dispatch failures are converted by UIExceptionHandler and thrown.
      throw UIExceptionHandler.getInstance().handle(e);
    }
    return taskChain.getResultEntity();
  }

  @Override
  protected String getViewGridId() {
    return "popShipAdviceItemViewGrid";
  }

}

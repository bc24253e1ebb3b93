/*
 * Handles OK on the vendor quotation item popup of an MPO, using the base class's multi-selection
 * flow with the hierarchy uniqueness check on. processInheritance builds a task chain per popup
 * row from its "vqId" and its own id, dispatches it and returns the chain's result entity.
 * collectionKey and extraHandle both work on "mpoItems".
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

import org.apache.commons.lang.StringUtils;

public class PopupMpoSelectVqItemOkAction extends AbstractPopMultipleInheritanceOkAction {

  /**
   * Task ids for the quotation task and the customer item task.
   */
  private static final String MPO_SELECT_VQ_ITEM_TASK1 = "mpoSelectVqItemTask1";
  private static final String MPO_SELECT_VQ_ITEM_TASK2 = "mpoSelectVqItemTask2";

  @Override
  protected boolean isNeedHierarchyUniqueCheck() {
    return true;
  }

  /*
   * (non-Javadoc)
   * @see com.core.cbx.ui.zk.action.AbstractPopMultipleInheritanceOkAction#extraHandle(com.core.cbx.data.entity.DynamicEntity, com.core.cbx.data.entity.DynamicEntity)
   */
  @Override
  protected void extraHandle(DynamicEntity doc, DynamicEntity newEntity) throws Exception {
    // Lot numbers are set across the whole "mpoItems" collection with the "item" and "lotNo" field
    // names; newEntity is not read.
    BusinessUtil.setLotNo(doc.getEntityCollection("mpoItems"), "item", "lotNo");
  }

  @Override
  protected String collectionKey() {
    return "mpoItems";
  }

  @Override
  protected DynamicEntity processInheritance(DynamicEntity popupItem) {
    InheritanceTaskChain taskChain = new InheritanceTaskChain();
    DataInheritance inheritanceCtx = new DataInheritance();
    String vqId = popupItem.getString("vqId");
    // The popup row's own id serves as the ItemCust id.
    String itemCustId = popupItem.getId();
    InheritanceTask task1 = null;
    // Empty ids skip their task, so the chain holds zero to two tasks, the "Vq" one first.
    if (StringUtils.isNotEmpty(vqId)) {
      task1 = new InheritanceTask(MPO_SELECT_VQ_ITEM_TASK1, vqId, "Vq", -1);
      taskChain.addTaskToChain(task1);
    }
    InheritanceTask task2 = null;
    if (StringUtils.isNotEmpty(itemCustId)) {
      task2 = new InheritanceTask(MPO_SELECT_VQ_ITEM_TASK2, itemCustId, "ItemCust", -1);
      taskChain.addTaskToChain(task2);
    }
    inheritanceCtx.addInheritanceTaskChain(taskChain);
    try {
      ActionDispatcher.execute(inheritanceCtx);
    }
    catch (ActionException e) {
      throw UIExceptionHandler.getInstance().handle(e);
    }
    return taskChain.getResultEntity();
  }

  @Override
  protected String getViewGridId() {
    return "lookupQuoteCustomerItemNos";
  }

}

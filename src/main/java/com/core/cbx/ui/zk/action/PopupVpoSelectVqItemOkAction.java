/*
 * Handles OK on the popup that picks quotation customer items into a VPO by supplying hooks to a
 * multiple-inheritance base action. For each selected popup row, a chain first inherits from its
 * Vq when the row has a vqId, then from the ItemCust row itself. The result entity comes from that
 * chain. collectionKey names vpoItem as the target collection, the hierarchy-unique check is
 * switched on, and extraHandle renumbers lots afterwards.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIExceptionHandler;

import org.apache.commons.lang.StringUtils;

public class PopupVpoSelectVqItemOkAction extends AbstractPopMultipleInheritanceOkAction {

    private static final CNTLogger logger = LogFactory.getLogger(PopupOsSelectItemOkAction.class);

    @Override
    protected boolean isNeedHierarchyUniqueCheck() {
        return true;
    }

    @Override
    protected void extraHandle(DynamicEntity doc, DynamicEntity newEntity) throws Exception {
        // newEntity is not used here: the lot numbers are reassigned over every row of the
        // document's vpoItem collection.
        BusinessUtil.setLotNo(doc.getEntityCollection("vpoItem"), "itemId", "lotNo");
    }

    @Override
    protected String collectionKey() {
        return "vpoItem";
    }

    @Override
    protected DynamicEntity processInheritance(DynamicEntity popupItem) {
        InheritanceTaskChain taskChain = new InheritanceTaskChain();
        DataInheritance inheritanceCtx = new DataInheritance();

        String vqId = popupItem.getString("vqId");
        String itemCustId = popupItem.getId();

        InheritanceTask task1 = null;

        // A row with no vqId gets only the ItemCust task.
        if (StringUtils.isNotEmpty(vqId)) {
            task1 = new InheritanceTask("vpoSelectVqItemTask1", vqId, "Vq", -1);
            taskChain.addTaskToChain(task1);
        }

        InheritanceTask task2 = null;
        // The popup row's own id serves as the ItemCust id, and this task is added after the Vq
        // task.
        if (StringUtils.isNotEmpty(itemCustId)) {
            task2 = new InheritanceTask("vpoSelectVqItemTask2", itemCustId, "ItemCust", -1);
            taskChain.addTaskToChain(task2);
        }

        inheritanceCtx.addInheritanceTaskChain(taskChain);
        try {
            ActionDispatcher.execute(inheritanceCtx);
        }
        catch (ActionException e) {
            // The shared UI handler converts the dispatcher failure, and its result is thrown.
            throw UIExceptionHandler.getInstance().handle(e);
        }
        return taskChain.getResultEntity();
    }

    @Override
    protected String getViewGridId() {
        return "lookupQuoteCustomerItemNos";
    }

}

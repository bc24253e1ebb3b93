package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;

/**
 * OK of the offer sheet's item popup (grid popupSelectOsItemViewGrid): each selected item becomes
 * an "osItem" row by the rule "osSelectItem", and the rows get their lot numbers.
 */
public class PopupOsSelectItemOkAction extends AbstractPopMultipleInheritanceOkAction {

	@Override
	protected DynamicEntity processInheritance(DynamicEntity popupItem) {
		InheritanceTask task = new InheritanceTask("osSelectItem", popupItem.getId(), popupItem.getEntityName(), -1);
		DataInheritance inheritance = new DataInheritance();
		inheritance.addInheritanceTask(task);
		try {
			ActionDispatcher.execute(inheritance);
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		return task.getResultEntity();
	}

	@Override
	protected void extraHandle(DynamicEntity doc, DynamicEntity newEntity) throws Exception {
		BusinessUtil.setLotNo(doc.getEntityCollection("osItem"), "itemId", "lotNo");
	}

	@Override
	protected String collectionKey() {
		return "osItem";
	}

	@Override
	protected String getViewGridId() {
		return "popupSelectOsItemViewGrid";
	}
}

/*
 * Adds CPO-specific hooks to the shared multiple-inheritance OK flow of the popup that adds items
 * to a CPO. processInheritance merges Item and ItemCust data for one popup row through a two-task
 * chain. extraHandle numbers lots on the "cpoItem" collection and builds missing colour-size
 * entries; unlike the MPO and VPO actions beside it, it runs no order price step. The hierarchy
 * uniqueness check is turned on.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.exception.UIExceptionHandler;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class PopupCpoAddCpoItemHandlerAction extends AbstractPopMultipleInheritanceOkAction {
	@Override
	protected DynamicEntity processInheritance(DynamicEntity popupCpo) {
		// use two tasks to get data.
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();

		// The row's itemId feeds the Item task and the row's own id feeds the ItemCust task. An
		// empty value leaves its task out of the chain.
		String itemId = popupCpo.getString("itemId");
		String itemCustId = popupCpo.getId();

		InheritanceTask task1 = null;
		if (StringUtils.isNotEmpty(itemId)) {
			task1 = new InheritanceTask("cpoSelectItemTask1", itemId, "Item", -1);
			taskChain.addTaskToChain(task1);
		}

		InheritanceTask task2 = null;
		if (StringUtils.isNotEmpty(itemCustId)) {
			task2 = new InheritanceTask("cpoSelectItemTask2", itemCustId, "ItemCust", -1);
			taskChain.addTaskToChain(task2);
		}

		inheritanceCtx.addInheritanceTaskChain(taskChain);

		try {
			ActionDispatcher.execute(inheritanceCtx);
		} catch (ActionException e) {
			// processInheritance declares no checked exceptions, so the handler's converted
			// exception is thrown unchecked.
			throw UIExceptionHandler.getInstance().handle(e);
		}
		return taskChain.getResultEntity();
	}

	@Override
	protected boolean isNeedHierarchyUniqueCheck() {
		return true;
	}

	@Override
	protected void extraHandle(DynamicEntity doc, DynamicEntity newEntity) throws Exception {
		// Lot numbers are assigned over all CPO items, keyed by "itemId", before colour-size
		// entries are built.
		Collection<DynamicEntity> cpoItems = doc.getEntityCollection("cpoItem");
		BusinessUtil.setLotNo(cpoItems, "itemId", "lotNo");

		addColorSizeForSelectedItem(doc);
	}

	/**
	 * For each CPO item with colours, sizes and no cpoItemCs entries, creates one CpoItemCs per
	 * colour-size pair: 2 colours by 4 sizes gives 8 entries. Items that already have entries are
	 * skipped, so a repeat call adds none.
	 */
	private void addColorSizeForSelectedItem(DynamicEntity doc) {
		Collection<DynamicEntity> cpoItems = doc.getEntityCollection("cpoItem");
		for (DynamicEntity cpoItem : cpoItems) {
			Collection<DynamicEntity> cpoItemColorList = BusinessUtil.getList(cpoItem, "cpoItemColor");
			Collection<DynamicEntity> cpoItemSizeList = BusinessUtil.getList(cpoItem, "cpoItemSize");
			// New entries go into the list read here, which is then put back on the item under
			// "cpoItemCs".
			Collection<DynamicEntity> cpoItemCsList = BusinessUtil.getList(cpoItem, "cpoItemCs");
			if (cpoItemCsList.size() == 0 && cpoItemColorList.size() != 0 && cpoItemSizeList.size() != 0) {
				if (cpoItemCsList.size() == 0) {
					if (cpoItemColorList.size() > 0 && cpoItemSizeList.size() > 0) {
						for (DynamicEntity cpoItemColor : cpoItemColorList) {
							for (DynamicEntity cpoItemSize : cpoItemSizeList) {
								DynamicEntity cpoItemCs = new DynamicEntityImp("CpoItemCs", doc.getEntityVersion());
								cpoItemCs.put("specId", cpoItemColor.get("specId"));
								cpoItemCs.put("specColorId", cpoItemColor.get("specColorId"));
								cpoItemCs.put("specSizeId", cpoItemSize.get("specSizeId"));
								// Mapping the size and color to CpoItemCs
								cpoItemCs.put("cpoItemSizeId", cpoItemSize);
								cpoItemCs.put("cpoItemColorId", cpoItemColor);
								cpoItemCs.setNewEnity();

								cpoItemCsList.add(cpoItemCs);
							}
						}
						cpoItem.put("cpoItemCs", cpoItemCsList);
					}
				}
			}
		}
		// Writes the item collection back onto the document under "cpoItem".
		doc.put("cpoItem", cpoItems);
	}

	@Override
	protected String collectionKey() {
		return "cpoItem";
	}

	@Override
	protected String getViewGridId() {
		return "popupItemViewGrid";
	}
}

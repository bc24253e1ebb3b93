/*
 * Adds VPO-specific hooks to the shared multiple-inheritance OK flow of the popup that adds items
 * to a VPO. processInheritance chains an Item task and an ItemCust task for one popup row and
 * returns their merged entity. extraHandle post-processes the document's "vpoItem" collection: it
 * sets lot numbers, creates one VpoItemCs entry per colour-size pair where none exist, and sets
 * order prices through SetTotalCostToOrderItemPrice. The other overrides name the collection and
 * grid and turn on the hierarchy uniqueness check.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.actionContext.SetTotalCostToOrderItemPrice;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.exception.UIExceptionHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PopupAddVpoItemAction extends AbstractPopMultipleInheritanceOkAction {
	@Override
	protected DynamicEntity processInheritance(DynamicEntity popupVpo) {
		// use two tasks to get data.
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();

		// The row's own id drives the ItemCust task and its itemId field drives the Item task.
		// Each task is added only when its id is non-empty, and the chain's merged result is
		// returned.
		String itemId = popupVpo.getString("itemId");
		String itemCustId = popupVpo.getId();

		InheritanceTask task1 = null;
		if (StringUtils.isNotEmpty(itemId)) {
			task1 = new InheritanceTask("vpoSelectItemTask1", itemId, "Item", -1);
			taskChain.addTaskToChain(task1);
		}

		InheritanceTask task2 = null;
		if (StringUtils.isNotEmpty(itemCustId)) {
			task2 = new InheritanceTask("vpoSelectItemTask2", itemCustId, "ItemCust", -1);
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
	protected void extraHandle(DynamicEntity doc, DynamicEntity newEntity) throws Exception {
		// VPO items reference their item through "itemId", so lot numbering and the price action's
		// orderItemId both use that field; orderPrice maps to "sellPrice".
		Collection<DynamicEntity> vpoItems = doc.getEntityCollection("vpoItem");
		BusinessUtil.setLotNo(vpoItems, "itemId", "lotNo");

		addColorSizeForSelectedItem(doc);
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("orderItemId", "itemId");
		parameters.put("orderPrice", "sellPrice");
		ActionDispatcher.execute(new SetTotalCostToOrderItemPrice(doc, newEntity, parameters));
	}

	/**
	 * Builds colour-size entries for each VPO item that has colours, sizes and no vpoItemCs yet,
	 * as the cross product of the two lists: 3 colours by 2 sizes gives 6 entries. Items that
	 * already hold entries are skipped, so running this twice adds nothing new.
	 */
	@SuppressWarnings("unchecked")
	private void addColorSizeForSelectedItem(DynamicEntity doc) {
		Collection<DynamicEntity> vpoItems = doc.getEntityCollection("vpoItem");
		for (DynamicEntity vpoItem : vpoItems) {
			Collection<DynamicEntity> vpoItemColorList = BusinessUtil.getList(vpoItem, "vpoItemColor");
			Collection<DynamicEntity> vpoItemSizeList = BusinessUtil.getList(vpoItem, "vpoItemSize");
			// This list is read straight from the item and may be null. A new list stands in for
			// it and is attached only when entries are generated.
			Collection<DynamicEntity> vpoItemCsList = (Collection<DynamicEntity>) vpoItem.get("vpoItemCs");
			if (vpoItemCsList == null) {
				vpoItemCsList = new ArrayList<DynamicEntity>();
			}
			if (vpoItemCsList.size() == 0 && vpoItemColorList.size() != 0 && vpoItemSizeList.size() != 0) {
				if (vpoItemCsList.size() == 0) {
					if (vpoItemColorList.size() > 0 && vpoItemSizeList.size() > 0) {
						for (DynamicEntity vpoItemColor : vpoItemColorList) {
							for (DynamicEntity vpoItemSize : vpoItemSizeList) {
								DynamicEntity vpoItemCs = new DynamicEntityImp("VpoItemCs", doc.getEntityVersion());
								vpoItemCs.put("specId", vpoItemColor.get("specId"));
								vpoItemCs.put("specColorId", vpoItemColor.get("specColorId"));
								vpoItemCs.put("specSizeId", vpoItemSize.get("specSizeId"));
								// Mapping the size and color to VpoItemCs
								vpoItemCs.put("vpoItemSizeId", vpoItemSize);
								vpoItemCs.put("vpoItemColorId", vpoItemColor);
								vpoItemCs.setNewEnity();

								vpoItemCsList.add(vpoItemCs);
							}
						}
						vpoItem.put("vpoItemCs", vpoItemCsList);
					}
				}
			}
		}
		// Writes the item collection back onto the document under "vpoItem".
		doc.put("vpoItem", vpoItems);
	}

	@Override
	protected boolean isNeedHierarchyUniqueCheck() {
		return true;
	}

	@Override
	protected String collectionKey() {
		return "vpoItem";
	}

	@Override
	protected String getViewGridId() {
		return "popupItemViewGrid";
	}
}

/*
 * Handles OK on the MPO item-selection popup, adding MPO-specific hooks to the shared
 * multiple-inheritance OK flow of its parent class. processInheritance chains an Item task and an
 * ItemCust task for one popup row and returns their merged entity. extraHandle post-processes the
 * "mpoItems" collection: lot numbers, colour-size entries and order prices. collectionKey and
 * getViewGridId name the collection and grid. execute runs the shared flow and then hands the
 * parent form's vendor and customer selectors to a utility.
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
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.util.CbxComponentUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PopupAddMpoItemAction extends AbstractPopMultipleInheritanceOkAction {
	@SuppressWarnings("unchecked")
	@Override
	public Object execute(Map<String, Object> actContext) {
		super.execute(actContext);
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		GenericComposer parentComposer = ((BasePopupComposer) composer).getParentComposer();

		// This runs after the shared flow, so the utility sees the parent form as that flow left
		// it.
		String[] fieldIds = { "vendor", "customer" };
		CbxComponentUtils.markSelectionAsReadOnlyIfItemNotEmpty((BaseFormComposer) parentComposer, fieldIds);

		return null;
	}

	@Override
	protected boolean isNeedHierarchyUniqueCheck() {
		return true;
	}

	@Override
	protected DynamicEntity processInheritance(DynamicEntity popupMpo) {
		// use two tasks to get data.
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();

		// The popup row is an ItemCust record. Its own id feeds the ItemCust task and its itemId
		// field feeds the Item task. An empty value drops that task, so a row without itemId
		// yields only ItemCust data.
		String itemId = popupMpo.getString("itemId");
		String itemCustId = popupMpo.getId();

		InheritanceTask task1 = null;
		if (StringUtils.isNotEmpty(itemId)) {
			task1 = new InheritanceTask("mpoSelectItemTask1", itemId, "Item", -1);
			taskChain.addTaskToChain(task1);
		}

		InheritanceTask task2 = null;
		if (StringUtils.isNotEmpty(itemCustId)) {
			task2 = new InheritanceTask("mpoSelectItemTask2", itemCustId, "ItemCust", -1);
			taskChain.addTaskToChain(task2);
		}

		inheritanceCtx.addInheritanceTaskChain(taskChain);

		try {
			ActionDispatcher.execute(inheritanceCtx);
		} catch (ActionException e) {
			// processInheritance declares no checked exceptions, so the handler's converted
			// exception is thrown unchecked to the caller.
			throw UIExceptionHandler.getInstance().handle(e);
		}
		return taskChain.getResultEntity();

	}

	@Override
	protected void extraHandle(DynamicEntity doc, DynamicEntity newEntity) throws Exception {
		// Lot numbers are set across the whole mpoItems collection, using "item" and "lotNo",
		// before colour-size entries and prices are derived.
		Collection<DynamicEntity> mpoItems = doc.getEntityCollection("mpoItems");
		BusinessUtil.setLotNo(mpoItems, "item", "lotNo");

		addColorSizeForSelectedItem(doc);

		// Maps the price action's orderItemId and orderPrice keys to this collection's "item" and
		// "price" fields; the VPO action maps the same keys to "itemId" and "sellPrice".
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("orderItemId", "item");
		parameters.put("orderPrice", "price");
		ActionDispatcher.execute(new SetTotalCostToOrderItemPrice(doc, newEntity, parameters));
	}

	/**
	 * Fills in the colour-size matrix for items that have none yet. An item with 2 colours, 3
	 * sizes and no mpoItemCs entries gets 6 new MpoItemCs entries, one per pair. Items that
	 * already hold any entry, or have no colours or no sizes, are left unchanged, so a second run
	 * adds nothing.
	 */
	private void addColorSizeForSelectedItem(DynamicEntity doc) {
		Collection<DynamicEntity> mpoItems = doc.getEntityCollection("mpoItems");
		for (DynamicEntity mpoItem : mpoItems) {
			Collection<DynamicEntity> mpoItemColorList = BusinessUtil.getList(mpoItem, "mpoItemColors");
			Collection<DynamicEntity> mpoItemSizeList = BusinessUtil.getList(mpoItem, "mpoItemSizes");
			Collection<DynamicEntity> mpoItemCsList = mpoItem.getEntityCollection("mpoItemCs");
			// A missing mpoItemCs collection gets a new list, which is put onto the item only when
			// entries are generated.
			if (mpoItemCsList == null) {
				mpoItemCsList = new ArrayList<DynamicEntity>();
			}
			if (mpoItemCsList.size() == 0 && mpoItemColorList.size() != 0 && mpoItemSizeList.size() != 0) {
				if (mpoItemCsList.size() == 0) {
					if (mpoItemColorList.size() > 0 && mpoItemSizeList.size() > 0) {
						for (DynamicEntity mpoItemColor : mpoItemColorList) {
							for (DynamicEntity mpoItemSize : mpoItemSizeList) {
								DynamicEntity mpoItemCs = new DynamicEntityImp("MpoItemCs", doc.getEntityVersion());
								// The spec and colour ids come from the colour row and the size id
								// from the size row. Both parent rows are also stored whole on the
								// new entry.
								mpoItemCs.put("specId", mpoItemColor.get("specId"));
								mpoItemCs.put("specColorId", mpoItemColor.get("specColorId"));
								mpoItemCs.put("specSizeId", mpoItemSize.get("specSizeId"));
								mpoItemCs.put("mpoItemSizes", mpoItemSize);
								mpoItemCs.put("mpoItemColors", mpoItemColor);
								mpoItemCs.setNewEnity();
								mpoItemCsList.add(mpoItemCs);
							}
						}
						mpoItem.put("mpoItemCs", mpoItemCsList);
					}
				}
			}
		}
		// Writes the collection back onto the document under the same key.
		doc.put("mpoItems", mpoItems);
	}

	@Override
	protected String collectionKey() {
		return "mpoItems";
	}

	@Override
	protected String getViewGridId() {
		return "popupItemViewGrid";
	}
}

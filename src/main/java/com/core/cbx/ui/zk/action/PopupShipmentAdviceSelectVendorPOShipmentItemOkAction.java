/*
 * Handles the OK button of a popup that lists vendor PO shipment details, turning each selected
 * row into a new shipment advice shipment item. Each item is built by a data-inheritance task
 * chain, gets a default sent quantity and is appended to the advice's item list. Items that carry
 * both colours and sizes then get colour/size rows matched against the shipment detail's own
 * colour/size rows, and are passed to ShipmentAdviceUpdateShipmentItemCSAction. The parent form's
 * binder is saved first and re-bound last, and only then does the popup close.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.shipmentbooking.form.CalculationUtils;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * The superclass supplies the selection and hierarchy checks that execute runs before changing any
 * data.
 */
public class PopupShipmentAdviceSelectVendorPOShipmentItemOkAction
		extends AbstractPopSelectedChecker implements UIAction {
	/**
	 * Logger for the class
	 */
	CNTLogger log = LogFactory
			.getLogger(PopupShipmentAdviceSelectVendorPOShipmentItemOkAction.class);

	/**
	 * Add shipment item from viewGrid selected records.
	 * 
	 * @param actContext
	 */
	public Object execute(Map<String, Object> actContext) {
		// The "$composer" entry holds the popup's composer; the cast to BasePopupComposer expects
		// the popup to have been opened from a parent form.
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer)composer).getParentComposer();
		// Pushes pending edits on the parent form into its data before the popup changes that
		// data, so dataBinding at the end does not overwrite them.
		parentComp.getBinder().saveAll();
		PopupCustomWin popupWin = (PopupCustomWin) (composer.getView());

		// Returning here, before onClose, means this action leaves the popup open when a check
		// fails.
		if (!super.checkRecordSelectedWhenClickOK(popupWin))
			return null;
		if (!isHierarchyUnique(actContext))
			return null;
		
		SearchViewGrid searchGrid = (SearchViewGrid) popupWin
				.getFellowIfAny("popVpoShipDtlShipItemGridGrid");
		DynamicEntity shipmentAdvice = (DynamicEntity) composer.getDatasource();
		Collection<DynamicEntity> shipmentItems = 
				BusinessUtil.getList(shipmentAdvice, "shipmentAdviceShipmentItems");
		if (searchGrid != null && searchGrid.getSelectedRecords() != null) {
				for (Object data : searchGrid.getSelectedRecords()) {
					DynamicEntity popupItem = (DynamicEntity) data;

					// Each selected row yields a brand-new item; the popup row itself is only a
					// source of ids for the inheritance chain.
					DynamicEntity newItem = processByInheritance(popupItem);
					
					try {
						//set default qty (sentQty)
						CalculationUtils.setUpNewItemDefaultQty(shipmentAdvice, newItem,
								"sumShipmentAdviceItemSentQtyForVPOItem",
										"vendorPO", "vendorPOShipmentItem", "sentQty", "shipmentAdviceShipmentItems");
					} catch (ActionException e) {
						// A failure aborts the whole action, but items added in earlier iterations
						// are already in the list.
						throw new UIException("000003",
								"Fail to execute UI action", e);
					}
					
					shipmentItems.add(newItem);
				}
			}
			
		// Every item is visited, including ones already on the advice. Only colours flagged new
		// and without colour/size rows produce rows, so colours are not expanded again.
		for (DynamicEntity shipmentItem : shipmentItems) {
			// create colorSize by selected item.
			if(CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("shipmentAdviceItemColors"))
					&& CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("shipmentAdviceItemSizes")))
			createColorSizBySelectedItem(shipmentAdvice, shipmentItem);
		}

		// Refreshes the parent form from the changed data so the new items and colour/size rows
		// show up.
		parentComp.dataBinding();
		popupWin.onClose();

		return null;
	}

	/**
	 * Adds up to three tasks to one chain, in this order: the row's own id as a VpoShipDtl source,
	 * its vpoId as a Vpo source, and its vpoItemId as a VpoItem source. An empty id skips its
	 * task. The dispatcher runs the chain and the chain's result entity becomes the new item.
	 */
	private DynamicEntity processByInheritance(DynamicEntity popupItem) {
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();
		String vpoShipDtlId = popupItem.getId();
		String vpoItemId = popupItem.getString("vpoItemId");
		String vpoId = popupItem.getString("vpoId");
		
		InheritanceTask task1 = null;
		if (StringUtils.isNotEmpty(vpoShipDtlId)) {
			task1 = new InheritanceTask("shipmentAdviceSelectShipmentItemsFromVendorPO", vpoShipDtlId, "VpoShipDtl", -1);
			taskChain.addTaskToChain(task1);
		}
		
		InheritanceTask task2 = null;
		if (StringUtils.isNotEmpty(vpoId)) {
			task2 = new InheritanceTask("shipmentAdviceSelectShipItemsFromVpo", vpoId , "Vpo", -1);
			taskChain.addTaskToChain(task2);
		}
		
		InheritanceTask task3 = null;
		if (StringUtils.isNotEmpty(vpoItemId)) {
			task3 = new InheritanceTask("shipmentAdviceItemAddVpoItem", vpoItemId, "VpoItem", -1);
			taskChain.addTaskToChain(task3);
		}
		
		inheritanceCtx.addInheritanceTaskChain(taskChain);

		try {
			ActionDispatcher.execute(inheritanceCtx);
		} catch (ActionException e) {
			throw new UIException("Add Error", e);
		}
		return taskChain.getResultEntity();
	}

	/**
	 * Grid id handed to the superclass's checks.
	 */
	@Override
	protected String getViewGridId() {
		return "popVpoShipDtlShipItemGrid";
	}
	
	/**
	 * create colorSize by selected item.
	 * 
	 * @param shipmentAdviceItem
	 */
	private void createColorSizBySelectedItem(DynamicEntity shipmentAdvice,
			DynamicEntity shipmentAdviceItem) {
		Collection<DynamicEntity> shipmentAdviceItemColorList = BusinessUtil.getList(shipmentAdviceItem, "shipmentAdviceItemColors");
		Collection<DynamicEntity> shipmentAdviceItemSizeList = BusinessUtil.getList(shipmentAdviceItem, "shipmentAdviceItemSizes");
		Collection<DynamicEntity> shipmentAdviceItemCsList = BusinessUtil.getList(shipmentAdviceItem, "shipmentAdviceItemCS");

		DynamicEntity vpoShipDtl = (DynamicEntity) shipmentAdviceItem.get("vendorPOShipmentItem");
		// An item without a linked vendor PO shipment item gets no colour/size rows and is not
		// passed to the update action.
		if(vpoShipDtl == null) return;
		String itemId  = (String)vpoShipDtl.get("itemId");

		// Add color/size records for new colors.
		for (DynamicEntity shipmentAdviceItemColor : shipmentAdviceItemColorList) {
			// A colour gets rows only if it is new and has no colour/size rows yet, so running
			// this twice on the same item adds nothing the second time.
			if (shipmentAdviceItemColor.isNewEntity() && !BusinessUtil.hasCsRowsForColor(shipmentAdviceItemCsList,
					"shipmentAdviceItemColorId", shipmentAdviceItemColor.getId())) {
				// Every qualifying colour gets a fresh id even if it already had one, so the rows
				// built below point to that new id.
				shipmentAdviceItemColor.put("id", UUIDGenerator.getUUID());
				// 将itemId作为参数重新赋值
				shipmentAdviceItemColor.put("itemId", itemId);

				String shipItemColorId = shipmentAdviceItemColor
						.getId();
				String specColorId = (String) shipmentAdviceItemColor
						.get("specColorId");

				for (DynamicEntity shipmentAdviceItemSize : shipmentAdviceItemSizeList) {
					// A size keeps any id it already has. Because sizes are visited once per
					// colour, every colour's rows share the same size ids.
					if (shipmentAdviceItemSize.getId() == null) {
						shipmentAdviceItemSize.put("id", UUIDGenerator.getUUID());
					}
					// 将itemId作为参数重新赋值
					shipmentAdviceItemSize.put("itemId", itemId);

					String shipItemSizeId = shipmentAdviceItemSize.getId();
					String specSizeId = (String) shipmentAdviceItemSize
							.get("specSizeId");
					
					// The detail's colour/size list is read again for every size.
					Collection<DynamicEntity> vpoShipDtlCsList = BusinessUtil.getList(vpoShipDtl, "vpoShipDtlCs");
					for (DynamicEntity vpoShipDtlCs : vpoShipDtlCsList) {
						// Both spec ids must match and are compared as text. For example, colour
						// C1 with sizes S and M, against detail rows (C1,S,10) and (C2,M,5),
						// yields a single row (C1,S) with colorSizeQty 10.
						if (specColorId.equals(ObjectUtils.toString(vpoShipDtlCs.get("specColorId")))
								&& specSizeId
										.equals(ObjectUtils.toString(vpoShipDtlCs.get("specSizeId")))) {
							DynamicEntity shipmentAdviceItemCs = new DynamicEntityImp(
									"ShipmentAdviceItemCS", shipmentAdvice.getEntityVersion());
							shipmentAdviceItemCs.put("id", UUIDGenerator.getUUID());
							shipmentAdviceItemCs.put("shipmentAdviceItemColorId",
									shipItemColorId);
							shipmentAdviceItemCs.put("shipmentAdviceItemSizeId",
									shipItemSizeId);
							shipmentAdviceItemCs.put("itemId", itemId);
							shipmentAdviceItemCs.put("specId",
									shipmentAdviceItemColor.get("specId"));
							shipmentAdviceItemCs.put("specColorId",
									shipmentAdviceItemColor.get("specColorId"));
							shipmentAdviceItemCs.put("specSizeId",
									shipmentAdviceItemSize.get("specSizeId"));
							shipmentAdviceItemCs.put("vendorPOShipmentItemCSId",
									vpoShipDtlCs.getId());
							shipmentAdviceItemCs.put("colorSizeQty",
									vpoShipDtlCs.get("colorSizeQty"));
							// Marks the row as new so it is treated as unsaved.
							shipmentAdviceItemCs.setNewEnity();
							shipmentAdviceItemCsList.add(shipmentAdviceItemCs);
						}
					}
				}
			}
		}

		// Writes the three lists back onto the item so the new ids and rows are held by the item
		// itself.
		shipmentAdviceItem.put("shipmentAdviceItemColors",
				shipmentAdviceItemColorList);
		shipmentAdviceItem.put("shipmentAdviceItemSizes",
				shipmentAdviceItemSizeList);
		shipmentAdviceItem.put("shipmentAdviceItemCS", shipmentAdviceItemCsList);
		
		
		// Runs once per item after all its rows are built.
		ShipmentAdviceUpdateShipmentItemCSAction action = 
			new ShipmentAdviceUpdateShipmentItemCSAction();
		action.updateButtionAction(shipmentAdviceItem);
		
	}

}

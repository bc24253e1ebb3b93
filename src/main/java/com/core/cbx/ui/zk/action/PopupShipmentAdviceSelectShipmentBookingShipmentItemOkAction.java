/*
 * Handles the OK click of a popup listing shipment booking items for a shipment advice. After
 * saving the parent form's bindings, it stops if nothing is selected or the hierarchy check fails.
 * Otherwise it turns each selected booking item into a new advice item through a two-task
 * inheritance chain and appends it to the advice's items. Then every advice item that has both
 * colors and sizes gets CS rows built from its linked booking item's CS rows. The parent form is
 * rebound and the popup closed.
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

public class PopupShipmentAdviceSelectShipmentBookingShipmentItemOkAction extends AbstractPopSelectedChecker implements UIAction{

	CNTLogger log = LogFactory.getLogger(PopupShipmentAdviceSelectShipmentBookingShipmentItemOkAction.class);

	@Override
	public Object execute(Map<String, Object> actContext) {

		// 1. Composer
		GenericComposer composer = (GenericComposer)actContext.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer)composer).getParentComposer();
		// Flushes the parent form's pending input into the advice before it is read and extended,
		// ahead of the rebinding in step 4.
		parentComp.getBinder().saveAll();
		
		// 2. get the popup window
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		
		// stop unless a record is selected
		if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
			return null;
		}
		
		// Returning here skips onClose, so the popup stays open.
		if(!isHierarchyUnique(actContext)){
			return null;
		}
		
		// 3. get the search result grid
		SearchViewGrid searchGrid = (SearchViewGrid) popupWin.getFellowIfAny("popShipmentBookingShipmentItemGridGrid");

		
		// get the shipment items of the shipment advice
		DynamicEntity shipmentAdvice = (DynamicEntity)composer.getDatasource();
		// New advice items are appended to this collection. The color/size loop below then walks
		// it.
		Collection<DynamicEntity> shipmentItems = BusinessUtil.getList(shipmentAdvice,"shipmentAdviceShipmentItems");
		// With no grid or no selection, nothing is added, but the color/size pass, rebinding and
		// closing still happen.
		if(searchGrid!=null && searchGrid.getSelectedRecords()!=null){
			for(Object data : searchGrid.getSelectedRecords()){
				DynamicEntity popupItem=(DynamicEntity) data;
				
				// processing entity by inheritance
				DynamicEntity newItem = processByInheritance(popupItem);
				
    			// The inherited entity is appended as returned; no quantity defaulting happens on
    			// this path.
    			shipmentItems.add(newItem);
			}
		}
		
		// Covers all advice items, including existing ones. Only colors still flagged new and
		// without CS rows add CS rows.
		for (DynamicEntity shipmentItem : shipmentItems) {
			if ((CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("shipmentAdviceItemColors"))
					&& CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("shipmentAdviceItemSizes")))) {
				createColorSizBySelectedItem(shipmentAdvice, shipmentItem);
			}
		}


		
		// 4. refresh the parent form by dataBinding
        // update parent grid by binder refresh
		parentComp.dataBinding();
		
		// 5. close the popup window
		popupWin.onClose();

		return null;
	}
	
	/**
	 * processing entity by inheritance
	 * @param popupItem
	 * @return
	 */
	private DynamicEntity processByInheritance(DynamicEntity popupItem) {
		// Up to two tasks, added only for non-empty ids: first the booking item, then its parent
		// booking. Both tasks pass -1 as the last argument.
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx=new DataInheritance();
		
		String sbShipItemId = popupItem.getId();
		// The selected row's parentId is used as the shipment booking id for the second task.
		String sbId = popupItem.getString("parentId");

		
		InheritanceTask task1 = null;
		
		if(StringUtils.isNotEmpty(sbShipItemId)){
			task1=new InheritanceTask("shipmentAdviceSelectShipmentItemsFromShipmentBooking",sbShipItemId,"ShipmentBookingShipmentItem",-1);
			//add the task into the chain
			 taskChain.addTaskToChain(task1);
		}
		
		InheritanceTask task2 = null;
		
		if(StringUtils.isNotEmpty(sbId)){
			task2 = new InheritanceTask("shipmentAdviceAddShipItemsFromShipmentBooking",sbId,"ShipmentBooking",-1);
			//add the task into the chain
			taskChain.addTaskToChain(task2);
		}
		
		inheritanceCtx.addInheritanceTaskChain(taskChain);
		try {
			ActionDispatcher.execute(inheritanceCtx);
		} catch (ActionException e) {
			// Wraps dispatch failures in a UIException, ending the selection loop and leaving the
			// popup open.
			throw new UIException("Add Error", e);
		}
		return taskChain.getResultEntity();
	}

	
	@Override
	protected String getViewGridId() {
		// Id used by the superclass selection check. The lookup in execute adds "Grid" to it.
		return "popShipmentBookingShipmentItemGrid";
	}

	/**
	 * For one advice item, creates CS rows for each new color with no CS rows yet, pairing it with
	 * each size and copying the booking item's CS rows that share both spec color and spec size.
	 * Example: new color R, sizes 8 and 10, booking CS rows (R,8) and (B,10). This adds only
	 * (R,8), with its colorSizeQty.
	 */
	private void createColorSizBySelectedItem(DynamicEntity shipmentAdvice, DynamicEntity shipmentAdviceItem) {
		Collection<DynamicEntity> shipmentAdviceItemColorList = BusinessUtil.getList(shipmentAdviceItem,"shipmentAdviceItemColors");
		Collection<DynamicEntity> shipmentAdviceItemSizeList = BusinessUtil.getList(shipmentAdviceItem,"shipmentAdviceItemSizes");
		Collection<DynamicEntity> shipmentAdviceItemCsList = BusinessUtil.getList(shipmentAdviceItem,"shipmentAdviceItemCS");
		
		DynamicEntity shipmentBookingItem = (DynamicEntity)shipmentAdviceItem.get("shipmentBookingShipmentItem");
		
		// Without a linked booking item the method returns before writing lists back or running
		// the CS update.
		if(shipmentBookingItem == null){
			return ;
		}
		
		// The booking item's itemId is set on the touched colors and sizes and on each new CS row.
		String itemId = (String)shipmentBookingItem.get("itemId");
		
		for (DynamicEntity shipmentAdviceItemColor : shipmentAdviceItemColorList) {
			if (shipmentAdviceItemColor.isNewEntity() && !BusinessUtil.hasCsRowsForColor(shipmentAdviceItemCsList,
					"shipmentAdviceItemColorId", shipmentAdviceItemColor.getId())) {
				// A qualifying color always gets a fresh id. This must precede reading the id at
				// the next step, since each new CS row stores it.
				shipmentAdviceItemColor.put("id", UUIDGenerator.getUUID());
				shipmentAdviceItemColor.put("itemId", itemId);
				
				String shipItemColorId = shipmentAdviceItemColor.getId();
				
				String specColorId = (String) shipmentAdviceItemColor.get("specColorId");
				
				// Sizes keep an existing id and get one only when missing, so every CS row built
				// for a size shares its id.
				for (DynamicEntity shipmentAdviceItemSize : shipmentAdviceItemSizeList) {
					if (shipmentAdviceItemSize.getId() == null) {
						shipmentAdviceItemSize.put("id", UUIDGenerator.getUUID());
					}
					shipmentAdviceItemSize.put("itemId", itemId);
					
					String shipItemSizeId = shipmentAdviceItemSize.getId();
					
					String specSizeId = (String) shipmentAdviceItemSize.get("specSizeId");
					
					// The booking item's CS list is read again for each size inside each processed
					// color.
					Collection<DynamicEntity> shipmentBookingItemCsList = BusinessUtil.getList(shipmentBookingItem,"shipmentBookingItemCS");
					for (DynamicEntity shipmentBookingItemCs : shipmentBookingItemCsList) {
						// Null spec ids on the booking CS row become an empty string, so that row
						// never matches a non-empty spec id.
						if(specColorId.equals(ObjectUtils.toString(shipmentBookingItemCs.get("specColorId")))
								&& specSizeId.equals(ObjectUtils.toString(shipmentBookingItemCs.get("specSizeId")))){
							// Created with the advice's entity version and marked new below.
							DynamicEntity shipmentAdviceItemCs = new DynamicEntityImp("ShipmentAdviceItemCS",shipmentAdvice.getEntityVersion());
							shipmentAdviceItemCs.put("id", UUIDGenerator.getUUID());

							shipmentAdviceItemCs.put("shipmentAdviceItemColorId", shipItemColorId);
							shipmentAdviceItemCs.put("shipmentAdviceItemSizeId", shipItemSizeId);
							shipmentAdviceItemCs.put("itemId", itemId);
							shipmentAdviceItemCs.put("specId", shipmentAdviceItemColor.get("specId"));
							shipmentAdviceItemCs.put("specColorId", shipmentAdviceItemColor.get("specColorId"));
							shipmentAdviceItemCs.put("specSizeId", shipmentAdviceItemSize.get("specSizeId"));
							// Keeps the source booking CS row id and starts the row with that
							// row's colorSizeQty.
							shipmentAdviceItemCs.put("shipmentBookingItemCSId",shipmentBookingItemCs.getId());
							shipmentAdviceItemCs.put("colorSizeQty",shipmentBookingItemCs.get("colorSizeQty"));
							shipmentAdviceItemCs.setNewEnity();
							
							shipmentAdviceItemCsList.add(shipmentAdviceItemCs);
						}
					}
				}
			}
		}
		
		// Puts the lists back on the item so the update action below reads the rows just added.
		shipmentAdviceItem.put("shipmentAdviceItemColors", shipmentAdviceItemColorList);
		shipmentAdviceItem.put("shipmentAdviceItemSizes", shipmentAdviceItemSizeList);
		shipmentAdviceItem.put("shipmentAdviceItemCS",shipmentAdviceItemCsList);
		
		// Runs once per advice item, after all of its new CS rows exist.
		new ShipmentAdviceUpdateShipmentItemCSAction().updateButtionAction(shipmentAdviceItem);
	}

}

/*
 * Handles the OK click of a popup listing vendor PO shipment detail rows for a shipment booking.
 * It saves the parent form's bindings and stops early if no row is selected or the hierarchy check
 * fails. Each selected row then goes through an inheritance task chain, gets a default booked
 * quantity and is appended to the booking's shipment items. Every item that has both colors and
 * sizes is passed to createColorSizBySelectedItem, which builds color/size rows from its vendor PO
 * shipment detail. Finally the parent form is rebound and the popup closed.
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

public class PopupShipBookSelectVpoShipDtlOkAction extends AbstractPopSelectedChecker implements UIAction{

	CNTLogger log = LogFactory.getLogger(PopupShipBookSelectVpoShipDtlOkAction.class);

	@Override
	public Object execute(Map<String, Object> actContext) {

		// 1. Composer
		GenericComposer composer = (GenericComposer)actContext.get("$composer");
		// The composer must be a BasePopupComposer to reach its parent. saveAll pushes the parent
		// form's pending input into its data source before the booking is read and extended below.
		GenericComposer parentComp = ((BasePopupComposer)composer).getParentComposer();
		parentComp.getBinder().saveAll();
		
		// 2. get the popup window
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		
		// stop unless a record is selected
		if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
			return null;
		}
		
		// A false result from either check returns before onClose, so the popup stays open for
		// another try.
		if(!isHierarchyUnique(actContext)){
			return null;
		}
		
		// 3. get the search result grid
		SearchViewGrid searchGrid = (SearchViewGrid) popupWin.getFellowIfAny("popVpoShipDtlShipItemGridGrid");

		
		// get the shipment items of the shipment booking
		DynamicEntity shipmentBooking = (DynamicEntity) composer.getDatasource();
		Collection<DynamicEntity> shipmentItems = BusinessUtil.getList(shipmentBooking, "shipmentBookingShipmentItems");
		// A missing grid or a null selection only skips the adding step; the color/size pass,
		// rebinding and closing below still run.
		if (searchGrid != null && searchGrid.getSelectedRecords() != null) {
			for (Object data : searchGrid.getSelectedRecords()) {
				DynamicEntity popupItem = (DynamicEntity) data;
				
				//processing entity by inheritance
				DynamicEntity newItem = processByInheritance(popupItem);
				
				// calculate booked qty
				try {
					// Sets the new item's booked quantity from the booking, using the named
					// fields. A failure becomes UIException 000003 and leaves the loop. Items
					// already appended stay in the list, and the popup is not closed.
					CalculationUtils.setUpNewItemDefaultQty(shipmentBooking, newItem,
							"sumShipmentBookingItemBookedQtyForVPOItem", "vendorPO",
							"vendorPOShipmentItem", "bookedQty", "shipmentBookingShipmentItems");
				} catch (ActionException e) {
					throw new UIException("000003", "Fail to execute UI action", e);
				}
				shipmentItems.add(newItem);
			}
		}
		// Runs over every shipment item, not only the ones just added. Only colors still flagged
		// new and without color/size rows of their own produce color/size rows.
		for (DynamicEntity shipmentItem : shipmentItems) {
			if (CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("shipmentBookingItemColors"))
					&& CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("shipmentBookingItemSizes"))) {
				createColorSizBySelectedItem(shipmentBooking, shipmentItem);
			}
		}

		
		// 4. refresh the parent form by dataBinding
        // update parent grid by binder refresh
		parentComp.dataBinding();
		
		// 5. close the popup window
		popupWin.onClose();

		// The action returns null on every path; its effect is the changed booking and the
		// refreshed parent form.
		return null;
	}
	
	/**
	 * processing entity by inheritance
	 * @param popupItem
	 * @return
	 */
	private DynamicEntity processByInheritance(DynamicEntity popupItem) {
		// Builds one chain of up to three tasks, in this order: the shipment detail row itself,
		// its vendor PO, then the vendor PO item. A task is added only when its id is non-empty.
		// All three tasks pass -1 as the last argument.
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx=new DataInheritance();
		
		String vpoShipDtlId = popupItem.getId();
		String vpoItemId = popupItem.getString("vpoItemId");
		String vpoId = popupItem.getString("vpoId");
		
		InheritanceTask task1 = null;
		
		if(StringUtils.isNotEmpty(vpoShipDtlId)){
			task1=new InheritanceTask("shipmentBookingSelectShipmentItemsFromVendorPO",vpoShipDtlId,"VpoShipDtl",-1);
			//add the task into the chain
			 taskChain.addTaskToChain(task1);
		}
		
		InheritanceTask task2 = null;
		
		if(StringUtils.isNotEmpty(vpoId)){
			task2 = new InheritanceTask("shipmentBookingSelectShipItemsFromVpo",vpoId,"Vpo",-1);
			//add the task into the chain
			taskChain.addTaskToChain(task2);
		}
		
		InheritanceTask task3 = null;
		
		if(StringUtils.isNotEmpty(vpoItemId)){
			task3 = new InheritanceTask("shipmentBookingItemAddVpoItem",vpoItemId,"VpoItem",-1);
			//add the task into the chain
			taskChain.addTaskToChain(task3);
		}
		
		inheritanceCtx.addInheritanceTaskChain(taskChain);
		try {
			// Any dispatch failure becomes a UIException, which stops the selection loop in
			// execute partway through.
			ActionDispatcher.execute(inheritanceCtx);
		} catch (ActionException e) {
			throw new UIException("Add Error", e);
		}
		// The chain's result entity, read after dispatch, is the new shipment item that execute
		// appends to the booking.
		return taskChain.getResultEntity();
	}

	
	@Override
	protected String getViewGridId() {
		// The superclass uses this id for its selection check. The grid lookup in execute uses
		// this id with "Grid" appended.
		return "popVpoShipDtlShipItemGrid";
	}

	/**
	 * For one booking item, gives each new color that has no CS rows yet a CS row for every size
	 * that has a matching CS row on the linked vendor PO shipment detail. Example: new color C,
	 * sizes S and M, detail CS rows (C,S), (C,M) and (D,S). This adds two rows, with quantities
	 * copied from the first two.
	 */
	private void createColorSizBySelectedItem(DynamicEntity shipmentBooking, DynamicEntity shipmentBookingItem) {
		Collection<DynamicEntity> shipBookingItemColorList = BusinessUtil.getList(shipmentBookingItem,"shipmentBookingItemColors");
		Collection<DynamicEntity> shipBookingItemSizeList = BusinessUtil.getList(shipmentBookingItem,"shipmentBookingItemSizes");
		Collection<DynamicEntity> shipBookingItemCsList = BusinessUtil.getList(shipmentBookingItem,"shipmentBookingItemCS");
		
		DynamicEntity vpoShipDtl = (DynamicEntity)shipmentBookingItem.get("vendorPOShipmentItem");
		
		// Without a linked shipment detail the method returns at once. The lists are not written
		// back and the CS update action does not run.
		if(vpoShipDtl == null){
			return;
		}
		
		// The shipment detail's itemId is stamped on every touched color, size and new CS row.
		String itemId = (String)vpoShipDtl.get("itemId");
		
		for (DynamicEntity shipBookingItemColor : shipBookingItemColorList) {
			if (shipBookingItemColor.isNewEntity()
					&& !BusinessUtil.hasCsRowsForColor(shipBookingItemCsList,
							"shipmentBookingItemColorId", shipBookingItemColor.getId())) {
				// A new color without CS rows gets a fresh id, even if it had one. This must happen
				// before the id is read for the CS rows.
				shipBookingItemColor.put("id", UUIDGenerator.getUUID());
				shipBookingItemColor.put("itemId", itemId);
				
				String shipItemColorId = shipBookingItemColor.getId();
				
				String specColorId = (String) shipBookingItemColor.get("specColorId");
				
				// Sizes get an id only when they lack one. A size reused across several new colors
				// therefore keeps one id, and all of its CS rows point to it.
				for (DynamicEntity shipBookingItemSize : shipBookingItemSizeList) {
					if (shipBookingItemSize.getId() == null) {
						shipBookingItemSize.put("id", UUIDGenerator.getUUID());
					}
					shipBookingItemSize.put("itemId", itemId);
					
					String shipItemSizeId = shipBookingItemSize.getId();
					
					String specSizeId = (String) shipBookingItemSize.get("specSizeId");
					
					// The detail's CS list is fetched again for every size of every processed
					// color.
					Collection<DynamicEntity> vpoShipDtlCsList = BusinessUtil.getList(vpoShipDtl,"vpoShipDtlCs");
					for (DynamicEntity vpoShipDtlCs : vpoShipDtlCsList) {
						// ObjectUtils.toString turns a null spec id on the detail CS row into an
						// empty string, so such a row never matches a non-empty spec id.
						if(specColorId.equals(ObjectUtils.toString(vpoShipDtlCs.get("specColorId")))
								&& specSizeId.equals(ObjectUtils.toString(vpoShipDtlCs.get("specSizeId")))){
							// The new row takes the booking's entity version and is flagged new by
							// setNewEnity below.
							DynamicEntity shipBookingItemCs = new DynamicEntityImp("ShipmentBookingItemCS",shipmentBooking.getEntityVersion());
							shipBookingItemCs.put("id", UUIDGenerator.getUUID());

							shipBookingItemCs.put("shipmentBookingItemColorId", shipItemColorId);
							shipBookingItemCs.put("shipmentBookingItemSizeId", shipItemSizeId);
							shipBookingItemCs.put("itemId", itemId);
							shipBookingItemCs.put("specId", shipBookingItemColor.get("specId"));
							shipBookingItemCs.put("specColorId", shipBookingItemColor.get("specColorId"));
							shipBookingItemCs.put("specSizeId", shipBookingItemSize.get("specSizeId"));
							// Links the row to its source detail CS row and copies that row's
							// colorSizeQty as the starting quantity.
							shipBookingItemCs.put("vendorPOShipmentItemCSId",vpoShipDtlCs.getId());
							shipBookingItemCs.put("colorSizeQty",vpoShipDtlCs.get("colorSizeQty"));
							shipBookingItemCs.setNewEnity();
							
							shipBookingItemCsList.add(shipBookingItemCs);
						}
					}
				}
			}
		}
		
		// Writes the three lists back onto the item before the update action reads it.
		shipmentBookingItem.put("shipmentBookingItemColors", shipBookingItemColorList);
		shipmentBookingItem.put("shipmentBookingItemSizes", shipBookingItemSizeList);
		shipmentBookingItem.put("shipmentBookingItemCS",shipBookingItemCsList);
		
		// Runs after all CS rows for this item are in place, so the update sees the complete set.
		new ShipmentBookingUpdateShipmentItemCSAction().updateButtionAction(shipmentBookingItem);
	}

}

/*
 * Handles OK on a popup of ship-detail records by turning each selected record into a new ship
 * item on the popup's shipment, then building color/size rows for item colors that still lack
 * them. execute first saves the parent form's binder and runs the selection and hierarchy checks,
 * and it stops with the popup still open if either check fails. processByInheritance builds one
 * ship item from a record through a chain of inheritance tasks. createColorSizBySelectedItem fills
 * shipItemCs rows from the source's vpoShipDtlCs quantities and has ShipUpdateItemCSAction
 * recalculate sent quantities. At the end the parent composer rebinds and the popup closes.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

@Deprecated
public class PopupVpoShipDtlShipItemOkAction extends
		AbstractPopSelectedChecker implements UIAction {
	

	@Override
	public Object execute(Map<String, Object> actContext) {
		
		//1. get composer
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer) composer).getParentComposer();
		// Saves the parent form's component values into its data before the shipment is read, so
		// the parentComp.dataBinding() at the end redraws from current values.
		parentComp.getBinder().saveAll();
		
		//2. check a record is selected
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		
		// Each failed check returns null before popupWin.onClose(), so the popup stays open and
		// the user can change the selection and press OK again.
		if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
			return null;
		}
		if (!this.isHierarchyUnique(actContext)) {
			return null;
		}
		
		//3.get selected record
		SearchViewGrid searchGrid = (SearchViewGrid) popupWin
				.getFellowIfAny("popVpoShipDtlShipItemGridGrid");
		
		//4.get shipItem related
		DynamicEntity shipment = (DynamicEntity) composer.getDatasource();
		Collection<DynamicEntity> shipmentItems = BusinessUtil.
				getList(shipment, "shipItem");
		
		//5. do from vpoShipDtlEntity to shipItem data convert
		if (searchGrid != null) {
			// Records are handled in selection order; if the grid is not found, no items are added
			// but the color/size pass below still runs over the existing items.
			for (Object data : searchGrid.getSelectedRecords()) {
				DynamicEntity popupItem = (DynamicEntity) data;
				DynamicEntity newItem = this.processByInheritance(popupItem);
				// Each new item is added to shipmentItems right after this call, so each call also
				// sees the items added in earlier iterations.
				newItem.put("lineNo", BusinessUtil.getMaxSeqNo(shipmentItems,"lineNo"));
				shipmentItems.add(newItem);
			}
		}
		//6.generate color size
		for(DynamicEntity shipmentItem : shipmentItems){
			// Runs over every item, old ones too; only colors not yet persisted and without rows
			// produce new rows, so existing items are not duplicated.
			this.createColorSizBySelectedItem(shipment,shipmentItem);
		}
		
		//7. dataBinding
		parentComp.dataBinding();
		
		//8. close popup.
		popupWin.onClose();
		return null;
	}

	/**
	 * Builds shipItemCs rows for one ship item from its source ship detail. A color is handled
	 * only if it is new and has no rows yet. Such a color gets a fresh id and the item's itemId,
	 * every size gets an id if it has none plus the itemId, and each source row whose specColorId
	 * and specSizeId match the color and size yields one new row. Example: sizes S and M, source
	 * rows red/S, red/M and blue/S, one new red color: two rows, with qty and ratios copied from
	 * red/S and red/M.
	 */
	private void createColorSizBySelectedItem(DynamicEntity shipment,
			DynamicEntity shipmentItem) {
		
		Collection<DynamicEntity> shipItemColorList = BusinessUtil.
				getList(shipmentItem, "shipItemColor");
		Collection<DynamicEntity> shipItemSizeList = BusinessUtil.
				getList(shipmentItem, "shipItemSize");
		Collection<DynamicEntity> shipItemCsList = BusinessUtil.
				getList(shipmentItem, "shipItemCs");
		
		// The source ship detail is held as an entity under vpoShipDtlId; its itemId is stamped on
		// every color, size and row built here.
		DynamicEntity vpoShipDtl = (DynamicEntity)shipmentItem.get("vpoShipDtlId");
		String itemId = (String)vpoShipDtl.get("itemId");
		for(DynamicEntity shipItemColor : shipItemColorList){
			
			// Persisted colors are left as they are; only new ones without rows get a fresh id,
			// the item's itemId and their color/size rows.
			if(shipItemColor.isNewEntity()
					&& !BusinessUtil.hasCsRowsForColor(shipItemCsList, "shipItemColorId", shipItemColor.getId())){
				
				// The id is replaced before it is read into shipItemColorId, so every row created
				// below points at the new id.
				shipItemColor.put("id", UUIDGenerator.getUUID());
				shipItemColor.put("itemId", itemId);
				String shipItemColorId = shipItemColor.getId();
				String specColorId = (String) shipItemColor.get("specColorId");
				for(DynamicEntity shipItemSize :shipItemSizeList){
					// Sizes are shared by all colors of the item, so an id is given only once and
					// later colors reuse it.
					if(null == shipItemSize.getId()){
						shipItemSize.put("id", UUIDGenerator.getUUID());
					}
					shipItemSize.put("itemId", itemId);
					String shipItemSizeId = shipItemSize.getId();
					String specSizeId = (String)shipItemSize.get("specSizeId");
					
					Collection<DynamicEntity> vpoShipDtlCsList = BusinessUtil.
							getList(vpoShipDtl, "vpoShipDtlCs");
					
					for(DynamicEntity vpoShipDtlCs : vpoShipDtlCsList){
						
						// ObjectUtils.toString turns a null source value into an empty string, so
						// a source row missing either spec id matches only a color or size whose
						// spec id is also empty.
						if(specColorId.equals(ObjectUtils.toString(vpoShipDtlCs.get("specColorId")))
								&&specSizeId.equals(ObjectUtils.toString(vpoShipDtlCs.get("specSizeId")))){
							// create a ship item color/size entry
							DynamicEntity shipItemCs = new DynamicEntityImp("ShipItemCs", shipment.getEntityVersion());
							shipItemCs.put("id", UUIDGenerator.getUUID());
							shipItemCs.put("shipItemColorId", shipItemColorId);
							shipItemCs.put("shipItemSizeId", shipItemSizeId);
							shipItemCs.put("itemId",itemId);
							shipItemCs.put("specId", shipItemColor.get("specId"));
							shipItemCs.put("specColorId", shipItemColor.get("specColorId"));
							shipItemCs.put("specSizeId", shipItemSize.get("specSizeId"));
							// Stores the source row entity itself, not its id string.
							shipItemCs.put("vpoShipDtlCsId", vpoShipDtlCs);
							shipItemCs.put("qty", vpoShipDtlCs.get("colorSizeQty"));
							shipItemCs.put("ratios", vpoShipDtlCs.get("ratios"));
							shipItemCs.setNewEnity();
							shipItemCsList.add(shipItemCs);
						}
					}
				}
			// recalculate the color and item sent quantities
			new ShipUpdateItemCSAction().updateButtionAction(shipmentItem);	
			}
		}
		// write the lists back to the item
		shipmentItem.put("shipItemColor",shipItemColorList);
		shipmentItem.put("shipItemSize",shipItemSizeList);
		shipmentItem.put("shipItemCs",shipItemCsList);
	}

	/**
	 * Creates the new ship item from one selected record with up to three inheritance tasks: from
	 * its VPO, from the record itself as a ship detail, then from its CPO. Each task is added only
	 * when its id is non-empty, since StringUtils.isNotEmpty rejects both null and "". The chain's
	 * result entity is returned. An ActionException from the dispatcher is rethrown as a
	 * UIException with the message "Add Error".
	 */
	private DynamicEntity processByInheritance(DynamicEntity popupItem){
		
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();
		
		String vpoId = (String) popupItem.get("vpoId");
		String vpoShipDtlId =  popupItem.getId();
		String cpoId = (String) popupItem.get("cpoId");
				
		/* inherit from the VPO */
		InheritanceTask task1 = null;
		if (StringUtils.isNotEmpty(vpoId)) {
			task1 = new InheritanceTask("shipItemAddVpo", vpoId,
					"Vpo", -1);
			taskChain.addTaskToChain(task1);
		}

		/* inherit from the VPO ship detail */
		InheritanceTask task2 = null;
		if (StringUtils.isNotEmpty(vpoShipDtlId)) {
			task2 = new InheritanceTask("shipItemAddVpoDtl",
					vpoShipDtlId, "VpoShipDtl", -1);
			taskChain.addTaskToChain(task2);
		}

		/* inherit from the CPO */
		InheritanceTask task3 = null;
		if (StringUtils.isNotEmpty(cpoId)) {
			task3 = new InheritanceTask("shipItemAddCpo", cpoId,
					"Cpo", -1);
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
	 * Grid id supplied to the AbstractPopSelectedChecker base class.
	 */
	@Override
	protected String getViewGridId() {
		return "popVpoShipDtlShipItemGrid";
	}

}

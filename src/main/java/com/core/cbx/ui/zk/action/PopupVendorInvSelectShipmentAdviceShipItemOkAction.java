/*
 * Handles the OK button of a popup that lists shipment advice shipment items, adding each selected
 * one to a vendor invoice as a new invoice ship item. Each item is built by a data-inheritance
 * task chain, gets a default invoice quantity, and takes its item from the linked VPO item before
 * being appended. Items added by this click that carry both colours and sizes then get colour/size
 * rows. Each row takes its quantity and ratios from the matching shipment detail colour/size row
 * and its price from the VPO item's matching colour/size row. The parent form's binder is saved
 * first and re-bound last, and only then does the popup close.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public class PopupVendorInvSelectShipmentAdviceShipItemOkAction extends
		AbstractPopSelectedChecker implements UIAction {
	/**
	 * Logger for the class
	 */
	CNTLogger log = LogFactory
			.getLogger(PopupVendorInvSelectShipmentAdviceShipItemOkAction.class);

	/**
	 * Add shipment item from viewGrid selected records.
	 * 
	 * @param actContext
	 */
	public Object execute(Map<String, Object> actContext) {
		// The "$composer" entry holds the popup's composer; the cast to BasePopupComposer expects
		// a parent form to exist.
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer)composer).getParentComposer();
		// Saves pending edits on the parent form before the invoice is changed, so the final
		// dataBinding does not discard them.
		parentComp.getBinder().saveAll();
		PopupCustomWin popupWin = (PopupCustomWin) (composer.getView());

		// A failed check returns before onClose, so this action does not close the popup.
		if (!super.checkRecordSelectedWhenClickOK(popupWin))
			return null;
		if (!isHierarchyUnique(actContext))
			return null;
		
		SearchViewGrid searchGrid = (SearchViewGrid) popupWin
				.getFellowIfAny("popShipAdviceItemViewGridGrid");

		DynamicEntity vendorInv = (DynamicEntity) composer.getDatasource();
		Collection<DynamicEntity> vendorInvShipItems = 
				BusinessUtil.getList(vendorInv, "vendorInvoiceShipItems");
		// Holds only the items created by this click, so invoice items that already existed are
		// never given colour/size rows here.
		Collection<DynamicEntity> addedShipItems = new ArrayList<DynamicEntity>();
		
		// With no grid or no selection nothing is added, and the popup still closes.
		if (searchGrid != null && searchGrid.getSelectedRecords() != null) {
				for (Object data : searchGrid.getSelectedRecords()) {
					DynamicEntity popupItem = (DynamicEntity) data;

					DynamicEntity newItem = processByInheritance(popupItem);
					
					try {
						//set default qty (invoiceQty)
						CalculationUtils.setUpNewItemDefaultQty(vendorInv, newItem,
								"sumVendorInvoiceItemQty",
								"vpo", "vpoShipDtl", "invoiceQty", "vendorInvoiceShipItems");
					} catch (ActionException e) {
						// A failure aborts the action; items added in earlier iterations remain on
						// the invoice list.
						throw new UIException("000003",
								"Fail to execute UI action", e);
					}
					// Runs after the default quantity is set, and sets the item from the linked
					// VPO item.
					setItemToVendorInvShipItem(newItem);
					
					vendorInvShipItems.add(newItem);
					addedShipItems.add(newItem);
				}
			}
			
		// Only the items added by this OK are visited. Only colours flagged new produce rows, so
		// saved colours are not expanded again.
		for (DynamicEntity shipmentItem : addedShipItems) {
			// create colorSize by selected item.
			if(CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("viShipmentItemColors"))
					&& CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("viShipmentItemSizes")))
			setUpNewItemColorSize(vendorInv, shipmentItem);
		}

		// Refreshes the parent form so the new invoice items appear before the popup closes.
		parentComp.dataBinding();
		popupWin.onClose();

		return null;
	}

	/**
	 * Follows vpoShipDtl, then its vpoItemId entity, then that entity's itemId, and stores the
	 * result as the invoice item's "item". When the detail has no VPO item, "item" is left as it
	 * was.
	 */
	private void setItemToVendorInvShipItem(DynamicEntity vendorInvItem) {
		DynamicEntity vpoShipDtl = vendorInvItem.getEntity("vpoShipDtl");
		
		DynamicEntity vpoItem = vpoShipDtl.getEntity("vpoItemId");
		if(vpoItem == null) return;
		
		DynamicEntity item = vpoItem.getEntity("itemId");
		
		vendorInvItem.putValue("item", item);
	}
	
	/**
	 * Adds the shipment advice task first, keyed by the row's parentId, and the shipment item task
	 * second, keyed by the row's own id; either is skipped when its id is empty. The chain's
	 * result entity becomes the new invoice item.
	 */
	private DynamicEntity processByInheritance(DynamicEntity popupItem) {
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();
		// VendorInv-SAShip route
		String saShipItemId = popupItem.getId();
		String saId = popupItem.getString("parentId");

		InheritanceTask task1 = null;
		InheritanceTask task2 = null;
		if (StringUtils.isNotEmpty(saId)) {
			task2 = new InheritanceTask("viSelectShipItemsFromSA", saId,
					"ShipmentAdvice", -1);
			taskChain.addTaskToChain(task2);
		}
		if (StringUtils.isNotEmpty(saShipItemId)) {
			task1 = new InheritanceTask("viSelectShipItemsFromSAShipItem",
					saShipItemId, "ShipmentAdviceShipmentItem", -1);
			taskChain.addTaskToChain(task1);
		}
		
		inheritanceCtx.addInheritanceTaskChain(taskChain);

		try {
			ActionDispatcher.execute(inheritanceCtx);
		} catch (ActionException e) {
			// Any dispatcher failure reaches the UI as a UIException.
			throw new UIException("Add Error", e);
		}
		return taskChain.getResultEntity();
	}

	/**
	 * Grid id handed to the superclass's checks.
	 */
	@Override
	protected String getViewGridId() {
		return "popShipAdviceItemViewGrid";
	}
	
	/**
	 * create color and size for new created vendor invoice item.
	 * 
	 * @param vendorInvoiceItem
	 */
	private void setUpNewItemColorSize(DynamicEntity vendorInvoice,
			DynamicEntity vendorInvoiceItem) {
		Collection<DynamicEntity> invItemColorList = BusinessUtil.getList(vendorInvoiceItem, "viShipmentItemColors");
		Collection<DynamicEntity> invItemSizeList = BusinessUtil.getList(vendorInvoiceItem, "viShipmentItemSizes");

		Collection<DynamicEntity> invItemCsList = BusinessUtil.getList(vendorInvoiceItem, "viShipmentItemCs");

		//vpoShipDtl
		DynamicEntity vpoShipDtl = (DynamicEntity) vendorInvoiceItem.get("vpoShipDtl");
		// Without a shipment detail, no ids are assigned and no rows are built.
		if(vpoShipDtl == null) return;
		String itemId  = (String)vpoShipDtl.get("itemId");

		// Add color/size records for new colors.
		for (DynamicEntity invItemColor : invItemColorList) {
			if (invItemColor.isNewEntity()) {
				// Each new colour gets a fresh id, which the rows below reference.
				invItemColor.put("id", UUIDGenerator.getUUID());
				invItemColor.put("itemId", itemId);

				String vendorInvItemColorId = invItemColor.getId();
				String specColorId = (String) invItemColor.get("specColorId");

				for (DynamicEntity invItemSize : invItemSizeList) {
					// Sizes keep an existing id, so all colours share the same size ids across the
					// nested loop.
					if (invItemSize.getId() == null) {
						invItemSize.put("id", UUIDGenerator.getUUID());
					}
					invItemSize.put("itemId", itemId);

					String invItemSizeId = invItemSize.getId();
					String specSizeId = invItemSize.getString("specSizeId");
					
					Collection<DynamicEntity> vpoShipDtlCsList = BusinessUtil.getList(vpoShipDtl, "vpoShipDtlCs");
					
					for (DynamicEntity vpoShipDtlCs : vpoShipDtlCsList) {
						// Both sides are compared as text. For example, specSizeId "S" matches a
						// detail row whose specSizeId is "S", provided its specColorId also
						// matches the colour's.
						String dtlSpecSizeId = ObjectUtils.toString(vpoShipDtlCs.get("specSizeId"));
						if (specColorId.equals(ObjectUtils.toString(vpoShipDtlCs.get("specColorId")))
								&& specSizeId.equals(dtlSpecSizeId)) {
							DynamicEntity invItemCs = new DynamicEntityImp("VIShipmentItemCs", vendorInvoice.getEntityVersion());

							invItemCs.put("id", UUIDGenerator.getUUID());
							invItemCs.put("viShipmentItemColorId", vendorInvItemColorId);
							invItemCs.put("viShipmentItemSizeId", invItemSizeId);
							invItemCs.put("itemId", itemId);
							invItemCs.put("specId", invItemColor.get("specId"));
							invItemCs.put("specColorId",invItemColor.get("specColorId"));
							invItemCs.put("specSizeId", invItemSize.get("specSizeId"));
							
							// Stores the whole detail colour/size entity, not just its id.
							invItemCs.put("vpoShipDtlCs", vpoShipDtlCs);
							// The price lookup runs once per matched row and scans the VPO items
							// each time.
							invItemCs.put("price", getPriceFromVpoItemColorSize(vendorInvoiceItem,specColorId,specSizeId));
							// Quantity and ratios come from the shipment detail row, while the
							// price comes from the VPO item; the two sources can differ.
							invItemCs.put("invoiceQty", vpoShipDtlCs.get("colorSizeQty"));
							invItemCs.put("ratios", vpoShipDtlCs.get("ratios"));
							invItemCs.setNewEnity();
							invItemCsList.add(invItemCs);
						}
					}
				}
			}
		}

		// Writes the three lists back onto the invoice item, keeping the new ids and rows with it.
		vendorInvoiceItem.put("viShipmentItemColors",
				invItemColorList);
		vendorInvoiceItem.put("viShipmentItemSizes",
				invItemSizeList);
		vendorInvoiceItem.put("viShipmentItemCs", invItemCsList);
	}

	/**
	 * Finds the VPO item that the shipment detail points to, then its colour/size row with both
	 * ids equal; the first match wins. Returns zero when the shipment detail has no VPO item, no
	 * row matches or the matched price is null, so a matching row without a price yields 0.
	 */
	private BigDecimal getPriceFromVpoItemColorSize(DynamicEntity vendorInvoiceItem, String specColorId, String specSizeId) {
		DynamicEntity vpoShipDtl = vendorInvoiceItem.getEntity("vpoShipDtl");
		DynamicEntity vpoShipDtlVpoItem = vpoShipDtl.getEntity("vpoItemId");
		if (vpoShipDtlVpoItem == null) return BigDecimal.ZERO;
		
		DynamicEntity vpo = vendorInvoiceItem.getEntity("vpo");
		Collection<DynamicEntity> vpoItems = BusinessUtil.getList(vpo, "vpoItem");
		for (DynamicEntity vpoItem : vpoItems) {
			// The VPO item is found by comparing ids with the shipment detail's VPO item.
			if(vpoShipDtlVpoItem.getId().equals(vpoItem.getId())){
				Collection<DynamicEntity> vpoItemCSs = BusinessUtil.getList(vpoItem, "vpoItemCs");
				for (DynamicEntity vpoItemCS : vpoItemCSs) {
					// Here the stored spec ids are compared as objects rather than as text. For
					// example, rows (C1,S,10.5) and (C1,M,null) give 10.5 for (C1,S) and 0 for
					// (C1,M).
					if(specColorId.equals(vpoItemCS.get("specColorId"))&& specSizeId.equals(vpoItemCS.get("specSizeId"))){
						BigDecimal price = (BigDecimal)vpoItemCS.get("price");
						return price == null ? BigDecimal.ZERO : price;
					}
				}
			}
		}
		
		return BigDecimal.ZERO;
	}

}

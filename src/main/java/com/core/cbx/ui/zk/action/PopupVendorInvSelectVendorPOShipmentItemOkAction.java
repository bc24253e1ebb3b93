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

/**
 * Popup OK action that turns selected VPO shipment detail rows into vendor invoice shipment items,
 * sets their default invoice qty and builds their color/size rows.
 */
public class PopupVendorInvSelectVendorPOShipmentItemOkAction extends AbstractPopSelectedChecker implements UIAction {

    CNTLogger logger = LogFactory.getLogger(PopupVendorInvSelectVendorPOShipmentItemOkAction.class);

    public Object execute(Map<String, Object> actContext) {
        GenericComposer composer = (GenericComposer) actContext.get("$composer");
        GenericComposer parentComp = ((BasePopupComposer) composer).getParentComposer();
        // Pushes pending parent form edits into the data before the popup changes the shared
        // invoice entity; the parent is re-bound from that data at the end.
        parentComp.getBinder().saveAll();
        PopupCustomWin popupWin = (PopupCustomWin) composer.getView();

        // Check popup dialog whether record selected
        if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
            return null;
        }
        // Returns with the popup still open when nothing is selected or the selection fails the
        // hierarchy check.
        if (!isHierarchyUnique(actContext)) {
            return null;
        }
        SearchViewGrid searchGrid = (SearchViewGrid) popupWin.getFellowIfAny("popVpoShipDtlShipItemGridGrid");

        //Get businessObj and shipmentItems from databinding
        DynamicEntity vendorInv = (DynamicEntity) composer.getDatasource();
        // Selected items are appended to this list, so existing invoice shipment items are kept
        // and come first.
        Collection<DynamicEntity> vendorInvShipItems = BusinessUtil.getList(vendorInv, "vendorInvoiceShipItems");
        Collection<DynamicEntity> addedShipItems = new ArrayList<DynamicEntity>();
        //Get selected shippmentItems of popup dialog
        if ((searchGrid) != null && searchGrid.getSelectedRecords() != null) {
            for (Object data : searchGrid.getSelectedRecords()) {
                DynamicEntity popupItem = (DynamicEntity) data;
                //Map selection between popupItem and businessItem
                DynamicEntity newItem = processByInheritance(popupItem);
                //Setup default value for invoice qty
                try {
                    // Runs after inheritance so the new item already carries its vpo and
                    // vpoShipDtl values. An ActionException stops the whole OK, and items added
                    // earlier in this loop stay in the list.
                    CalculationUtils.setUpNewItemDefaultQty(vendorInv, newItem, "sumVendorInvoiceItemQty", "vpo",
                            "vpoShipDtl", "invoiceQty", "vendorInvoiceShipItems");
                } catch (ActionException e) {
                    throw new UIException("000003", "Fail to execute UI action", e);
                }
                //Merge selected item to returned list
                vendorInvShipItems.add(newItem);
                addedShipItems.add(newItem);
            }
        }
        // Covers only the items added by this OK. Inside, only colors still flagged new are
        // processed, so colors that already exist add no further color/size rows.
        for (DynamicEntity shipmentItem : addedShipItems) {

            if (CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("viShipmentItemColors"))
                    && CollectionUtils.isNotEmpty(shipmentItem.getEntityCollection("viShipmentItemSizes"))) {
                // call the business code for assign buyer PO item color and size to vendor invoice shipment item
                setUpNewItemColorSize(vendorInv, shipmentItem);
            }
        }

        parentComp.dataBinding();
        popupWin.onClose();
        return null;
    }

    /**
     * Queues the Vpo task before the VpoShipDtl task and leaves out a task whose id is empty. The
     * chain's result entity becomes the new invoice shipment item.
     */
    private DynamicEntity processByInheritance(DynamicEntity popupItem) {
        InheritanceTaskChain taskChain = new InheritanceTaskChain();
        DataInheritance inheritanceCtx = new DataInheritance();

        String vpoShipDtlId = popupItem.getId();
        String vpoId = popupItem.getString("vpoId");

        InheritanceTask task2 = null;

        if (StringUtils.isNotEmpty(vpoId)) {
            task2 = new InheritanceTask("viSelectShipItemFromVpo", vpoId, "Vpo", -1);
            taskChain.addTaskToChain(task2);
        }

        InheritanceTask task1 = null;
        if (StringUtils.isNotEmpty(vpoShipDtlId)) {
            task1 = new InheritanceTask("viSelectShipItemFromVpoShipDtl", vpoShipDtlId, "VpoShipDtl", -1);
            taskChain.addTaskToChain(task1);
        }

        inheritanceCtx.addInheritanceTaskChain(taskChain);
        try {
            ActionDispatcher.execute(inheritanceCtx);
        }
        catch (ActionException e) {
            throw new UIException("Add Error", e);
        }
        return taskChain.getResultEntity();
    }

    @Override
    protected String getViewGridId() {
        return "popVpoShipDtlShipItemGrid";

    }

    /**
     * Setup new vendor invoice shipment item color and size. <br>
     * The new incoming vendor invoice item has colors/sizes from vpo.<br>
     * Set the colors/sizes to vendor invoice item for processed<br>
     * Find the vpo shipment item colors/sizes for vendor invoice item <br>
     * 
     * @param vendorInvoice
     * @param vendorInvoiceItem
     */
    private void setUpNewItemColorSize(DynamicEntity vendorInvoice, DynamicEntity vendorInvoiceItem) {

        // Get color/size/item_c_s collection for calculate
        Collection<DynamicEntity> invItemColorList = BusinessUtil.getList(vendorInvoiceItem, "viShipmentItemColors");
        Collection<DynamicEntity> invItemSizeList = BusinessUtil.getList(vendorInvoiceItem, "viShipmentItemSizes");
        Collection<DynamicEntity> invItemCsList = BusinessUtil.getList(vendorInvoiceItem, "viShipmentItemCs");

        // Get vpo_shipment_detail from invoice item
        DynamicEntity vpoShipDtl = (DynamicEntity) vendorInvoiceItem.get("vpoShipDtl");
        // Items without a shipment detail are left unchanged and nothing is written back.
        if (vpoShipDtl == null) {
            return;
        }
        // Get item_id from invoice shipment detail to do primary key
        String itemId = (String) vpoShipDtl.get("itemId");

        // Loop color list to generator ids for color/size/item_c_s
        for (DynamicEntity invItemColor : invItemColorList) {
            // Only new colors get a fresh id. Each one then adds a c/s row for every shipment
            // detail c/s entry that matches it and one of the sizes.
            if (invItemColor.isNewEntity()) {
                invItemColor.put("id", UUIDGenerator.getUUID());
                invItemColor.put("itemId", itemId);
                String vendorInvItemColorId = invItemColor.getId();

                String specColorId = (String) invItemColor.get("specColorId");

                // Loop size list to generator ids for size/item_c_s
                for (DynamicEntity invItemSize : invItemSizeList) {

                    // A size keeps an id it already has, so c/s rows made for earlier colors still
                    // point to it; only its itemId is set again each time.
                    if (invItemSize.getId() == null) {
                        invItemSize.put("id", UUIDGenerator.getUUID());
                    }
                    invItemSize.put("itemId", itemId);
                    String invItemSizeId = invItemSize.getId();

                    String specSizeId = invItemSize.getString("specSizeId");
                    // From a given invoice item get a list of vpo_shipment_detail_item_c_s
                    Collection<DynamicEntity> vpoShipDtlCsList = BusinessUtil.getList(vpoShipDtl, "vpoShipDtlCs");

                    // Compare the color & size from vpo_shipment_detail_item_c_s to invoice item color/size to found out a new invoice item c and s
                    for (DynamicEntity vpoShipDtlCs : vpoShipDtlCsList) {
                        // ObjectUtils.toString turns a null id on the VPO side into an empty
                        // string. The invoice color's specColorId and the size's specSizeId must
                        // be non-null, since equals is called on them.
                        String dtlSpecSizeId = ObjectUtils.toString(vpoShipDtlCs.get("specSizeId"));
                        if (specColorId.equals(ObjectUtils.toString(vpoShipDtlCs.get("specColorId")))
                                && specSizeId.equals(dtlSpecSizeId)) {
                            DynamicEntity invItemCs = new DynamicEntityImp("VIShipmentItemCs", vendorInvoice.getEntityVersion());

                            //  New a invoice item c and s entity and set datas from invoice color/size of the shipment item color and size and assocated to the vpo_shipment_detail_item_c_s
                            invItemCs.put("id", UUIDGenerator.getUUID());
                            // The new row links to the invoice color and size by the ids set
                            // above, and holds the shipment detail c/s entity itself.
                            invItemCs.put("viShipmentItemColorId", vendorInvItemColorId);
                            invItemCs.put("viShipmentItemSizeId", invItemSizeId);
                            invItemCs.put("itemId", itemId);
                            invItemCs.put("specId", invItemColor.get("specId"));
                            invItemCs.put("specColorId", invItemColor.get("specColorId"));
                            invItemCs.put("specSizeId", invItemSize.get("specSizeId"));
                            invItemCs.put("vpoShipDtlCs", vpoShipDtlCs);

                            // Price comes from the VPO item c/s with the same color and size, or
                            // 0. Invoice qty and ratios are copied from the shipment detail c/s.
                            invItemCs.put("price", getPriceFromVpoItemColorSize(vendorInvoiceItem, specColorId, specSizeId));
                            invItemCs.put("invoiceQty", vpoShipDtlCs.get("colorSizeQty"));
                            invItemCs.put("ratios", vpoShipDtlCs.get("ratios"));
                            invItemCs.setNewEnity();
                            invItemCsList.add(invItemCs);
                        }
                    }
                }
            }
        }
        // Stores the lists on the item so the ids and rows added above stay attached to it.
        vendorInvoiceItem.put("viShipmentItemColors", invItemColorList);
        vendorInvoiceItem.put("viShipmentItemSizes", invItemSizeList);
        vendorInvoiceItem.put("viShipmentItemCs", invItemCsList);
    }

    /**
     * Finds the VPO item that the shipment detail's vpoItemId points to, then its c/s row with
     * both ids equal. Returns 0 when the shipment detail has no vpoItemId, nothing matches or the
     * price is null.
     */
    private BigDecimal getPriceFromVpoItemColorSize(DynamicEntity vendorInvoiceItem, String specColorId, String specSizeId) {
        DynamicEntity vpoShipDtl = vendorInvoiceItem.getEntity("vpoShipDtl");

        DynamicEntity vpoShipDtlVpoItem = vpoShipDtl.getEntity("vpoItemId");
        if (vpoShipDtlVpoItem == null) {
            return BigDecimal.ZERO;
        }

        DynamicEntity vpo = vendorInvoiceItem.getEntity("vpo");
        Collection<DynamicEntity> vpoItems = BusinessUtil.getList(vpo, "vpoItem");

        for (DynamicEntity vpoItem : vpoItems) {
            if (vpoShipDtlVpoItem.getId().equals(vpoItem.getId())) {

                Collection<DynamicEntity> vpoItemCSs = BusinessUtil.getList(vpoItem, "vpoItemCs");

                for (DynamicEntity vpoItemCS : vpoItemCSs) {
                    // The String ids are compared with the raw stored values, so a value held in
                    // another type never matches.
                    if (specColorId.equals(vpoItemCS.get("specColorId")) && specSizeId.equals(vpoItemCS.get("specSizeId"))) {
                        BigDecimal price = (BigDecimal) vpoItemCS.get("price");
                        return price == null ? BigDecimal.ZERO : price;
                    }
                }
            }
        }
        return BigDecimal.ZERO;
    }

}

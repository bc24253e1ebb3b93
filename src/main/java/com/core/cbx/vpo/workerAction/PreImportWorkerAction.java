/*
 * Prepares an uploaded Vpo excel entity before import. The uploaded vpoItems are rebuilt by
 * running the vpoItemSelect inheritance of each item, and the uploaded row values are then copied
 * over the rebuilt items. Child levels are pointed at the rebuilt items by matching _RawRow. The
 * execute method runs the three steps in a fixed order, because the second step reads the clone
 * list that the first step stores on the entity. The last step fills offerSheetId on new vpoItems
 * and logs an error, without stopping the import, when item or vpoItem hierarchies disagree with
 * the header merchandiseHierarchy.
 */
package com.core.cbx.vpo.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.ImportUtil;
import com.core.cbx.action.workerAction.AbstractPreImportWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.def.EntityDefModel;
import com.core.cbx.data.def.entity.EntityDefinition;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.inheritance.DataInheritanceModel;
import com.core.cbx.security.AuthenticationUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class PreImportWorkerAction extends AbstractPreImportWorkerAction {

    /**
     * Key on the Vpo entity that holds the clones of the uploaded vpoItems; assignInheritanceValue
     * writes it and assignRawDataToInheritanceFields reads it.
     */
    private static final String KEY_CLONED_VPO_ITEM = "clonedVpoItem";
    /**
     * Per-vpoItem flag marking an item that already received an itemId and _RawRow, so later
     * passes in assignInheritanceValue leave it alone.
     */
    private static final String KEY_ASSIGNED_RAW_ROW = "assignedRawRow";

    @Override
    public void execute() throws ActionException
    {
        try
        {
            assignInheritanceValue();
            assignRawDataToInheritanceFields();

            hierarchyValidationAndSetOfferSheetIdToVpoItem();
        }
        catch (DataException e)
        {
            // Any DataException from the three steps surfaces as one ActionException with code
            // 110055, keeping the cause.
            throw new ActionException("110055", "Data exception occurs in pre-import process of Vpo excel upload.", e);
        }

    }

    /**
     * Clones the uploaded vpoItems and removes the collection from the Vpo, then lets the
     * inheritance transform of each clone's itemId write vpoItems back into it. Each vpoItem
     * written back takes the clone's item and _RawRow.
     */
    private void assignInheritanceValue() throws DataException, ActionException
    {
        DynamicEntity vpo = getEntity();
        Collection<DynamicEntity> vpoItemList = vpo.getEntityCollection("vpoItem");
        Collection<DynamicEntity> clonedVpoItemList = new ArrayList<DynamicEntity>();
        if (vpoItemList != null)
        {
            for (DynamicEntity vpoItem : vpoItemList)
            {
                clonedVpoItemList.add(vpoItem.clone());
            }
        }

        // important, store the copied Vpo Item in the entity, so later can copy back those system generate fields
        vpo.put(KEY_CLONED_VPO_ITEM, clonedVpoItemList);
        // Removing the uploaded collection means the loop below sees only vpoItems written back by
        // the transforms.
        vpo.remove("vpoItem");

        for (DynamicEntity clonedVpoItem : clonedVpoItemList)
        {
            DynamicEntity item = clonedVpoItem.getEntity("itemId");
            DataInheritanceModel.transform(item, "vpoItemSelect", AuthenticationUtil.getUser(), vpo, true); // transform and write back.

            // Set Raw Row Information back
            for (DynamicEntity newItem : vpo.getEntityCollection("vpoItem"))
            {
                // A missing flag counts as false, so an item is claimed by the first clone whose
                // pass reaches it. For example, with clones A and B, the item present after A's
                // pass is flagged, and B's pass only fills items that are still unflagged.
                boolean assignedRawRow = ((Boolean) newItem.get(KEY_ASSIGNED_RAW_ROW)) == null ? false : ((Boolean) newItem.get(KEY_ASSIGNED_RAW_ROW)).booleanValue();
                if (!assignedRawRow)   // prevent some items have multiple raw row data
                {
                    newItem.put("itemId", item);
                    newItem.put("_RawRow", clonedVpoItem.get("_RawRow"));
                    newItem.put(KEY_ASSIGNED_RAW_ROW, true);
                }
            }
        }

        // reassign the new vpoItem Id to vpoItem child level
        reassignNewVpoItemIdToEachLevel(vpo);

    }

    /**
     * Child rows still reference the uploaded vpoItems that were removed earlier. Each level
     * listed here has its vpoItemId pointed at the rebuilt vpoItem with the same _RawRow. Size,
     * color and Cs rows are reached through each vpoShipDtl, and vpoDcDtl rows through each
     * vpoShipDc.
     */
    private void reassignNewVpoItemIdToEachLevel(DynamicEntity vpo)
    {
        // VpoItem Level, check via RawRow field
        Collection<DynamicEntity> vpoItemList = vpo.getEntityCollection("vpoItem");
        replaceVpoItem(vpoItemList, vpo, "vpoShipDtl");

        // VpoShipDtl Level, VpoShipDtlSize, VpoShipDtlColor, VpoShipDtlCs
        Collection<DynamicEntity> vpoShipDtlList = vpo.getEntityCollection("vpoShipDtl");
        if (!CollectionUtils.isEmpty(vpoShipDtlList))
        {
            for (DynamicEntity vpoShipDtl : vpoShipDtlList)
            {
                replaceVpoItem(vpoItemList, vpoShipDtl, "vpoShipDtlSize");
                replaceVpoItem(vpoItemList, vpoShipDtl, "vpoShipDtlColor");
                replaceVpoItem(vpoItemList, vpoShipDtl, "vpoShipDtlCs");
            }
        }
        replaceVpoItem(vpoItemList, vpo, "vpoCharge");

        // VpoShipDc level - vpoDcDtl
        replaceVpoItem(vpoItemList, vpo, "vpoShipDc");
        Collection<DynamicEntity> vpoShipDcList = vpo.getEntityCollection("vpoShipDc");
        if (!CollectionUtils.isEmpty(vpoShipDcList))
        {
            for (DynamicEntity vpoShipDc : vpoShipDcList)
            {
                replaceVpoItem(vpoItemList, vpoShipDc, "vpoDcDtl");
            }
        }

    }

    /**
     * For each child in the parent's named collection that has a vpoItemId, replaces it with the
     * first entry of newItemList whose _RawRow equals the referenced item's _RawRow. Children
     * without a match keep their old reference, and a null parent or empty collection does
     * nothing.
     */
    private void replaceVpoItem(Collection<DynamicEntity> newItemList, DynamicEntity parentEntity, String collectionName)
    {
        if (parentEntity != null)
        {
            Collection<DynamicEntity> collectionList = parentEntity.getEntityCollection(collectionName);
            if (!CollectionUtils.isEmpty(collectionList))
            {
                for (DynamicEntity child : collectionList)
                {
                    DynamicEntity childVpoItem = child.getEntity("vpoItemId");
                    if (childVpoItem != null) // only few of level use vpoItemId field
                    {
                        String rawRow = childVpoItem.getString("_RawRow");
                        for (DynamicEntity newItem : newItemList)
                        {
                            // New items default to an empty string, so a referenced item with a
                            // null _RawRow never matches.
                            if (StringUtils.equals(rawRow, newItem.getString("_RawRow", "")))
                            {
                                child.put("vpoItemId", newItem);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the uploaded values back over the rebuilt vpoItems, so uploaded data wins over
     * inherited values. It must run after assignInheritanceValue, which stores the clone list read
     * here.
     */
    @SuppressWarnings("unchecked")
    public void assignRawDataToInheritanceFields() throws DataException
    {
        DynamicEntity vpo = getEntity();
        Collection<DynamicEntity> clonedVpoItemList = (Collection<DynamicEntity>) vpo.get(KEY_CLONED_VPO_ITEM);
        Map<String, DynamicEntity> clonedVpoItemMap = new HashMap<String, DynamicEntity>();
        for (DynamicEntity clonedVpoItem : clonedVpoItemList)
        {
            // Clones are keyed by _RawRow; if two clones share a raw row, the later one replaces
            // the earlier in the map.
            clonedVpoItemMap.put(clonedVpoItem.getString("_RawRow"),
                    clonedVpoItem);
        }

        if (clonedVpoItemMap.size() > 0)
        {
            Collection<DynamicEntity> vpoItemList = vpo.getEntityCollection("vpoItem");
            if (vpoItemList != null)
            {
                EntityDefinition entityDef = EntityDefModel
                        .getLatestEntityDefinition("VpoItem");
                // Only fields declared in the latest VpoItem definition are considered for
                // copying.
                List<FieldDefinition> fieldDefinitions = entityDef.getFieldDefinitions();
                for (DynamicEntity vpoItem : vpoItemList)
                {
                    DynamicEntity clonedVpoItem = clonedVpoItemMap.get(vpoItem.getString("_RawRow"));
                    if (clonedVpoItem != null)
                    {
                        for (FieldDefinition fieldDef : fieldDefinitions)
                        {
                            String fieldId = fieldDef.getFieldId();
                            Object fieldValue = clonedVpoItem.get(fieldId);
                            // Null values and empty collections are skipped, so an unset uploaded
                            // field or an empty child list leaves the inherited value in place. A
                            // non-empty collection replaces the inherited one whole.
                            if (fieldValue != null)
                            {
                                if (!(fieldValue instanceof Collection))
                                {
                                    vpoItem.put(fieldId, clonedVpoItem.get(fieldId));
                                }
                                if (fieldValue instanceof Collection && ((Collection<DynamicEntity>) fieldValue).size() > 0)
                                {
                                    vpoItem.put(fieldId, clonedVpoItem.get(fieldId));
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Fills offerSheetId on each vpoItem, then checks the header merchandiseHierarchy against both
     * the distinct items and the vpoItems. Mismatches are logged through msgLogger as errors on
     * the Vpo and do not throw. Nothing runs when the Vpo has no vpoItem collection.
     */
    private void hierarchyValidationAndSetOfferSheetIdToVpoItem() throws DataException
    {
        DynamicEntity vpo = getEntity();
        DynamicEntity headerHierarchy = vpo.getEntity("merchandiseHierarchy");
        // A HashSet drops any item equal to one already collected when several vpoItems reference
        // the same item.
        Collection<DynamicEntity> itemEntities = new HashSet<DynamicEntity>();
        Collection<DynamicEntity> vpoItemEntities = vpo.getEntityCollection("vpoItem");
        if (vpoItemEntities != null)
        {
            for (DynamicEntity vpoItemEntity : vpoItemEntities)
            {
                setOfferSheetIdToVpoItem(vpoItemEntity);
                
                DynamicEntity vpoItemItemEntity = vpoItemEntity.getEntity("itemId");
                if (vpoItemItemEntity != null)
                {
                    itemEntities.add(vpoItemItemEntity);
                }
            }

            // Item hierarchy validation
            String module = EntityDefManager.getModuleCodeByEntityName(vpo.getEntityName());
            boolean itemValidateResult = ImportUtil.compareItemLevelHclWithHeaderLevel(module,
                    headerHierarchy, itemEntities, "merchandiseHierarchy");
            if (!itemValidateResult)
            {
                msgLogger.error(vpo.getEntityName(), "merchandiseHierarchy",
                        "Items' hierarchy are not of the same or not in accordance with Vpo Header's.");
            }

            // VpoItem Hierarchy Validation
            boolean vpoItemValidateResult = ImportUtil.compareItemLevelHclWithHeaderLevel(module,
                    headerHierarchy, vpoItemEntities, "merchandiseHierarchy");
            if (!vpoItemValidateResult)
            {
                msgLogger.error(
                        vpo.getEntityName(),
                        "merchandiseHierarchy",
                        "VpoItems' hierarchy are not of the same or not in accordance with Vpo Header's.");
            }
        }
    }

    /**
     * Acts only on new vpoItems that have an offerSheetNo but no offerSheetId. It looks up the
     * Offersheet whose osNo equals that number and whose isLatest is true, and stores its id; if
     * none is found the field stays empty.
     */
    private void setOfferSheetIdToVpoItem(DynamicEntity vpoItem) throws DataException
    {
        if (vpoItem.isNewEntity())
        {
            String offerSheetId = vpoItem.getString("offerSheetId");
            String offerSheetNo = vpoItem.getString("offerSheetNo");
            if (StringUtils.isNotEmpty(offerSheetId) || StringUtils.isEmpty(offerSheetNo))
            {
                return;
            }
            Criterion criterion = new Criterion("Offersheet");
            criterion.addRestriction(Restriction.eq("osNo", offerSheetNo));
            criterion.addRestriction(Restriction.eq("isLatest", Boolean.TRUE));
            DynamicEntity offerSheet = DynamicEntityModel.findUniqueBy(criterion, Boolean.FALSE);
            if (offerSheet != null)
            {
                vpoItem.putValue("offerSheetId", offerSheet.getId());
            }
        }
    }
}

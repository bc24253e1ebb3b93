/*
 * Handles OK on the popup that picks MPO items into a VPO. execute saves the popup binder and
 * stops unless a record is selected and the hierarchy-unique check passes. It then runs data
 * inheritance into the VPO data source, numbers the lots of the vpoItem rows, builds colour/size
 * rows for items that have colours and sizes but none yet, and turns a plain mpoId on new items
 * into the loaded Mpo entity. Failures from the check or from these steps are rethrown as
 * UIException with code 000004, and the parent VPO form is rebound before the popup closes.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.ActionRestriction;
import com.core.cbx.action.actionContext.ListEntities;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class PopupVpoSelectMpoItemOkAction extends AbstractPopupDataInheritanceAction {

    private final CNTLogger logger = LogFactory.getLogger(PopupVpoSelectMpoItemOkAction.class);

    public Object execute(Map<String, Object> actContext) {
        BasePopupComposer composer = (BasePopupComposer) actContext.get("$composer");
        // Commits the popup's bound field values into its model before the data source is read.
        composer.getBinder().saveAll();
        DynamicEntity datasource = (DynamicEntity) composer.getDatasource();
        PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
        // Check popup dialog whether record selected
        if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
            // Returning without calling onClose leaves the popup open.
            return null;
        }
        try {
            // hierarchyUniqueCheck can throw ActionException, so it is wrapped with the same code
            // as the inheritance errors below.
            if (!hierarchyUniqueCheck(actContext)) {
                return null;
            }
        }
        catch (ActionException e) {
            throw new UIException("000004", e);
        }
        try {
            inheritanceToDestination(actContext, datasource);
            // This runs after inheritance, so the rows that inheritance adds or changes are
            // included in the lot numbering.
            BusinessUtil.setLotNo(datasource.getEntityCollection("vpoItem"), "itemId", "lotNo");
            addColorSizeForSelectedItem(datasource);
            // This runs last, so it sees the vpoItem rows that the earlier steps left behind.
            setPoInfoToVpoItem(datasource);
            logger.debug("Perform data inheritance successfully..");
        }
        catch (ActionException e) {
            throw new UIException("000004", e);
        }
        //Get parentForm
        GenericComposer vpoComposer = composer.getParentComposer();
        //Data binding
        vpoComposer.dataBinding();
        //Close popup
        popupWin.onClose();
        return null;
    }

    //When selected mpoItems have colors and sizes but no color_size data, add a color_size entry for each color and size pair

    @SuppressWarnings("unchecked")
    private void addColorSizeForSelectedItem(DynamicEntity vpo) {
        // Builds the full cross product for an item that has colours and sizes but no colour/size
        // rows: 2 colours and 3 sizes give 6 new VpoItemCs rows. Each row takes specId and
        // specColorId from its colour and specSizeId from its size.
        Collection<DynamicEntity> vpoItemList = BusinessUtil.getList(vpo, "vpoItem");
        for (DynamicEntity vpoItem : vpoItemList) {
            Collection<DynamicEntity> vpoItemColorList = BusinessUtil.getList(vpoItem, "vpoItemColor");
            Collection<DynamicEntity> vpoItemSizeList = BusinessUtil.getList(vpoItem, "vpoItemSize");
            // A null collection is replaced by a new list, which is stored back on the item once
            // it has been filled.
            Collection<DynamicEntity> vpoItemCsList = (Collection<DynamicEntity>) vpoItem.get("vpoItemCs");
            if (vpoItemCsList == null) {
                vpoItemCsList = new ArrayList<DynamicEntity>();
            }
            // Skips items that already have colour/size rows or that lack colours or sizes, so
            // existing rows never gain duplicates.
            if (!(vpoItemCsList.size() == 0 && vpoItemColorList.size() != 0 && vpoItemSizeList.size() != 0)) {
                continue;
            }
            if (vpoItemCsList.size() == 0 && vpoItemColorList.size() > 0 && vpoItemSizeList.size() > 0) {
                for (DynamicEntity vpoItemColor : vpoItemColorList) {
                    for (DynamicEntity vpoItemSize : vpoItemSizeList) {
                        DynamicEntity vpoItemCs = new DynamicEntityImp("VpoItemCs", vpo.getEntityVersion());
                        // These rows are generated here, so they point to no MPO colour/size row.
                        vpoItemCs.put("mpoItemCsId", null);
                        vpoItemCs.put("specId", vpoItemColor.get("specId"));
                        vpoItemCs.put("specColorId", vpoItemColor.get("specColorId"));
                        vpoItemCs.put("specSizeId", vpoItemSize.get("specSizeId"));
                        vpoItemCs.setNewEnity();
                        vpoItemCsList.add(vpoItemCs);

                    }
                }
                vpoItem.put("vpoItemCs", vpoItemCsList);
            }
        }
        vpo.put("vpoItem", vpoItemList);
    }

    /**
     * Handles new vpoItem rows whose mpoId still holds a plain value instead of an entity. It
     * loads the Mpo with that id and stores the entity in mpoId, or null when none is found. Items
     * that are not new, or that already hold an entity, are left as they are.
     */
    private void setPoInfoToVpoItem(DynamicEntity datasource) throws ActionException {

        if (logger.isDebugEnable()) {
            logger.debug("datasource is : " + datasource);
        }

        if (datasource == null) {
            return;
        }
        if (datasource.get("vpoItem") == null) {
            return;
        }
        Collection<DynamicEntity> vpoItemList = datasource.getEntityCollection("vpoItem");
        logger.debug("vpoItemList collection is empty ? " + CollectionUtils.isEmpty(vpoItemList));

        if (!CollectionUtils.isEmpty(vpoItemList)) {
            for (DynamicEntity vpoItem : vpoItemList) {
                Object vpoItemMpo = vpoItem.get("mpoId");

                if (logger.isDebugEnable()) {
                    logger.debug("vpoItemMpo equals : " + vpoItemMpo);
                }
                if (vpoItem.isNewEntity() && vpoItemMpo != null && !(vpoItemMpo instanceof DynamicEntity)) {

                    // One query runs per qualifying item, so items that share an mpoId each
                    // trigger their own lookup.
                    DynamicEntity mpoEntity = findEntityById("Mpo", vpoItem.getString("mpoId"), datasource.getEntityVersion());
                    logger.debug("mpoEntity == null ? " + (mpoEntity == null));
                    if (mpoEntity != null) {
                        vpoItem.put("mpoId", mpoEntity);
                    }
                    else {
                        vpoItem.put("mpoId", null);
                    }
                }
            }
        }
        vpoItemList = null;
    }

    /**
     * @param entityName
     * @param id
     * @param entityVersion
     * @return
     * @throws ActionException
     */
    @SuppressWarnings("unchecked")
    private DynamicEntity findEntityById(String entityName, String id, int entityVersion) throws ActionException {
        // Returns the first entity of the given type whose id equals the given value. It returns
        // null when either argument is blank or when the result set is empty or null.
        DynamicEntity result = null;
        logger.debug("find entity + " + entityName + " by id : + " + id);
        // This is true when either entityName or id is blank.
        if (!StringUtils.isNotBlank(entityName) || !StringUtils.isNotBlank(id)) {
            return result;
        }
        ListEntities act = new ListEntities(entityName, entityVersion);
        act.setRestriction(ActionRestriction.eq("id", id));
        ActionDispatcher.execute(act);
        // The matches are read from the action's resultSet value after the dispatcher has run it.
        List<DynamicEntity> resultList = (List<DynamicEntity>) act.getResultValue("resultSet");
        if (!CollectionUtils.isEmpty(resultList)) {
            result = resultList.get(0);
        }
        return result;
    }

    @Override
    String getInheritanceId() {
        return "vpoSelectMpoItem";
    }

    /**
     * This component id equals the view grid id below with an extra Grid suffix.
     */
    @Override
    String getGridId() {
        return "popupVpoSelectMpoItemViewGridGrid";
    }

    @Override
    protected String getViewGridId() {
        return "popupVpoSelectMpoItemViewGrid";
    }

}

/*
 * Copies the grid's selected records into the composer's datasource through one data-inheritance
 * task. Each source record is tagged with a generated identity so that charges in the result can
 * be matched back to their source. Subclasses supply the charge collection key and the key of the
 * order item reference on a charge.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Copies the selected grid records by data inheritance and restores the
 * order item reference on the copied charges.
 */
abstract class AbstractChargeCopyAction extends CopyItemAction {

    private static final String FLAG = "flag";
    private static final String NEW = "new";
    private static final String IDENTITY = "identity";

    /**
     * Always returns null. The copied data lands in the datasource entity, and the grid is then
     * refreshed.
     */
    @Override
    protected Object processByInheritance(Map<String, Object> actContext) {
        GenericComposer composer = (GenericComposer) actContext
                .get("$composer");
        DynamicEntity entity = (DynamicEntity) composer.getDatasource();

        // The grid the action was triggered on, read from the "$target" entry.
        BaseGrid grid = (BaseGrid) actContext.get("$target");
        // get selected rows
        Set<Object> records = grid.getSelectedRecords();
        logger.debug("selected records " + records);
        // With no selection, an info message is shown and no inheritance is run.
        if (CollectionUtils.isEmpty(records)) {
            String msg = CbxUiUtils
                    .getLabel("lbl.message.common.plsChooseRecords");
            MessageUtil.info(msg);
            return null;
        }

        DataInheritance inheritanceCtx = new DataInheritance();
        InheritanceTask task = new InheritanceTask(getInheritanceId(), null,
                entity, true);
        Map<String, DynamicEntity> map = new HashMap<String, DynamicEntity>();
        // call interface to inherit data
        for (Object rd : records) {
            DynamicEntity srcEntity = (DynamicEntity) rd;
            task.addSrcEntity(srcEntity);

            // A fresh UUID is written into each source entity and mapped back to it. The loop
            // after inheritance reads this identity from each result charge to find its source.
            String identity = UUIDGenerator.getUUID();
            srcEntity.put(IDENTITY, identity);
            
            map.put(identity, srcEntity);
        }

        inheritanceCtx.addInheritanceTask(task);
        try {
            ActionDispatcher.execute(inheritanceCtx);
        } catch (ActionException e) {
            // A failure of the inheritance action is rethrown as a UIException.
            throw new UIException("Copy Error", e);
        }

        DynamicEntity resultEntity = task.getResultEntity();
        // For charges flagged "new", copy the order item reference from the
        // source record with the same identity and clear the flag.
        if (resultEntity != null) {
            @SuppressWarnings("unchecked")
            Collection<DynamicEntity> charges = resultEntity
                    .getEntityCollection(getChargeCollectionKey());
            if (CollectionUtils.isNotEmpty(charges)) {
                for (DynamicEntity charge : charges) {
                    // StringUtils.equals is null-safe, so charges with no flag are skipped.
                    // Example: a source tagged "u1" and a result charge with identity "u1" and
                    // flag "new" lead to the charge receiving that source's order item value, and
                    // its flag is then cleared.
                    if (StringUtils.equals(NEW, charge.getString(FLAG))) {
                        charge.put(getOrderItemInChargeKey(), map.get(charge.getString(IDENTITY)).get(getOrderItemInChargeKey()));
                        charge.put(FLAG, null);
                    }
                }
            }

            // Passes the result entity to the extraUpdateByContext hook before the grid is
            // refreshed.
            extraUpdateByContext(actContext, task.getResultEntity());

            grid.clearCheckAll();
            // Resets the grid's own model, which makes the grid redraw after its checkboxes are
            // cleared.
            grid.setModel(grid.getModel());
        }

        return null;
    }

    abstract String getChargeCollectionKey();

    abstract String getOrderItemInChargeKey();

}

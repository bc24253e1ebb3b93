package com.core.cbx.ui.zk.action;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * after update button click. 
 * popup VpoAckShipDtl CS update action
 * compute color size qty, backfill to shipment detail level
 */
public class PopupVpoAckShipDtlCSUpdateAction implements UIAction {

    public Object execute(Map<String, Object> actContext) {
        GenericComposer popupComposer = (GenericComposer) actContext.get("$composer");
        GenericComposer parentComp = ((BasePopupComposer) popupComposer).getParentComposer();
        // Saves parent form edits before reading the popup data. Both composers are re-bound
        // afterwards so each shows the new quantities.
        parentComp.getBinder().saveAll();

        DynamicEntity itemEntity = (DynamicEntity) popupComposer.getDatasource();
        
        // update color size qty
        updateButtionAction(itemEntity);
        
        popupComposer.dataBinding();
        parentComp.dataBinding();
        return null;
    }

    /**
     * compute color size qty, backfill to shipment detail level
     * 
     * @param itemEntity
     */
    @SuppressWarnings("unchecked")
    protected void updateButtionAction(DynamicEntity itemEntity) {
        Collection<DynamicEntity> shipDtlCSs = BusinessUtil.getList(itemEntity,"vpoAckShipDtlCss");
        Collection<DynamicEntity> shipDtlColors = BusinessUtil.getList(itemEntity,"vpoAckShipDtlColors");
        // a detail without colour/size rows keeps its qty
        if (shipDtlCSs.isEmpty()) {
            return;
        }
        
        // init qty to 0
        Long totalQty = 0l;
        // iterate all colors 
        for(DynamicEntity shipDtlColor : shipDtlColors) {
            if (shipDtlColor.isDeletedEntity()) {
                continue;
            }

            // init  qty to 0
            shipDtlColor.put("colorQty", 0l);
            // iterate all color sizes
            for(DynamicEntity shipDtlCS: shipDtlCSs) {
                if (shipDtlCS.isDeletedEntity() 
                        || shipDtlCS.get("colorSizeQty") == null) {
                    continue;
                }

                // if equal color, compute total qty 
                if (StringUtils.equals(shipDtlCS.getString("specColorId"), shipDtlColor.getString("specColorId"))) {
                    // compute 
                    totalQty += (Long) shipDtlCS.get("colorSizeQty");
                    // compute color qty
                    Long colorQty = (Long) shipDtlColor.get("colorQty") + (Long) shipDtlCS.get("colorSizeQty");
                    // backfill color qty
                    shipDtlColor.put("colorQty", colorQty);
                }
            }
        }
        // backfill total qty
        itemEntity.putValue("qty", totalQty);
    }
}

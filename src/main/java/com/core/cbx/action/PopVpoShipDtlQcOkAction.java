/*
 * For each popup row, loads the Vpo and VpoShip headers by id at their latest versions and appends
 * a new QcItem referencing them to the QC check's qcItem collection; no VPO item is looked up.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.PopVpoShipDtlQcOk;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;

import java.util.Collection;
import java.util.List;

public class PopVpoShipDtlQcOkAction extends BaseAction<PopVpoShipDtlQcOk> implements Transactional {
    @Override
    protected void process(PopVpoShipDtlQcOk actionContext) throws ActionException {
        DynamicEntity qcCheck = actionContext.getEntity();
        List<DynamicEntity> popupItemList = actionContext.getPopupEntityList();
        
        // Rows are handled in popup order with no duplicate check; a failing row stops the loop,
        // and rows already added stay in the collection.
        for ( DynamicEntity popupItem : popupItemList ){
            addShipmentDtl( popupItem , qcCheck );
        }
    }

    private void addShipmentDtl(DynamicEntity popupItem,
            DynamicEntity qcCheck) throws ActionException {
        Collection<DynamicEntity> qcCheckItemList = BusinessUtil.getList( qcCheck , "qcItem" );
        
        try {
            // Both ids must be present in the popup row; a missing one makes toString throw
            // NullPointerException, which the DataException handler does not catch.
            DynamicEntity vpo = DynamicEntityModel.getEntityHeaderById("Vpo", EntityDefManager.getLatestEntityVersion("Vpo"), popupItem.get("vpoId").toString());
            DynamicEntity vpoShip = DynamicEntityModel.getEntityHeaderById("VpoShip", EntityDefManager.getLatestEntityVersion("VpoShip"), popupItem.get("vpoShipId").toString());
                    
            // The item uses the parent's entity version and is appended only after both lookups
            // succeed.
            DynamicEntity qcCheckItem = new DynamicEntityImp( "QcItem" , qcCheck.getEntityVersion() );
            qcCheckItem.put("parentId", qcCheck.get("id"));
            qcCheckItem.put("vpoId", vpo);
            qcCheckItem.put("vpoShipmentId", vpoShip);
            
            qcCheckItem.setNewEnity();
            qcCheckItemList.add(qcCheckItem);
            
        } catch (DataException e) {
            throw new ActionException("010003", "Failed to Select Shipment/Item.", e );
        }
    }
}

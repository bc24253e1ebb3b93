/*
 * For each row picked in a popup, loads the Vpo, VpoShip and VpoItem headers named by the row's
 * ids at each entity's latest version. It then appends a new InspectCheckItem referencing them to
 * the inspect check's inspectCheckItem collection, with process driving the loop and
 * addShipmentDtl handling one row at a time.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.PopVpoShipDtlOk;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;

import java.util.Collection;
import java.util.List;

public class PopVpoShipDtlOkAction extends BaseAction<PopVpoShipDtlOk> implements Transactional {
    @Override
    protected void process(PopVpoShipDtlOk actionContext) throws ActionException {
        DynamicEntity inspectCheck = actionContext.getEntity();
        List<DynamicEntity> popupItemList = actionContext.getPopupEntityList();
        
        // Rows are handled in popup order with no duplicate check, so picking the same shipment
        // twice adds two items; a failing row stops the loop, and rows already added stay in the
        // collection.
        for ( DynamicEntity popupItem : popupItemList ){
            addShipmentDtl( popupItem , inspectCheck );
        }
    }

    private void addShipmentDtl(DynamicEntity popupItem,
            DynamicEntity inspectCheck) throws ActionException {
        Collection<DynamicEntity> inspectCheckItemList = BusinessUtil.getList( inspectCheck , "inspectCheckItem" );
        
        try {
            // Each id must be present in the popup row; a missing one makes toString throw
            // NullPointerException, which the DataException handler below does not catch.
            DynamicEntity vpo = DynamicEntityModel.getEntityHeaderById("Vpo", EntityDefManager.getLatestEntityVersion("Vpo"), popupItem.get("vpoId").toString());
            DynamicEntity vpoShip = DynamicEntityModel.getEntityHeaderById("VpoShip", EntityDefManager.getLatestEntityVersion("VpoShip"), popupItem.get("vpoShipId").toString());
            DynamicEntity vpoItem = DynamicEntityModel.getEntityHeaderById("VpoItem", EntityDefManager.getLatestEntityVersion("VpoItem"), popupItem.get("vpoItemId").toString());
                    
            // The item takes the parent's entity version, not the latest InspectCheckItem version.
            DynamicEntity inspectCheckItem = new DynamicEntityImp( "InspectCheckItem" , inspectCheck.getEntityVersion() );
            inspectCheckItem.put("parentId", inspectCheck.get("id"));
            inspectCheckItem.put("vpoId", vpo);
            inspectCheckItem.put("vpoShipmentId", vpoShip);
            inspectCheckItem.put("vpoItemtId", vpoItem);
            
            inspectCheckItem.setNewEnity();
            // Appended only after all three lookups succeed, so a lookup DataException leaves no
            // partial item behind.
            inspectCheckItemList.add(inspectCheckItem);
            
        } catch (DataException e) {
            throw new ActionException("010003", "Failed to Select Shipment/Item.", e );
        }
    }
}

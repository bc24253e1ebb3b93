/*
 * Popup action context for applying a spec label. It holds the source entity and a list of popup
 * entities that can be replaced, and it derives a ReferenceInfo from that entity.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.action.entity.ReferenceInfo;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.ArrayList;
import java.util.List;

public class PopupApplySpecLabel extends BaseActionContext{
   

	
	public PopupApplySpecLabel(DynamicEntity entity) {
	    super(entity);
        // Runs after the field initializers, so the stored entity is the constructor argument and
        // not null.
        this.entity = entity;
	}
	

	   // 字段：entity
    
    private DynamicEntity entity = null;
    
    // 字段：popupEntityList
    
    private List<DynamicEntity> popupEntityList = new ArrayList<DynamicEntity>();
	    
    public List<DynamicEntity> getPopupEntityList() {
        return popupEntityList;
    }

    public void setPopupEntityList(List<DynamicEntity> popupEntityList) {
        this.popupEntityList = popupEntityList;
    }
	    
	    public DynamicEntity getEntity() {
	        return entity;
	    }
	    
	    
	    public ReferenceInfo getReferenceInfo() {
	        // A new ReferenceInfo is built on each call; a null entity or a null version throws a
	        // NullPointerException.
	        return new ReferenceInfo(this.entity.getId(), this.entity.getEntityName(), this.entity.getEntityVersion().toString());
	    }
	

}

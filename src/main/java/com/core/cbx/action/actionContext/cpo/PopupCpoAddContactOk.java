/*
 * Holds one DynamicEntity for a popup action, handing it to BaseActionContext and keeping its own
 * reference. It also carries an origin list and a destination list of entities, which callers set
 * and read back through plain accessors.
 */
package com.core.cbx.action.actionContext.cpo;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.action.entity.ReferenceInfo;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

@Deprecated
public class PopupCpoAddContactOk extends BaseActionContext {
    private DynamicEntity entity = null;
    private List<DynamicEntity> orgEntityList;
    private List<DynamicEntity> destEntityList;

    public List<DynamicEntity> getOrgEntityList() {
        return orgEntityList;
    }

    public void setOrgEntityList(List<DynamicEntity> orgEntityList) {
        this.orgEntityList = orgEntityList;
    }

    public List<DynamicEntity> getDestEntityList() {
        return destEntityList;
    }

    public void setDestEntityList(List<DynamicEntity> destEntityList) {
        this.destEntityList = destEntityList;
    }

    public PopupCpoAddContactOk(DynamicEntity entity) {
        super(entity);
        this.entity = entity;
    }

    public DynamicEntity getEntity() {
        return entity;
    }

    public ReferenceInfo getReferenceInfo() {
        // Builds a new ReferenceInfo on each call from the entity's id, name and version text. A
        // null entity or a null version makes this throw a NullPointerException.
        return new ReferenceInfo(entity.getId(), entity.getEntityName(), entity.getEntityVersion().toString());
    }
}

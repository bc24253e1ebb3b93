package com.core.cbx.action.actionContext;

import java.util.List;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Adds the VPO ship details selected in a popup to an inspect check.
 */
public class PopVpoShipDtlOk extends BaseActionContext {

	private final List<DynamicEntity> popupEntityList;

	public PopVpoShipDtlOk(DynamicEntity entity, List<DynamicEntity> popupEntityList) {
		super(entity);
		this.popupEntityList = popupEntityList;
	}

	public DynamicEntity getEntity() {
		return getDoc();
	}

	/** The selected rows (vpoId, vpoShipId, vpoItemId). */
	public List<DynamicEntity> getPopupEntityList() {
		return popupEntityList;
	}
}

package com.core.cbx.action;

import java.util.List;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * The documents selected in a search view, for an action that runs once on each of them.
 */
public class BatchActionContext extends BaseActionContext {

	private final String viewId;

	private final List<DynamicEntity> selectedList;

	protected BatchActionContext(String viewId, List<DynamicEntity> selectedList) {
		this.viewId = viewId;
		this.selectedList = selectedList;
	}

	public String getViewId() {
		return viewId;
	}

	public List<DynamicEntity> getSelectedList() {
		return selectedList;
	}
}

package com.core.cbx.action.actionContext;

import java.util.List;

import com.core.cbx.action.BatchActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Cancels the documents selected in a search view (docStatus "canceled").
 */
public class SearchCancelDoc extends BatchActionContext {

	public SearchCancelDoc(String viewId, List<DynamicEntity> selectedList) {
		super(viewId, selectedList);
	}
}

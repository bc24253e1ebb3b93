/*
 * Batch context for changes to the accepted status, passing the view ID and the selected entities
 * straight to BatchActionContext.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.action.BatchActionContext;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public class SearchChangeAcceptedStatus extends BatchActionContext {

	public SearchChangeAcceptedStatus(String viewId, List<DynamicEntity> selectedList) {
		super(viewId, selectedList);
	}

}

package com.core.cbx.action.actionContext;

import java.util.Map;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * Lists the rows of a view; the result "result" is a list of DynamicEntity.
 */
public class ListDataView extends BaseActionContext {

	private final ViewDefinition viewDefinition;

	private final Map<String, Object> params;

	/**
	 * @param params field values the rows must have; "mainDoc": a document the rows refer to;
	 *        "currentDocId", "involvedObjects", "defaultThreadId": the forum's filters (see
	 *        ListDataViewAction)
	 */
	public ListDataView(ViewDefinition viewDefinition, Map<String, Object> params) {
		this.viewDefinition = viewDefinition;
		this.params = params;
	}

	public ViewDefinition getViewDefinition() {
		return viewDefinition;
	}

	public Map<String, Object> getParams() {
		return params;
	}
}

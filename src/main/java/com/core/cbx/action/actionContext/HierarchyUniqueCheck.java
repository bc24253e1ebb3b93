package com.core.cbx.action.actionContext;

import java.util.Map;

import com.core.cbx.action.BaseActionContext;

/**
 * Checks that the rows selected in a popup grid all belong to one merchandise hierarchy; the
 * result "result" is "true" or "false".
 */
public class HierarchyUniqueCheck extends BaseActionContext {

	private final String gridId;

	private final Map<String, Object> uiContext;

	/**
	 * @param uiContext the UI action's context: "$composer" (the popup's composer) and
	 *        "selectedData" (the row of a single-selection popup)
	 */
	public HierarchyUniqueCheck(String gridId, Map<String, Object> uiContext) {
		this.gridId = gridId;
		this.uiContext = uiContext;
	}

	public String getGridId() {
		return gridId;
	}

	public Map<String, Object> getUiContext() {
		return uiContext;
	}
}

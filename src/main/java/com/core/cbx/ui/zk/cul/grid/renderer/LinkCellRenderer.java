package com.core.cbx.ui.zk.cul.grid.renderer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Row;

import com.core.cbx.ui.zk.cul.DocLink;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;

/**
 * Renders a "Link" cell: the value as a link whose click runs the column's UI action (default
 * OpenModuleDocAction) with "fieldId" (the row's field holding the document's id: the column's
 * idField, else its own), "rowData", "moduleId" (the column's data) and, in a search view, "view"
 * (the view's name, so that OpenModuleDocAction opens the document in the main panel), else
 * "gridId".
 */
public class LinkCellRenderer extends DefaultCellRenderer {

	@Override
	public void render(Cell cell, BaseColumn col, Object data) {
		Map<String, Object> context = new HashMap<String, Object>();
		Grid grid = ((Row) cell.getParent()).getGrid();
		String action = StringUtils.defaultIfEmpty(col.getUiAction(), DocLink.OPEN_MODULE_DOC);
		context.put("fieldId", StringUtils.defaultIfEmpty(col.getIdField(), col.getId()));
		context.put("rowData", data);
		context.put("moduleId", col.getData());
		if (grid instanceof SearchViewGrid && DocLink.OPEN_MODULE_DOC.equals(action)
				&& ((SearchViewGrid) grid).getView() != null) {
			context.put("view", ((SearchViewGrid) grid).getView().getName());
		} else {
			context.put("gridId", grid == null ? null : grid.getId());
		}
		cell.appendChild(new DocLink((String) getFieldValue(col, data), action, context));
	}
}

/*
 * Renders an item status column as a read-only label that shows the status label CbxUiUtils
 * returns for the stored value.
 */
package com.core.cbx.catalog;

import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.renderer.DefaultCellRenderer;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Label;

public class ItemStatusCellRenderer extends DefaultCellRenderer {
    @Override
    public void render(Cell cell, BaseColumn col, Object data) {
    	String value = (String)getFieldValue(col, data);
        // Blank values show an empty label and are never passed to the status lookup.
        String lb = ( StringUtils.isBlank(value) ? "" : CbxUiUtils.getStatusLabel("item",value) );
        Label label = new Label(lb);
        label.setWidth(col.getCellWidth());
        label.setZclass("cbx-label-field");
        cell.appendChild(label);
    }
}

package com.core.cbx.ui.zk.cul.grid;

import org.zkoss.zul.Column;

/**
 * A column of a BaseGrid: the row field it shows (its id), its type ("Text", "Number", "Date",
 * "Checkbox", "Icon", "Label", "Link", "Dropdown"), an optional cell renderer class, and how its cells look and behave.
 */
public class BaseColumn extends Column {

	private static final long serialVersionUID = 1L;

	private String type = "Text";

	private String format;

	private String formaterClass;

	private String data;

	private String uiAction;

	private String renderer;

	private String idField;

	private String cellWidth;

	private boolean readonly;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/** Number or date pattern of the cells (DecimalFormat / SimpleDateFormat). */
	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	/** Style class of the cells' components (such as "numberlabel"). */
	public String getFormaterClass() {
		return formaterClass;
	}

	public void setFormaterClass(String formaterClass) {
		this.formaterClass = formaterClass;
	}

	/**
	 * Fixed content of the column's cells, such as the image of an "Icon" column, the entity of a
	 * selection column or the module of a "Link" column.
	 */
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/** The UI action a click on a cell runs (for "Icon" columns). */
	public String getUiAction() {
		return uiAction;
	}

	public void setUiAction(String uiAction) {
		this.uiAction = uiAction;
	}

	/** Full name of a DefaultCellRenderer subclass that renders the cells instead of the type's. */
	public String getRenderer() {
		return renderer;
	}

	public void setRenderer(String renderer) {
		this.renderer = renderer;
	}

	/** The row's field holding the id of the document a "Link" cell opens (default: the column's). */
	public String getIdField() {
		return idField;
	}

	public void setIdField(String idField) {
		this.idField = idField;
	}

	public String getCellWidth() {
		return cellWidth;
	}

	public void setCellWidth(String cellWidth) {
		this.cellWidth = cellWidth;
	}

	/** A mandatory column is marked by its style. */
	public void setMandatory(boolean mandatory) {
		setSclass(mandatory ? "cbx-mandatory" : null);
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}
}

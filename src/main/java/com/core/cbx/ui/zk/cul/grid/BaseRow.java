package com.core.cbx.ui.zk.cul.grid;

import org.zkoss.zul.Row;

/**
 * A row of a BaseGrid, holding the record (a DynamicEntity) it shows.
 */
public class BaseRow extends Row {

	private static final long serialVersionUID = 1L;

	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/** A deleted row is no longer shown. */
	public void setDeleted(boolean deleted) {
		setVisible(!deleted);
	}
}

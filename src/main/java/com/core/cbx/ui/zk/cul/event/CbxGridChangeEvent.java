package com.core.cbx.ui.zk.cul.event;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zul.Column;

/**
 * Sent by a grid ("onCbxGridChange") after the user changed a cell; carries the cell's column and
 * the row's data.
 */
public class CbxGridChangeEvent extends Event {

	private static final long serialVersionUID = 1L;

	public static final String NAME = "onCbxGridChange";

	private final Column col;

	public CbxGridChangeEvent(Component grid, Column col, Object rowData) {
		super(NAME, grid, rowData);
		this.col = col;
	}

	public Column getCol() {
		return col;
	}
}

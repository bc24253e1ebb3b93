package com.core.cbx.ui.zk.cul;

import org.zkoss.zul.Combobox;

import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

/**
 * A dropdown field of a form; read-only for typing, the user picks one of its items.
 */
public class CbxCombobox extends Combobox {

	private static final long serialVersionUID = 1L;

	public CbxCombobox() {
		setReadonly(true);
	}

	/** The composer of the view the box is in: the "composer" attribute, else the nearest "$composer". */
	@Override
	public Object getAttribute(String name) {
		Object value = super.getAttribute(name);
		if (value == null && BaseGrid.ATTR_COMPOSER.equals(name)) {
			value = MainWin.findComposer(this);
		}
		return value;
	}
}

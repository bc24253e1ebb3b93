package com.core.cbx.ui.zk.cul;

import org.zkoss.zul.Combobox;

/**
 * A dropdown field of a form; read-only for typing, the user picks one of its items.
 */
public class CbxCombobox extends Combobox {

	private static final long serialVersionUID = 1L;

	public CbxCombobox() {
		setReadonly(true);
	}
}

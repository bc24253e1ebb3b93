package com.core.cbx.ui.zk.cul;

import org.zkoss.zul.Label;

/**
 * A read-only field of a form or popup.
 */
public class CbxLabel extends Label {

	private static final long serialVersionUID = 1L;

	public CbxLabel() {
		setSclass("cbx-label-field");
	}

	public CbxLabel(String value) {
		super(value);
		setSclass("cbx-label-field");
	}
}

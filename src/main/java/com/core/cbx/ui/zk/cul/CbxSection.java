package com.core.cbx.ui.zk.cul;

import org.zkoss.zul.Div;

/**
 * A titled block of a form or popup: a title label and the fields under it.
 */
public class CbxSection extends Div {

	private static final long serialVersionUID = 1L;

	public CbxSection() {
		setSclass("cbx-section");
	}
}

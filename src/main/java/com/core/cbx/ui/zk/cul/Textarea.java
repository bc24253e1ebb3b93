/*
 * A text box that accepts line breaks and shows three rows.
 */
package com.core.cbx.ui.zk.cul;

import org.zkoss.zul.Textbox;

/**
 * A multi-line text field.
 */
public class Textarea extends Textbox {

	private static final long serialVersionUID = 1L;

	public Textarea() {
		setMultiline(true);
		setRows(3);
	}
}

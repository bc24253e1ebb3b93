package com.core.cbx.ui.zk.cul;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.event.CbxEvents;

/**
 * An attachment or image field: shows the attached file's name. A file the user attaches (select)
 * becomes its value and sends "onSetCompValue" with it.
 */
public class CbxAttach extends Div {

	private static final long serialVersionUID = 1L;

	public static final String ON_SET_COMP_VALUE = "onSetCompValue";

	private final Label name = new Label();

	private DynamicEntity value;

	public CbxAttach() {
		setSclass("cbx-attach");
		name.setParent(this);
	}

	public DynamicEntity getValue() {
		return value;
	}

	public void setValue(DynamicEntity value) {
		this.value = value;
		name.setValue(value == null ? "" : value.getString("fileName", value.getReference()));
	}

	/** The user attaches a file (an attachment record), or removes it with null. */
	public void select(DynamicEntity attachment) {
		setValue(attachment);
		CbxEvents.post(new Event(ON_SET_COMP_VALUE, this, attachment));
	}
}

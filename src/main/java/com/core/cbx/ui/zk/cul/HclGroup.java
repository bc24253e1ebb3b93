package com.core.cbx.ui.zk.cul;

import org.zkoss.zul.Div;
import org.zkoss.zul.Textbox;

/**
 * A hierarchy field (such as "merchandiseHierarchy"): the name of the hierarchy it belongs to and
 * the path of the node chosen in it.
 */
public class HclGroup extends Div {

	private static final long serialVersionUID = 1L;

	private final Textbox path = new Textbox();

	private String hclName;

	public HclGroup() {
		setSclass("cbx-hcl-group");
		path.setParent(this);
	}

	public String getHclName() {
		return hclName;
	}

	public void setHclName(String hclName) {
		this.hclName = hclName;
	}

	public String getValue() {
		return path.getValue();
	}

	public void setValue(String value) {
		path.setValue(value);
	}

	public boolean isDisabled() {
		return path.isDisabled();
	}

	public void setDisabled(boolean disabled) {
		path.setDisabled(disabled);
	}
}

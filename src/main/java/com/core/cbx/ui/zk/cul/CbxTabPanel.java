package com.core.cbx.ui.zk.cul;

import org.zkoss.zul.Tab;
import org.zkoss.zul.Tabpanel;

/**
 * A tab panel of a form that can be hidden together with its tab.
 */
public class CbxTabPanel extends Tabpanel {

	private static final long serialVersionUID = 1L;

	private boolean hidden;

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		setVisible(!hidden);
		Tab tab = getLinkedTab();
		if (tab != null) {
			tab.setVisible(!hidden);
		}
	}
}

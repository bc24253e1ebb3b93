package com.core.cbx.brief.form;

import org.zkoss.zk.ui.Component;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.CbxSection;

/**
 * Composer of the product brief form.
 */
public class BriefComposer extends BaseFormComposer {

	private static final long serialVersionUID = 1L;

	/**
	 * Shows the sections of the brief form in the main panel once the brief has an item ("itemId"
	 * or "item"); they stay hidden while it has none.
	 */
	public static void setCompVisible(MainWin mainWin, DynamicEntity brief) {
		if (mainWin == null || brief == null) {
			return;
		}
		boolean hasItem = brief.get("itemId") != null || brief.get("item") != null;
		setSectionsVisible(mainWin.getMainPanel(), hasItem);
	}

	private static void setSectionsVisible(Component comp, boolean visible) {
		if (comp == null) {
			return;
		}
		for (Component child : comp.getChildren()) {
			if (child instanceof CbxSection) {
				child.setVisible(visible);
			}
			setSectionsVisible(child, visible);
		}
	}
}

package com.core.cbx.brief.form;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Combobox;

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
	 * The store "spec" of the applied specification holds the brief's own spec ("specId"), as
	 * choosing the item left it (PopupAddItemAction), so that a reopened brief shows it.
	 */
	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
		if (!dropdownStores.containsKey("spec")) {
			List<Object> specs = new ArrayList<Object>();
			if (datasource != null && datasource.get("specId") != null) {
				specs.add(datasource.get("specId"));
			}
			dropdownStores.put("spec", specs);
		}
	}

	/**
	 * Binds the form; a brief without spec (such as after choosing an item that has none) shows an
	 * empty applied specification, whose text the binding would otherwise leave as it was.
	 */
	@Override
	public void dataBinding() {
		super.dataBinding();
		Component spec = view == null ? null : view.getFellowIfAny("appliedSpecification");
		if (spec instanceof Combobox && datasource != null && datasource.get("specId") == null) {
			((Combobox) spec).setValue("");
		}
	}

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

/*
 * Handles OK on a brief's item-selection popup. It first commits the popup's bindings. It then
 * blanks the responsible-party fields and copies the chosen item into the popup's data source
 * through the "briefSelectItem" inheritance. Next it rebuilds the spec dropdown store on the main
 * form. Finally it re-binds the parent, shows the brief sections and closes the popup, so the form
 * displays the inherited values.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.brief.form.BriefComposer;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.CbxCombobox;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PopupAddItemAction implements UIAction {

	@SuppressWarnings("unchecked")
	@Override
	public Object execute(Map<String, Object> actContext) {
		BasePopupComposer composer = (BasePopupComposer) actContext.get("$composer");
		// Commits the values bound to the popup's components into the data source, so inheritance
		// starts from the entity as the user left it.
		composer.getBinder().saveAll();

		DynamicEntity datasource = (DynamicEntity) composer.getDatasource();
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		DynamicEntity popupItem = (DynamicEntity) actContext.get("selectedData");

		try {
			// An inheritance failure is rethrown as a UIException with code "000004" before the
			// popup is closed, so the popup stays open.
			inheritanceToDestination(actContext, datasource);
		} catch (ActionException e) {
			throw new UIException("000004", e);
		}
		// The spec dropdown belongs to the main form, whose composer is stored as the "$c"
		// attribute of the main panel. That form is only touched when it has an
		// "appliedSpecification" component.
		BaseFormComposer composerParent = (BaseFormComposer) MainWin.getCurrent().getMainPanel().getAttribute("$c");
		CbxCombobox combobox = (CbxCombobox) composerParent.getView().getFellowIfAny("appliedSpecification");
		if (combobox != null) {
			@SuppressWarnings("rawtypes")
			Map ds = composerParent.getDropdownStores();
			List specList = new ArrayList();
			// If the chosen item carries a default spec, the store holds just the inherited specId
			// and the needSaveSpecToItem flag is cleared. Otherwise specId is cleared and the
			// store is left empty. Either way the "spec" store is replaced.
			if (popupItem != null && popupItem.get("defaultSpec") != null) {
				specList.add(datasource.get("specId"));
				datasource.putValue("needSaveSpecToItem", null);
			} else {
				datasource.putValue("specId", null);
			}
			ds.put("spec", specList);
		}
		// Re-binding happens after the store swap, so the combobox is drawn from the new list.
		composer.getParentComposer().dataBinding();

		// need to show sections
		BriefComposer.setCompVisible(MainWin.getCurrent(), datasource);

		popupWin.onClose();
		return null;
	}

	/**
	 * Builds one task whose destination is destEnt. A source is added only when "selectedData"
	 * holds an entity; its name, version and id come from that entity. The task's result entity is
	 * returned once the dispatcher has run it.
	 */
	public DynamicEntity inheritanceToDestination(Map<String, Object> actContext, DynamicEntity destEnt) throws ActionException {
		DataInheritance inheritanceCtx = new DataInheritance();

		this.cleanResponsibleParties(destEnt);

		InheritanceTask task = new InheritanceTask(this.getInheritanceId(), null, destEnt, true);
		DynamicEntity popupItem = (DynamicEntity) actContext.get("selectedData");
		if (popupItem != null) {
			task.setSrcEntityName(popupItem.getEntityName());
			task.setSrcEntityVersion(popupItem.getEntityVersion());
			task.addSrcEntityId(popupItem.getId());
		}

		inheritanceCtx.addInheritanceTask(task);
		ActionDispatcher.execute(inheritanceCtx);
		return task.getResultEntity();
	}

	String getInheritanceId() {
		return "briefSelectItem";
	}

	String getGridId() {
		return "popupItemViewGridGrid";
	}

	/**
	 * Nulls ten responsible-party fields before inheritance runs. Any of them the inheritance does
	 * not set end up empty rather than keeping earlier values. The returned null is not used by
	 * the caller.
	 */
	private DynamicEntity cleanResponsibleParties(DynamicEntity destEnt) {
		destEnt.putValue("buyer", null);
		destEnt.putValue("planner", null);
		destEnt.putValue("productDeveloper", null);
		destEnt.putValue("designStylist", null);
		destEnt.putValue("technicalDesigner", null);
		destEnt.putValue("artworkDesigner", null);
		destEnt.putValue("seniorMerchandiser", null);
		destEnt.putValue("merchandiser", null);
		destEnt.putValue("qaOfficer", null);
		destEnt.putValue("inspector", null);
		return null;
	}
}

/*
 * Applies the HCL type picked in a popup to the entity the parent form edits, then refreshes that
 * form. Unless "vResultKey" is FALSE, the selected type is written to the entity and its data list
 * type is loaded. Header defaults are then set and three parent fields are re-bound. A parent
 * holding an "hclNode" grid is also rebuilt in full by reloadForm. The popup closes even when
 * nothing was selected.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.hcl.action.HclDocHelper;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.schema.FormDef;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.form.ZKFormEngine;
import com.core.cbx.ui.zk.util.CbxComponentUtils;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;

public class PopChangeHclTypeOkAction extends AbstractChangeDataTypeOkAction 
{
	@SuppressWarnings("unchecked")
	@Override
	protected void process(Map<String, Object> actContext)
	{
		// Only an explicit FALSE stops here, which leaves the popup open; a missing key falls
		// through.
		if (Boolean.FALSE.equals(actContext.get("vResultKey")))
		{
			return;
		}
        BasePopupComposer composer = (BasePopupComposer) actContext.get("$composer");
        PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
        DynamicEntity selectedItem = getSelectedItem(popupWin);
        if (selectedItem != null) {
        	// This is the entity the parent form is bound to, so the changes below appear there
        	// once its components are re-bound.
        	DynamicEntity srcEntity = (DynamicEntity) composer.getDatasource();
        	reloadDataListType(srcEntity, selectedItem);
        	
        	// Written again after reloadDataListType set them, this time with the id taken from
        	// getId rather than the "id" string.
        	srcEntity.put("hclTypeId", selectedItem.getId());
        	srcEntity.put("hclType", selectedItem.get("hclType"));
        	// Init default values by selected type
        	HclDocHelper.initHeaderFieldDefaultValue(srcEntity);
        	Component comp = composer.getParentComposer().getView();
        	composer.getParentComposer().getBinder().loadComponent(comp.getFellowIfAny("hclType"));
        	composer.getParentComposer().getBinder().loadComponent(comp.getFellowIfAny("navigation"));
        	composer.getParentComposer().getBinder().loadComponent(comp.getFellowIfAny("typeLevel"));
        	// Clean up data and reload list
        	BaseGrid grid = (BaseGrid) comp.getFellowIfAny("hclNode");
        	if (grid != null) 
        	{ 
        		// reloadForm loads the form definition against this entity, so the rebuilt form
        		// follows the newly set type.
        		reloadForm((BaseFormComposer) composer.getParentComposer()); 
        	}
        }
        popupWin.onClose();
	}

	/**
	 * Puts the type on the entity before the data list type is loaded for that entity. A failed
	 * load is rethrown as UIException "000004".
	 */
	private void reloadDataListType(DynamicEntity entity, DynamicEntity selectedItemEntity) 
	{
		entity.putValue("hclTypeId", selectedItemEntity.getString("id"));
		entity.putValue("hclType", selectedItemEntity.getString("hclType"));
		try
		{
			HclDocHelper.loadDataListTypeForHclDoc(entity);
		}
		catch (ActionException ae)
		{
			throw new UIException("000004", ae);
		}
	}

	@Override
	protected String dropdownFieldId()
	{
		return "hclType";
	}
	
	/**
	 * Loads the form definition for the module and version against the datasource, turns it into
	 * ZUL, and creates it with "doc" and "module" args. The main panel is swapped through
	 * renderForm. Any other view is detached and replaced under its parent, which is read
	 * beforehand because detaching clears it. The new "hclNode" grid is then cleaned with the old
	 * composer.
	 */
	private void reloadForm(BaseFormComposer composer) {
		String moduleId = composer.getModule();
		String version = composer.getFormDef().getVersion();
		ZKFormEngine formEngine = new ZKFormEngine();
		Map<String, Object> arg = new HashMap<String, Object>();
		arg.put("doc", composer.getDatasource()); // fill form
		arg.put("module", moduleId); // fill form
		
		FormDef formConf = formEngine.loadFormConf(moduleId, version, (DynamicEntity) composer.getDatasource());
		arg.put("formConf", formConf);
		
		final Component view = composer.getView();
		final Component parent = view.getParent();
		final Component child = Executions.createComponentsDirectly(formEngine.transform(composer.getModule(), composer.getFormDef()
				.getVersion(), formConf), "zul", null, arg);

		if (MainWin.getCurrent().getMainPanel().equals(view)) {
			MainWin.getCurrent().renderForm(child);
		} else {
			view.detach();
			parent.appendChild(child);
		}
		
		CbxComponentUtils.cleanUpGridData((BaseGrid) child.getFellowIfAny("hclNode"), composer);
	}
}

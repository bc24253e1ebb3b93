/*
 * Applies a data list type chosen in a popup to the entity behind the parent form. The chosen type
 * is loaded as a full document, and its id and name are written as "dataListTypeId" and "type".
 * The "type" field is then re-bound. A parent "lookups" grid has its data cleared and its columns
 * rebuilt from that document. The popup closes unless "vResultKey" is FALSE.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.util.CbxComponentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;

public class PopChangeLookupListTypeOkAction extends AbstractChangeDataTypeOkAction 
{
	@SuppressWarnings("unchecked")
	@Override
	protected void process(Map<String, Object> actContext)
	{
		if (Boolean.FALSE.equals(actContext.get("vResultKey")))
		{
			return;
		}
        BasePopupComposer composer = (BasePopupComposer) actContext.get("$composer");
        PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
        DynamicEntity selectedItemEntity = getSelectedItem(popupWin);
        if (selectedItemEntity != null) {
        	String dataListTypeId = selectedItemEntity.getString("id");
        	// The document is loaded at the selected row's entity version, narrowed from long to
        	// int; for example, 3L becomes 3.
        	LoadDoc loadDoc = new LoadDoc(dataListTypeId, selectedItemEntity.getLong("entityVersion").intValue(), "dataListType");
        	try
        	{
        		ActionDispatcher.execute(loadDoc);
        	}
        	catch (ActionException ae) 
        	{ 
        		// A failed load stops the action here, so the entity is left unchanged and the
        		// popup stays open.
        		throw new UIException("000004", ae); 
        	}
        	DynamicEntity dataListTypeEntity = (DynamicEntity) loadDoc.getResultValue("docEntity");
        	DynamicEntity srcEntity = (DynamicEntity) composer.getDatasource();
        	srcEntity.put("dataListTypeId", dataListTypeEntity.getId());
        	srcEntity.put("type", dataListTypeEntity.get("name"));
        	Component comp = composer.getParentComposer().getView();
        	composer.getParentComposer().getBinder().loadComponent(comp.getFellowIfAny("type"));
        	// Clean up data and reload list
        	BaseGrid grid = (BaseGrid) comp.getFellowIfAny("lookups");
        	if (grid != null) 
        	{ 
        		CbxComponentUtils.cleanUpGridData(grid, composer.getParentComposer());
        		// Listed columns are dropped first, then customized columns are rebuilt from the
        		// new type, and then disabled columns are added.
        		CbxComponentUtils.removeNonDefaultColumns(grid, getNonDefaultColumnsId());
        		CbxComponentUtils.rebuildCustomizedColumns(grid, dataListTypeEntity);
        		addDisabledColumns(grid);
        		}
        }
        popupWin.onClose();
	}
	
	/**
	 * Returns an empty list here; it is package-private, so a class in this package can supply
	 * other column ids.
	 */
	List<String> getNonDefaultColumnsId()
	{
		return new ArrayList<String>();
	}

	@Override
	protected String dropdownFieldId()
	{
		return "type";
	}
}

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

/**
 * Applies a data-list type chosen in a popup to the parent codelist form. It loads the selected
 * dataListType document and stores its id and name in typeId and type. It then reloads the type
 * field and rebuilds the codelists grid's columns for the new type before closing the popup.
 */
public class PopChangeCodelistTypeOkAction extends AbstractChangeDataTypeOkAction {

	protected void process(Map<String, Object> actContext) {
		// Only an explicit Boolean.FALSE stops processing, and the popup then stays open; a
		// missing key continues.
		if (Boolean.FALSE.equals(actContext.get("vResultKey"))) {
			return;
		}

		BasePopupComposer composer = (BasePopupComposer) actContext.get("$composer");
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		DynamicEntity selectedItemEntity = getSelectedItem(popupWin);
		if (selectedItemEntity != null) {
			String dataListTypeId = selectedItemEntity.getString("id");
			// The version is the selected row's entityVersion, read as a Long and narrowed to int.
			// A load failure becomes UIException 000004.
			LoadDoc loadDoc = new LoadDoc(dataListTypeId, selectedItemEntity.getLong("entityVersion").intValue(), "dataListType");
			try {
				ActionDispatcher.execute(loadDoc);
			} catch (ActionException e) {
				throw new UIException("000004", e);
			}

			DynamicEntity dataListTypeEntity = (DynamicEntity) loadDoc.getResultValue("docEntity");
			DynamicEntity srcEntity = (DynamicEntity) composer.getDatasource();
			srcEntity.put("typeId", dataListTypeEntity.getId());
			srcEntity.put("type", dataListTypeEntity.get("name"));
			// reload the type field in the parent form
			Component comp = composer.getParentComposer().getView();
			composer.getParentComposer().getBinder().loadComponent(comp.getFellowIfAny("type"));
			
			// clear grid data
			BaseGrid grid = (BaseGrid) comp.getFellowIfAny("codelists");
			if (grid != null) {
				// 1. clean up data
				CbxComponentUtils.cleanUpGridData((BaseGrid)comp.getFellowIfAny("codelists"), composer.getParentComposer());
				// 2. clean original column
				CbxComponentUtils.removeNonDefaultColumns(grid, getNonDefaultColumnsId());
				// 3. build customized columns
				CbxComponentUtils.rebuildCustomizedColumns(grid, dataListTypeEntity);
				
				addDisabledColumns(grid);				
			}
			
		}
		popupWin.onClose();
	}

	/**
	 * This method is package-private, so subclasses in the same package can override the ids given
	 * to removeNonDefaultColumns.
	 */
	List<String> getNonDefaultColumnsId() {
		List<String> idList = new ArrayList<String>();
		idList.add("seqNo");
		idList.add("code");
		idList.add("name");
		
		return idList;
	}
	
	@Override
	protected String dropdownFieldId(){
		return "typeId";
	}
}

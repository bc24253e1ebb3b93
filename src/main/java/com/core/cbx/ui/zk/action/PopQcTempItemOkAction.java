/*
 * Adds the QC template items picked in a popup as new item check list entries. The check item
 * comes from the popup's "doc" arg, and the document comes from the composer stored as "$c" on the
 * main panel. After that composer's bindings are saved, each non-null selected row becomes a new
 * "ItemCheckList" entity appended to the document's "itemCheckList". That collection is then set
 * on the check item. The parent is re-bound and the popup closed only when the search grid exists.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PopQcTempItemOkAction implements UIAction
{

	@SuppressWarnings("unchecked")
	@Override
	public Object execute(Map<String, Object> actContext)
	{
		GenericComposer popupComposer = (GenericComposer) actContext.get("$composer");
		DynamicEntity checkItem = (DynamicEntity) popupComposer.getArg("doc");
		PopupCustomWin plw = (PopupCustomWin) popupComposer.getView(); // current window
		MainWin mainWin = (MainWin) plw.getParent();
		// The parent composer is read from the main panel's "$c" attribute, not from the popup
		// composer.
		BaseFormComposer composerParent = (BaseFormComposer) MainWin.getCurrent().getMainPanel().getAttribute("$c");

		DynamicEntity datasource = (DynamicEntity) composerParent.getDatasource();
		composerParent.getBinder().saveAll();
		// The current window data list
		BaseGrid searchGrid = (BaseGrid) plw.getFellowIfAny("popQcTempItemGridGrid");
		if (searchGrid != null)
		{
			List<DynamicEntity> popupResultList = new ArrayList<DynamicEntity>();
			for (Object data : searchGrid.getSelectedRecords())
			{
				// Null rows are skipped. An empty selection still puts the list on the check item
				// and closes the popup.
				if (data != null)
				{
					DynamicEntity popupItem = (DynamicEntity) data;
					popupResultList.add(popupItem);
				}
			}
			try {
				updateDoc(datasource, popupResultList, checkItem);
			}catch (ActionException e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
			composerParent.dataBinding();
			plw.onClose();
		}
		return null;
	}

	private void updateDoc(DynamicEntity datasource, List<DynamicEntity> popupResultList, DynamicEntity checkItem) throws ActionException
	{
		Collection<DynamicEntity> existItemCheckList = BusinessUtil.getList(datasource, "itemCheckList");
		for (DynamicEntity popupResult : popupResultList)
		{
			addCheckList(popupResult, datasource, existItemCheckList, checkItem);
		}
		checkItem.put("itemCheckList", existItemCheckList);

	}

	/**
	 * Each entry uses the document's entity version, the check item's id as "parentId", and the
	 * row's "seq" as "seqNo", plus the row's "type" and "stage". It is then marked new.
	 */
	private void addCheckList(DynamicEntity popupItem, DynamicEntity inspectcheck, Collection<DynamicEntity> existItemCheckList,
			DynamicEntity checkItem)
	{
		DynamicEntity itemCheckList = new DynamicEntityImp("ItemCheckList", inspectcheck.getEntityVersion());
		itemCheckList.put("parentId", checkItem.get("id"));
		itemCheckList.put("seqNo", popupItem.get("seq"));
		itemCheckList.put("type", popupItem.get("type"));
		itemCheckList.put("stage", popupItem.get("stage"));
		itemCheckList.setNewEnity();
		existItemCheckList.add(itemCheckList);
	}

}

/*
 * Handles choosing a customer in a popup. The context's selectedData entry is written as custId on
 * the main form's datasource, found through the main panel's $c attribute. The main form is then
 * rebound and the popup closed.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lookup Customer Popups OK action implementation.
 *
 */
public class OsSelectCustOkAction implements UIAction {

	@SuppressWarnings("unchecked")
	public Object execute(Map<String, Object> actContext) {
		GenericComposer popupComposer = (GenericComposer) actContext.get("$composer");
		PopupCustomWin plw = (PopupCustomWin) popupComposer.getView();
		MainWin mainWin = (MainWin) plw.getParent();
		// get source document object
		BaseFormComposer composerParent = (BaseFormComposer) MainWin.getCurrent().getMainPanel().getAttribute("$c");
		DynamicEntity datasource = (DynamicEntity) composerParent.getDatasource();
	  	// select current data
		List<DynamicEntity> popupResultList = new ArrayList<DynamicEntity>();
		// A null selection is still added to the list but skipped in updateDoc, so the form is
		// rebound and the popup closed with no change.
		DynamicEntity popupItem = (DynamicEntity) actContext.get("selectedData");
		popupResultList.add(popupItem);
		// copy popup selected data to source document
		datasource = updateDoc(datasource, popupResultList);
		composerParent.dataBinding();
		// close popup window
		plw.onClose();
		return null;
	}
	
	private DynamicEntity updateDoc(DynamicEntity datasource, List<DynamicEntity> popupResultList) {	
		for (DynamicEntity popupIResult : popupResultList) {
			if (popupIResult != null) {
				// With several entries the last non-null one would win; here the list holds only
				// one.
				datasource.putValue("custId", popupIResult);
			}
		}
		return datasource;
	} 
}

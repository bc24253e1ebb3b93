/*
 * Collects the rows checked in the popup's grid, keeping their order and dropping duplicates, and
 * passes them to the reference component that the popup's composer holds. With nothing checked it
 * warns and leaves the popup open.
 */
package com.core.cbx.forum.ui.action;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.forum.ui.ForumReferenceComponent;
import com.core.cbx.ui.popup.PopupRetrieveReferenceComposer;
import com.core.cbx.ui.zk.action.UIAction;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Window;

/**
 * OK of the popupRetrieveReference popup: adds the chosen references to the message's reference
 * list (the ForumReferenceComponent the popup was opened from) and closes the popup.
 */
public class PopupRetrieveReferenceOkAction implements UIAction {

	private static final String GRID_ID = "popupRetrieveReferenceGrid";

	@Override
	public Object execute(Map<String, Object> actContext) {
		PopupRetrieveReferenceComposer composer = (PopupRetrieveReferenceComposer) actContext.get("$composer");
		Component popup = composer.getView();
		ViewGrid viewGrid = (ViewGrid) popup.getFellow(GRID_ID);
		Set<DynamicEntity> selected = new LinkedHashSet<DynamicEntity>();
		// Each selected record is cast to DynamicEntity; the LinkedHashSet keeps the checked order
		// and drops duplicates.
		for (Object record : viewGrid.getSearchGrid().getSelectedRecords()) {
			selected.add((DynamicEntity) record);
		}
		if (selected.isEmpty()) {
			MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.forum.noSelectRef"));
			return null;
		}
		ForumReferenceComponent references = composer.getForumReferenceComponent();
		// The references reach the store only with the thread's next post.
		references.add(selected);
		((Window) popup).onClose();
		// The chosen set is returned; the warning path returns null.
		return selected;
	}
}

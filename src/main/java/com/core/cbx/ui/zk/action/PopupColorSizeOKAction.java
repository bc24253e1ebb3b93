package com.core.cbx.ui.zk.action;

import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Column;
import org.zkoss.zul.Window;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.popup.PopupColorSizeComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.event.CbxGridChangeEvent;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

/**
 * OK of a colour/size popup ("$composer", a PopupColorSizeComposer): the parent form's values and
 * the popup's are saved, doLogic copies the edited copy back to the original row, the parent form
 * is bound again, the grid the popup was opened from ("$target") is told of the row's change
 * ("onCbxGridChange") and the popup closes.
 */
public class PopupColorSizeOKAction implements UIAction {

	/** The popup the action runs on. */
	protected PopupColorSizeComposer popupComposer;

	protected PopupColorSizeOKAction() {
	}

	public Object execute(Map<String, Object> actContext) {
		PopupColorSizeComposer popup = (PopupColorSizeComposer) actContext.get("$composer");
		this.popupComposer = popup;
		GenericComposer parent = popup.getParentComposer();
		if (parent != null) {
			parent.saveAll();
		}
		popup.saveAll();
		doLogic(popup.getOriginalDataSource(), (DynamicEntity) popup.getDatasource());
		if (parent != null) {
			parent.dataBinding();
		}
		Object grid = popup.getArg("$target");
		if (grid instanceof BaseGrid) {
			Column col = (Column) ((BaseGrid) grid).getFellowIfAny((String) popup.getArg("fieldId"));
			CbxEvents.post(new CbxGridChangeEvent((BaseGrid) grid, col, popup.getOriginalDataSource()));
		}
		close(popup.getView());
		return null;
	}

	/** Copies the edited colour/size rows back to the original row. */
	protected void doLogic(DynamicEntity orginalDataSource, DynamicEntity currDataSource) {
		String csCollectionId = popupComposer.getAttributeMap().get("csCollectionId");
		orginalDataSource.putValue(csCollectionId, currDataSource.get(csCollectionId));
	}

	static void close(Component view) {
		if (view instanceof Window) {
			((Window) view).onClose();
		} else if (view != null) {
			view.detach();
		}
	}
}

package com.core.cbx.cpo.form;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.impl.InputElement;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.EntityConstants;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * Composer of the customer PO form.
 */
public class CpoComposer extends BaseFormComposer {

	private static final long serialVersionUID = 1L;

	/**
	 * Makes a form read-only when its document may no longer be edited: confirmed (editingStatus),
	 * or canceled or inactive (docStatus). The inputs, selection boxes and grids under the
	 * component become read-only.
	 */
	public static void setCompReadonly(Component comp, DynamicEntity doc) {
		if (comp == null || doc == null) {
			return;
		}
		String editingStatus = doc.getString("editingStatus");
		String docStatus = doc.getString("docStatus");
		if (StringUtils.equals(editingStatus, EntityConstants.EditingStatus.CONFIRMED)
				|| StringUtils.equals(docStatus, EntityConstants.DocStatus.CANCELED)
				|| StringUtils.equals(docStatus, EntityConstants.DocStatus.INACTIVE)) {
			setReadonly(comp);
		}
	}

	private static void setReadonly(Component comp) {
		if (comp instanceof InputElement) {
			((InputElement) comp).setReadonly(true);
		} else if (comp instanceof Selectionbox) {
			((Selectionbox) comp).setDisabled(Boolean.TRUE);
			return;
		} else if (comp instanceof BaseGrid) {
			((BaseGrid) comp).setReadonly(true);
			return;
		}
		for (Component child : comp.getChildren()) {
			setReadonly(child);
		}
	}
}

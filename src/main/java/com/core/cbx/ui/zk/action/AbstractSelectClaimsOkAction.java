/*
 * Popup OK action that runs inheritance from the popup grid into the datasource of the form
 * composer on the main window's panel. If no row is selected it stops early. After the inheritance
 * it rebinds that form and closes the popup.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

import java.util.Map;

/**
 * Handle data inheritance from a popup GRID to Main GRID.
 * Get InheritanceTask from <code>getInheritanceId</code> method.
 * <p>
 * Add rows into InheritanceTask by src entity return from <code>getGridId</code> method.
 */
abstract class AbstractSelectClaimsOkAction extends AbstractPopupDataInheritanceAction {
	private final CNTLogger logger = LogFactory.getLogger(AbstractSelectClaimsOkAction.class);

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object execute(Map<String, Object> actContext) {
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		
		// check record is selected
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		// The checker has already shown a message, so the action returns without inheriting.
		if(!super.checkRecordSelectedWhenClickOK(popupWin)){
			return null;
		}

		// The target form is the composer stored under "$c" on the main panel, not the popup's own
		// composer.
		BaseFormComposer composerParent = (BaseFormComposer) MainWin.getCurrent()
				.getMainPanel().getAttribute("$c");
		DynamicEntity datasource = (DynamicEntity) composerParent.getDatasource();
		try {
			// The returned result entity is not used. The inherited data goes into the form's
			// datasource.
			inheritanceToDestination(actContext, datasource);
			logger.debug("Perform data inheritance successfully..");
		} catch (ActionException e) {
			throw new UIException("000004", e);
		}
		
		// Rebinding happens before the popup is closed, so the form shows the inherited rows.
		composerParent.dataBinding();
		popupWin.onClose();
		return null;
	}

	@Override
	String getGridId() {
		// As the checker expects, the grid id is the view grid id with "Grid" appended.
		return "popClaimsViewGridGrid";
	}

	@Override
	protected String getViewGridId() {
		return "popClaimsViewGrid";
	}
}

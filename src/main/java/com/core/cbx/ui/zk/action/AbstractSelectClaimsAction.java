package com.core.cbx.ui.zk.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

import java.util.Map;

/**
 * Handle data inheritance from a popup GRID to Main GRID.
 * Get inheritanceCtx from <code>getInheritanceId</code> method.
 * <p>
 * Add rows into InheritanceTask by src entity return from <code>getGridId</code> method.
 */
abstract class AbstractSelectClaimsAction extends AbstractPopupDataInheritanceAction {

	@SuppressWarnings({"unchecked"})
	public Object execute(Map<String, Object> actContext) {
		BasePopupComposer composer = (BasePopupComposer) actContext.get("$composer");
		// Popup bindings are saved before any check, so they stay saved even if the action stops.
		composer.getBinder().saveAll();
		DynamicEntity datasource = (DynamicEntity) composer.getDatasource();
		
		// check record is selected
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		if(!super.checkRecordSelectedWhenClickOK(popupWin)){
			return null;
		}
		
		try {
			// Runs before inheritance. A non-unique hierarchy shows a message and leaves the popup
			// open.
			if(!hierarchyUniqueCheck(actContext)){
				return null;
			}
		} catch (ActionException e) {
			throw new UIException("000004", e);
		}
		
		try {
			// The target is the popup composer's datasource. The returned entity is not used.
			inheritanceToDestination(actContext, datasource);
		} catch (ActionException e) {
			throw new UIException("000004", e);
		}
		
		// The parent is refreshed and the popup closed only after inheritance succeeds.
		GenericComposer formComposer = composer.getParentComposer();
		formComposer.dataBinding();
		popupWin.onClose();
		return null;
	}

	@Override
	String getGridId() {
		// The view grid id plus "Grid".
		return "popClaimsViewGridGrid";
	}

	@Override
	protected String getViewGridId() {
		return "popClaimsViewGrid";
	}
}

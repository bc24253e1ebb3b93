/*
 * Handles OK on the spec template popup. It commits the popup's bindings and returns early, with
 * the popup open, when no row is selected. Otherwise it runs the "specRequirementSelect"
 * inheritance from every selected SpecTemplate row into the popup's data source. On success the
 * parent composer is re-bound and the popup closes; an inheritance failure becomes a UIException
 * with code "000004".
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.BaseRow;

import java.util.Map;
import java.util.Set;

import org.zkoss.zul.Row;

/**
 * The action after clicking OK in a popup windows of apply Spec template
 */
public class PopupApplySpecTmplAction extends AbstractPopSelectedChecker implements UIAction {
	private final static CNTLogger logger = LogFactory.getLogger(PopupApplySpecTmplAction.class);

	@Override
	public Object execute(Map<String, Object> actContext) {
		BasePopupComposer composer = (BasePopupComposer) actContext.get("$composer");

		// save page, which used binder saved and didn't discard
		composer.getBinder().saveAll();

		DynamicEntity datasource = (DynamicEntity) composer.getDatasource();
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();

		// check if select any record
		if (!super.checkRecordSelectedWhenClickOK(popupWin))
			return null;

		try {
			inheritanceToDestination(actContext, datasource);
			logger.debug("Perform data inheritance successfully..");
		} catch (ActionException e) {
			throw new UIException("000004", e);
		}

		composer.getParentComposer().dataBinding();
		popupWin.onClose();
		return null;
	}

	/**
	 * Puts all selected rows of the "specTmplViewGridGrid" grid into one task, adding each row's
	 * id as a source. For example, three selected templates give one task with three source ids,
	 * run in a single dispatch. Returns null without dispatching when the popup has no such grid.
	 */
	public DynamicEntity inheritanceToDestination(Map<String, Object> actContext, DynamicEntity destEnt) throws ActionException {
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		BaseGrid searchGrid = (BaseGrid) popupWin.getFellowIfAny(getGridId());
		if (searchGrid != null) {
			Set<Row> rows = searchGrid.getSelectedRows();
			DataInheritance inheritanceCtx = new DataInheritance();
			InheritanceTask task = new InheritanceTask(getInheritanceId(), null, destEnt, true);
			for (Row row : rows) {
				logger.debug("Add row data: " + row);
				// The ZK Row is cast through Object to BaseRow to reach the entity it carries.
				DynamicEntity popupItem = (DynamicEntity) ((BaseRow) (Object) row).getData();
				// The same source entity name is set on every pass, so it is set only when at
				// least one row is selected.
				task.setSrcEntityName("SpecTemplate");
				task.addSrcEntityId(popupItem.getId());
			}
			inheritanceCtx.addInheritanceTask(task);
			ActionDispatcher.execute(inheritanceCtx);
			return task.getResultEntity();
		} else
			return null;
	}

	/**
	 * Grid looked up for the selected rows; getViewGridId returns the shorter "specTmplViewGrid"
	 * for the shared selection checker.
	 */
	String getGridId() {
		return "specTmplViewGridGrid";
	}

	String getInheritanceId() {
		return "specRequirementSelect";
	}

	@Override
	protected String getViewGridId() {
		return "specTmplViewGrid";
	}
}

package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.actionContext.HierarchyUniqueCheck;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.BaseRow;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;
import org.zkoss.zul.Row;

/**
 * Handle data inheritance from a popup GRID to Main GRID.
 * The inheritance id comes from the <code>getInheritanceId</code> method.
 * <p>
 * Add rows into InheritanceTask by src entity return from
 * <code>getGridId</code> method.
 */
abstract class AbstractPopupDataInheritanceAction implements UIAction {

	/**
	 * In this selection mode the source comes from the context entry "selectedData", not from the
	 * grid selection.
	 */
	private static final String SELECTION_MODE_NONE = "none";
	private final CNTLogger logger = LogFactory
			.getLogger(AbstractPopupDataInheritanceAction.class);

	/**
	 * Handle data inheritance from a popup GRID to Main GRID.
	 * @param actContext
	 * @param destEnt
	 * @return the result entity of the inheritance
	 */
	public DynamicEntity inheritanceToDestination(
			Map<String, Object> actContext, DynamicEntity destEnt) throws ActionException {
		GenericComposer composer = (GenericComposer) actContext
				.get("$composer");

		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		BaseGrid searchGrid = (BaseGrid) popupWin.getFellowIfAny(getGridId());

		// If the grid is missing, null is returned and nothing is dispatched.
		if (searchGrid == null) {
			return null;
		}

		InheritanceTask task = null;

		// Handle data inheritance respect to selection mode of popup search
		// grid.
		if (StringUtils.equals(searchGrid.getSelectionModel(),
				SELECTION_MODE_NONE)) {
			// If "selectedData" is absent, the task is dispatched with no source.
			DynamicEntity selectedEntity = (DynamicEntity) actContext
					.get("selectedData");

			task = buildTaskForSingleSelection(destEnt, selectedEntity);

		} else {
			Set<Row> rows = searchGrid.getSelectedRows();

			task = buildTaskForMultipleSelection(destEnt, rows);
		}

		// Call interface to inherit data.
		DataInheritance inheritanceCtx = new DataInheritance();
		inheritanceCtx.addInheritanceTask(task);
		// ActionException propagates to the caller, and no result is returned.
		ActionDispatcher.execute(inheritanceCtx);

		return task.getResultEntity();
	}

	/**
	 * Build inheritance task for single selection mode.
	 * 
	 * @param destEnt
	 * @param selectedEntity
	 * @return task
	 */
	private InheritanceTask buildTaskForSingleSelection(
			DynamicEntity destEnt, DynamicEntity selectedEntity) {
		InheritanceTask task = new InheritanceTask(
				getInheritanceId(), null, destEnt, true);

		// A null selection leaves the task without a source name, version or id.
		if (selectedEntity != null) {
			task.setSrcEntityName(selectedEntity.getEntityName());
			task.setSrcEntityVersion(selectedEntity.getEntityVersion());

			// Id for source entity.
			task.addSrcEntityId(selectedEntity.getId());
		}

		return task;
	}

	/**
	 * Build inheritance task for multiple selection mode.
	 * 
	 * @param destEnt
	 * @param rows
	 * @return task
	 */
	private InheritanceTask buildTaskForMultipleSelection(
			DynamicEntity destEnt, Set<Row> rows) {
		InheritanceTask task = new InheritanceTask(
				getInheritanceId(), null, destEnt, true);

		// Name and version are overwritten on each row, so the task keeps only the last row's
		// values. All rows should share one entity name and version.
		for (Row row : rows) {
			// Every selected row must be a BaseRow holding a DynamicEntity.
			DynamicEntity rowEntity = (DynamicEntity) ((BaseRow) row).getData();
			logger.debug("Add row data: " + rowEntity.getEntityName() + ", "
					+ rowEntity.getEntityVersion() + ", " + rowEntity.getId());

			task.setSrcEntityName(rowEntity.getEntityName());
			task.setSrcEntityVersion(rowEntity.getEntityVersion());

			// Id for source entity.
			task.addSrcEntityId(rowEntity.getId());
		}

		return task;
	}

	/**
	 * Handle data inheritance from a popup GRID to Main GRID.
	 * @param actContext
	 * @param destEnt
	 * @return the result entity of the inheritance
	 */
	public DynamicEntity inheritanceToDestinationByPopupEntity(
			Map<String, Object> actContext, DynamicEntity destEnt) throws ActionException {
		GenericComposer composer = (GenericComposer) actContext
				.get("$composer");

		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		BaseGrid searchGrid = (BaseGrid) popupWin.getFellowIfAny(getGridId());

		if (searchGrid == null) {
			return null;
		}
		// Unlike inheritanceToDestination, this ignores the selection mode and passes whole
		// entities instead of ids.
		Set<Row> rows = searchGrid.getSelectedRows();

		DataInheritance inheritanceCtx = new DataInheritance();
		InheritanceTask task = new InheritanceTask(
				getInheritanceId(), null, destEnt, true);
		for (Row row : rows) {
			DynamicEntity rowEntity = (DynamicEntity) ((BaseRow) row).getData();
			logger.debug("Add row data: " + rowEntity.getEntityName() + ", "
					+ rowEntity.getEntityVersion() + ", " + rowEntity.getId());

			task.addSrcEntity(rowEntity);
		}
		// call interface to inherit data

		inheritanceCtx.addInheritanceTask(task);
		ActionDispatcher.execute(inheritanceCtx);

		return task.getResultEntity();
	}

	/**
	 * Returns false silently when the popup, the grid id or the grid is missing. Shows a warning,
	 * not an info message, when nothing is selected.
	 */
	protected boolean checkRecordSelectedWhenClickOK(PopupCustomWin popupWin) {

		if (popupWin == null || StringUtils.isEmpty(getViewGridId())) {
			return false;
		}
		boolean result = true;
		ViewGrid viewGrid = (ViewGrid) popupWin
				.getFellowIfAny(getViewGridId());

		if (viewGrid == null) {
			return false;
		}

		SearchViewGrid sv = viewGrid.getSearchGrid();

		// a grid without rows has nothing selected
		if (sv.getRows() == null) {
			result = false;
		} else {
			result = !CollectionUtils.isEmpty(sv.getSelectedRows());
		}
		if (!result) {
			String msg = CbxUiUtils.getLabel(getMsgLabelId());
			String title = CbxUiUtils.getLabel(getTitleLabelId());
			MessageUtil.warning(msg, title);
		}

		return result;
	}

	/**
	 * check the HierarchyCode is unique
	 */
	public boolean hierarchyUniqueCheck(Map<String, Object> actContext) throws ActionException {
		// Uses getGridId as it is, without the "Grid" suffix. ActionException propagates to the
		// caller.
		HierarchyUniqueCheck hierarchyUniqueCheck = new HierarchyUniqueCheck(
				getGridId(), actContext);
		ActionDispatcher.execute(hierarchyUniqueCheck);
		Object result = hierarchyUniqueCheck
				.getResultValue("result");
		// Only the text "false" fails. A null or any other result passes.
		if (StringUtils.equals(ObjectUtils.toString(result), "false")) {
			MessageUtil.info(
					CbxUiUtils.getLabel("lbl.msg.warning.rfq.hierarchyNotUnique"));
			return false;
		}
		return true;
	}
	
	protected String getMsgLabelId() {
		return "lbl.message.common.batch.noSelectDoc";
	}

	protected String getTitleLabelId() {
		return "lbl.popup.message.warnTitle";
	}

	protected abstract String getViewGridId();

	/**
	 * Get inheritance id for inheritance action.
	 */
	abstract String getInheritanceId();

	/**
	 * Get popup grid id, including search grid.
	 */
	abstract String getGridId();
}

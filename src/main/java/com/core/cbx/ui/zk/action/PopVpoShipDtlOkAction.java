/*
 * Turns the VPO shipment detail rows picked in a popup into inspection check items. After saving
 * the parent's bindings, execute returns with the popup open when no row is selected or the
 * hierarchy check fails. Otherwise each selected row of the "popVpoShipDtlGrid" search grid is
 * built by data inheritance from its VPO, shipment, VPO item and the document's checklist
 * template, then appended to "inspectCheckItem". The parent is then re-bound, the hierarchy field
 * disabled, and the popup closed.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.HclGroup;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;

public class PopVpoShipDtlOkAction extends AbstractPopSelectedChecker implements UIAction
{
	@SuppressWarnings("unchecked")
	@Override
	public Object execute(Map<String, Object> actContext)
	{
		// initial confirm context
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer) composer).getParentComposer();
		// Saves the parent's field values into its entity before items are appended and the parent
		// is re-bound.
		parentComp.getBinder().saveAll();
		
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		
		if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
			return null; 
		}
		
		// Hierarchy check
		if (!isHierarchyUnique(actContext))
		{
			return null;
		}

		// get popup grid
		ViewGrid searchGrid = (ViewGrid) popupWin.getFellowIfAny("popVpoShipDtlGrid");
		// Without this grid nothing is added and the popup stays open.
		if (searchGrid != null)
		{
			BaseGrid baseGrid = searchGrid.getSearchGrid();
			
			DynamicEntity inspectCheck = (DynamicEntity) composer.getDatasource();
			Collection<DynamicEntity> inspectItems = BusinessUtil.getList(inspectCheck, "inspectCheckItem");
			
			DynamicEntity itemCheckList = (DynamicEntity) inspectCheck.get("checkList");
			
			for (Object data : baseGrid.getSelectedRecords())
			{
				DynamicEntity popupItem = (DynamicEntity) data;
				inspectItems.add(processByInheritance(popupItem, itemCheckList));;
			}
	
			parentComp.dataBinding();
			
			// disable hierarchy field
			Component hierarchy = MainWin.getCurrent().getFellowIfAny("merchandiseHierarchy");
			DynamicEntity mh = (DynamicEntity) inspectCheck.get("merchandiseHierarchy");
			// The field is disabled only when the main window has the component and the document
			// holds a hierarchy; the component is cast to HclGroup.
			if (hierarchy != null && mh != null)
			{
				((HclGroup) hierarchy).setDisabled(true);
			}
			
			popupWin.onClose();
		}
		
		return null;
	}
	
	/**
	 * Adds one task for each non-empty id, in the order VPO, shipment, VPO item, then the
	 * "checkList" template when present. A row with none of these still dispatches an empty chain.
	 * An ActionException is rethrown as handled by UIExceptionHandler, and the chain's result
	 * entity is returned.
	 */
	private DynamicEntity processByInheritance(DynamicEntity popupItem, DynamicEntity itemCheckList)
	{
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();

		String vpoId = (String) popupItem.get("vpoId");
		String vpoShipId = (String) popupItem.get("vpoShipmentId");
		String vpoItemId = (String) popupItem.get("vpoItemId");
		
		InheritanceTask task1 = null;
		if (StringUtils.isNotEmpty(vpoId))
		{
			task1 = new InheritanceTask("itemAddVpo", vpoId, "Vpo", -1);
			taskChain.addTaskToChain(task1);
		}
		
		InheritanceTask task2 = null;
		if (StringUtils.isNotEmpty(vpoShipId))
		{
			task2 = new InheritanceTask("itemAddVpoShip", vpoShipId, "VpoShip", -1);
			taskChain.addTaskToChain(task2);
		}
		
		InheritanceTask task3 = null;
		if (StringUtils.isNotEmpty(vpoItemId))
		{
			task3 = new InheritanceTask("itemAddVpoItem", vpoItemId, "VpoItem", -1);
			taskChain.addTaskToChain(task3);
		}

		InheritanceTask task4 = null;
		if (itemCheckList != null)
		{
			task4 = new InheritanceTask("inspItemAddTmpl", itemCheckList.getId(), "QcChecklistTemplate", -1);
			taskChain.addTaskToChain(task4);
		}

		inheritanceCtx.addInheritanceTaskChain(taskChain);
		try
		{
			ActionDispatcher.execute(inheritanceCtx);
		}
		catch (ActionException e)
		{
			throw UIExceptionHandler.getInstance().handle(e);
		}

		return taskChain.getResultEntity();
	}
	
	@Override
	protected String getViewGridId() {
		return "popVpoShipDtlGrid";
	}
}

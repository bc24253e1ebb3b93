/*
 * Turns the VPO shipment detail rows picked in a popup into QC items. execute saves the parent's
 * bindings and returns with the popup open when nothing is selected. Otherwise it builds each
 * selected row of the "popVpoShipDtlQcGrid" search grid by data inheritance and appends it to
 * "qcItem". It then re-binds the parent and closes the popup.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PopVpoShipDtlQcOkAction extends AbstractPopSelectedChecker implements UIAction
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

		// get popup grid
		ViewGrid searchGrid = (ViewGrid) popupWin.getFellowIfAny("popVpoShipDtlQcGrid");
		// Without this grid nothing is added and the popup stays open.
		if (searchGrid != null)
		{
			BaseGrid baseGrid = searchGrid.getSearchGrid();
			DynamicEntity qc = (DynamicEntity) composer.getDatasource();
			Collection<DynamicEntity> qcItems = BusinessUtil.getList(qc, "qcItem");
			// The document's "shipmentCheckList" supplies the template that every new item in this
			// call inherits from.
			DynamicEntity shipmentChecklist = (DynamicEntity) qc.get("shipmentCheckList");
			
			for (Object data : baseGrid.getSelectedRecords())
			{
				DynamicEntity popupItem = (DynamicEntity) data;
				qcItems.add(processByInheritance(popupItem, shipmentChecklist));;
			}	
			parentComp.dataBinding();
			popupWin.onClose();
			
		}
		return null;
	}
	
	/**
	 * Chains the VPO and shipment tasks only for non-empty ids, then always adds the checklist
	 * template task. It dispatches the chain and returns its result entity. An ActionException
	 * becomes a UIException with the message "Add Error".
	 */
	private DynamicEntity processByInheritance(DynamicEntity popupItem, DynamicEntity shipmentChecklist)
	{
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();

		String vpoId = (String) popupItem.get("vpoId");
		String vpoShipId = (String) popupItem.get("vpoShipmentId");
		
		InheritanceTask task1 = null;
		if (StringUtils.isNotEmpty(vpoId))
		{
			task1 = new InheritanceTask("QcItemAddVpoAction", vpoId, "Vpo", -1);
			taskChain.addTaskToChain(task1);
		}
		
		InheritanceTask task2 = null;
		if (StringUtils.isNotEmpty(vpoShipId))
		{
			task2 = new InheritanceTask("QcItemAddVpoShipAction", vpoShipId, "VpoShip", -1);
			taskChain.addTaskToChain(task2);
		}

		InheritanceTask task3 = null;
			task3 = new InheritanceTask("QcItemAddQcTmplAction", shipmentChecklist.getId(), "QcChecklistTemplate", -1);
			taskChain.addTaskToChain(task3);

		inheritanceCtx.addInheritanceTaskChain(taskChain);
		try
		{
			ActionDispatcher.execute(inheritanceCtx);
		}
		catch (ActionException e)
		{
			throw new UIException("Add Error", e);
		}

		return taskChain.getResultEntity();
	}
	
	@Override
	protected String getViewGridId() {
		return "popVpoShipDtlQcGrid";
	}
}

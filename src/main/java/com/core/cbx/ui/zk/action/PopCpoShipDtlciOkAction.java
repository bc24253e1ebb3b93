/*
 * Turns the CPO shipment detail rows picked in a popup into customer invoice items. After saving
 * the parent form's bindings, execute stops with the popup open if no row is selected, if the rows
 * carry different customers, or if the hierarchy check fails. Otherwise each row is built into a
 * new item by data inheritance from its CPO and from the row itself, then numbered and appended to
 * "custInvItem". An invoice without a customer takes the one on the item's CPO. Finally the parent
 * is re-bound and the popup closed.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;

public class PopCpoShipDtlciOkAction extends AbstractPopSelectedChecker implements UIAction
{
	CNTLogger log = LogFactory.getLogger(PopCpoShipDtlciOkAction.class);

	@SuppressWarnings("unchecked")
	@Override
	public Object execute(Map<String, Object> actContext)
	{
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer) composer).getParentComposer();
		// Saves the parent's field values into its entity before items are added and the form is
		// re-bound.
		parentComp.getBinder().saveAll();

		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		// The search grid's id is the id from getViewGridId with "Grid" appended.
		SearchViewGrid searchGrid = (SearchViewGrid) popupWin.getFellowIfAny("popCpoShipDtlciGridGrid");
		DynamicEntity custInv = (DynamicEntity) composer.getDatasource();
		Collection<DynamicEntity> custInvItems = BusinessUtil.getList(custInv, "custInvItem");
		if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
			return null;
		}
		if (!customerUniqueCheck(searchGrid)) {
			MessageUtil.info(CbxUiUtils.getLabel("lbl.msg.warning.customerNotUnique"));
			return null;
		}
		// Hierarchy check
		if (!isHierarchyUnique(actContext))
		{
			return null;
		}
		if (searchGrid != null && searchGrid.getSelectedRecords() != null) {
			for (Object data : searchGrid.getSelectedRecords()) {
				DynamicEntity popupItem = (DynamicEntity) data;
				DynamicEntity newItem = processByInheritance(popupItem);
				if (custInv.getEntity("custId") == null) {
					defaultCustomerInHeader(parentComp, custInv, newItem);
				}
				// The number is computed from the list as it stands at this point, which includes
				// items appended earlier in this loop.
				newItem.put("lineNo", BusinessUtil.getMaxSeqNo(custInvItems, "lineNo"));
				newItem.put("itemNo", popupItem.get("itemNo")); // Item No is taken from the popup item
				custInvItems.add(newItem);
			}
		}
		parentComp.dataBinding();
		popupWin.onClose();

		return null;
	}

	/**
	 * Copies the customer of the new item's CPO into the header and, when the "custId" component
	 * is a Selectionbox, shows it there. getFellow throws if no such component exists.
	 */
	private void defaultCustomerInHeader(GenericComposer parentComp, DynamicEntity custInv, DynamicEntity newItem) {
		DynamicEntity cpo = newItem.getEntity("cpoId");
		DynamicEntity customer = cpo.getEntity("custId");
		custInv.putValue("custId", customer);
		// The backup that CustInvComposer checks a later change of the customer against.
		custInv.put("cloneCustInvCustId", customer);
		Component custSelection = parentComp.getView().getFellow("custId");
		if (custSelection instanceof Selectionbox) {
			((Selectionbox) custSelection).setValues(customer);
		}
	}

	/**
	 * Compares each row's "custId" with the first non-null one seen, so rows before it are not
	 * compared. For example, [null, "A", "A"] passes, while ["A", null] and ["A", "B"] fail. A
	 * missing grid or a null selection passes.
	 */
	private boolean customerUniqueCheck(SearchViewGrid searchGrid) {
		if (searchGrid != null && searchGrid.getSelectedRecords() != null) {
			String customerId = null;
			for (Object data : searchGrid.getSelectedRecords()) {
				DynamicEntity popupItem = (DynamicEntity) data;
				if (customerId == null) {
					customerId = popupItem.getString("custId");
				}
				if (!StringUtils.equals(customerId, popupItem.getString("custId"))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Chains an "invItemAddCpo" task from the row's CPO and an "invItemAddCpoDtl" task from the
	 * row's own id, each only when that id is non-empty. It then dispatches the chain and returns
	 * the chain's result entity. An ActionException is rethrown as handled by UIExceptionHandler.
	 */
	private DynamicEntity processByInheritance(DynamicEntity popupItem)
	{
		InheritanceTaskChain taskChain = new InheritanceTaskChain();
		DataInheritance inheritanceCtx = new DataInheritance();

		String cpoShipDtlId = popupItem.getId();
		String cpoId = (String) popupItem.get("cpoId");
		InheritanceTask addCpoTask = null;

		if (StringUtils.isNotEmpty(cpoId))
		{
			addCpoTask = new InheritanceTask("invItemAddCpo", cpoId, "Cpo", -1);
			taskChain.addTaskToChain(addCpoTask);
		}

		InheritanceTask addCpoDtlTask = null;
		if (StringUtils.isNotEmpty(cpoShipDtlId))
		{
			addCpoDtlTask = new InheritanceTask("invItemAddCpoDtl", cpoShipDtlId, "CpoShipDtl", -1);
			taskChain.addTaskToChain(addCpoDtlTask);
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
		return "popCpoShipDtlciGrid";
	}
}

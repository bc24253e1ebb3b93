/*
 * Handles OK on the vendor invoice item-selection popup. After committing the popup's bindings, it
 * stops with the popup still open if no row is selected or the hierarchy uniqueness check fails.
 * Otherwise it runs the "vendorInvoiceItemSelect" inheritance into the data source and numbers
 * lots on the ship items. It then refreshes a dropdown store on the parent form, re-binds the form
 * and closes the popup.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

import java.util.Collection;
import java.util.Map;

public class PopupAddVendorInvoiceItemAction extends AbstractPopupDataInheritanceAction {

	private final static CNTLogger logger = LogFactory.getLogger(PopupAddVendorInvoiceItemAction.class);

	@Override
	public Object execute(Map<String, Object> actContext) {
		BasePopupComposer composer = (BasePopupComposer) actContext.get("$composer");
		composer.getBinder().saveAll();

		DynamicEntity datasource = (DynamicEntity) composer.getDatasource();
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();

		if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
			return null;
		}

		try {
			// A false result ends the action with only the bound values saved. An ActionException
			// from the check gets the same "000004" wrapping as an inheritance failure.
			if (!hierarchyUniqueCheck(actContext)) {
				return null;
			}
		} catch (ActionException e1) {
			throw new UIException("000004", e1);
		}
		try {
			inheritanceToDestination(actContext, datasource);
			logger.debug("Perform data inheritance successfully..");
			// Lot numbers are set only after inheritance succeeds, over the whole
			// vendorInvoiceShipItems collection, keyed by "item".
			Collection<DynamicEntity> vendorInvoiceShipItems = datasource.getEntityCollection("vendorInvoiceShipItems");
			BusinessUtil.setLotNo(vendorInvoiceShipItems, "item", "lotNo");
		} catch (ActionException e) {
			throw new UIException("000004", e);
		}
		BaseFormComposer parentComposer = (BaseFormComposer) composer.getParentComposer();
		// The "itemNo" store is refreshed before dataBinding, so the re-bound form uses the new
		// entries.
		parentComposer.refreshDDS("itemNo", "viShipmentItem");
		parentComposer.dataBinding();

		popupWin.onClose();
		return null;
	}

	@Override
	String getInheritanceId() {
		return "vendorInvoiceItemSelect";
	}

	@Override
	String getGridId() {
		return "popupItemViewGridGrid";
	}

	@Override
	protected String getViewGridId() {
		return "popupItemViewGrid";
	}
}

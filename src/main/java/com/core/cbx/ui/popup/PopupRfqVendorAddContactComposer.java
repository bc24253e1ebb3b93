package com.core.cbx.ui.popup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.ListModelList;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

/**
 * Composer of the popup that adds vendor contacts' e-mails to an RFQ vendor row (OK action
 * PopupRfqVendorAddContactOkAction): the row is the popup's argument "doc" (the "rowData" of the
 * grid icon that opened it), and the view grid "popupRfqVendorAddContactGrid" lists the contacts
 * of the row's vendor only (the contact rows whose parentId is the vendor's id).
 */
public class PopupRfqVendorAddContactComposer extends BasePopupComposer {

	private static final long serialVersionUID = 1L;

	public static final String VIEW_GRID_ID = "popupRfqVendorAddContactGrid";

	@Override
	protected void initComposer() {
		if (!(arg.get("doc") instanceof DynamicEntity) && arg.get("rowData") instanceof DynamicEntity) {
			arg.put("doc", arg.get("rowData"));
		}
		super.initComposer();
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		ViewGrid viewGrid = (ViewGrid) comp.getFellowIfAny(VIEW_GRID_ID);
		DynamicEntity row = (DynamicEntity) arg.get("doc");
		DynamicEntity vendor = row == null ? null : row.getEntity("vendorId");
		if (viewGrid == null || vendor == null) {
			return;
		}
		if (viewGrid.getView() == null) {
			viewGrid.init();
		}
		SearchViewGrid grid = viewGrid.getSearchGrid();
		ListModel<?> model = grid.getModel();
		List<Object> contacts = new ArrayList<Object>();
		for (int i = 0; model != null && i < model.getSize(); i++) {
			Object contact = model.getElementAt(i);
			if (contact instanceof DynamicEntity
					&& StringUtils.equals(vendor.getId(), ((DynamicEntity) contact).getString("parentId"))) {
				contacts.add(contact);
			}
		}
		grid.setModel(new ListModelList<Object>(contacts));
	}
}

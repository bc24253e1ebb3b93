package com.core.cbx.ui.popup;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BasePopupComposer;

/**
 * Composer of the QC template item popup of an inspect check item (grid popQcTempItemGridGrid,
 * OK PopQcTempItemOkAction): the check item it adds to is the argument "doc", else the row whose
 * icon opened the popup ("rowData").
 */
public class PopQcTempItemComposer extends BasePopupComposer {

	private static final long serialVersionUID = 1L;

	@Override
	protected void initComposer() {
		if (!(arg.get("doc") instanceof DynamicEntity) && arg.get("rowData") instanceof DynamicEntity) {
			arg.put("doc", arg.get("rowData"));
		}
		super.initComposer();
	}
}

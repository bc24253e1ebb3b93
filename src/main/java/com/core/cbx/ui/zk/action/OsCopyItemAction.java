/*
 * Copies offersheet items through the copy-item base action under osCopyItem. It then passes the
 * resulting osItem collection to BusinessUtil.setLotNo with the itemId and lotNo field names, and
 * refreshes the form.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.offersheet.form.OffersheetComposer;
import com.core.cbx.ui.zk.composer.BaseFormComposer;

import java.util.Map;

/**
 * Copy Offersheet Item Action Implementation.
 *
 */
public class OsCopyItemAction extends CopyItemAction {

	@Override
	protected String getInheritanceId() {
		return "osCopyItem";
	}
	
	@Override
	protected void processExtraUpdate(DynamicEntity resultEntity) {
		BusinessUtil.setLotNo(resultEntity.getEntityCollection("osItem"), "itemId", "lotNo");
	}

	/**
	 * Refreshes the itemNo dropdown source for osItem and then rebinds. The composer must be an
	 * OffersheetComposer, or the cast throws.
	 */
	protected void postprocess(Map<String, Object> actionContext) {
		BaseFormComposer composer = (OffersheetComposer) actionContext.get("$composer");
		composer.refreshDDS("itemNo", "osItem");
		composer.dataBinding();
	}
}

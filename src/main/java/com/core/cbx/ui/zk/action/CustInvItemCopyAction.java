/*
 * Copies customer invoice items through the copy-item base action under the invItemCopy
 * inheritance id.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.custinv.form.CustInvComposer;
import com.core.cbx.ui.zk.composer.BaseFormComposer;

import java.util.Map;

/**
 * Copy Customer Invoice Item Action Implementation.
 *
 */
public class CustInvItemCopyAction extends CopyItemAction {

	@Override
	protected String getInheritanceId() {
		return "invItemCopy";
	}

	/**
	 * After the copy, refreshes the itemNo dropdown source for custInvItem and then rebinds the
	 * form. The composer must be a CustInvComposer, or the cast throws.
	 */
	protected void postprocess(Map<String, Object> actionContext) {
		BaseFormComposer composer = (CustInvComposer) actionContext.get("$composer");
		composer.refreshDDS("itemNo", "custInvItem");
		composer.dataBinding();
	}
}

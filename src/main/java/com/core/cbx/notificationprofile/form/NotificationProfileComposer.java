/*
 * Removes the table row that follows the row holding the bccEmail field after data binding, but
 * only when the form definition is read-only; the other hooks just defer to the base composer.
 */
package com.core.cbx.notificationprofile.form;

import com.core.cbx.ui.schema.FormDef;
import com.core.cbx.ui.zk.composer.BaseFormComposer;

import org.apache.commons.lang.BooleanUtils;
import org.zkoss.zk.ui.Component;

public class NotificationProfileComposer extends BaseFormComposer {
	private static final long serialVersionUID = 8096525371136989120L;
	private static final String BCC_EMAIL = "bccEmail";

	@Override
	public void afterDataBinding() {
		super.afterDataBinding();

		FormDef formDef = this.getFormDef();
    	// BooleanUtils.isTrue treats a null read-only flag as false, so the row stays unless the
    	// flag is explicitly true.
    	if (BooleanUtils.isTrue(formDef.isReadonly())) {
			Component comp = this.view.getFellowIfAny(BCC_EMAIL);
			
    		// The field sits in a cell whose parent is its row, so two getParent calls reach the
    		// row whose next sibling is detached.
    		Component td = comp.getParent();
    		Component tr = td.getParent();
    		
    		Component tr_next = tr.getNextSibling();
    		tr_next.detach();
    	}
	}
	
	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}
}

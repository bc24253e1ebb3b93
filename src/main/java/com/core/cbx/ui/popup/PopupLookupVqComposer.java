/*
 * After base composition, filters the "lookupVqs" view by hierarchy, using the node in the
 * datasource's "merchandiseHierarchy" field. The before and after data-binding hooks only delegate
 * to the base class.
 */
package com.core.cbx.ui.popup;

import org.zkoss.zk.ui.Component;

public class PopupLookupVqComposer extends AbstractPopupSelectWithHclComposer {
	private static final long serialVersionUID = 1L;
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		super.selectWithHcl("lookupVqs", "merchandiseHierarchy");
	}
	
    /**
     * Called prior to data binding.
     */
    @Override
    protected void beforeDataBinding() {
        super.beforeDataBinding();
    }

    /**
     * Called after data binding.
     */
    @Override
    public void afterDataBinding() {
        super.afterDataBinding();
    }

}

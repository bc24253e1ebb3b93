/*
 * After the parent has composed the popup, applies hierarchy selection to
 * popupSelectOsItemViewGrid with the fixed value merchandiseHierarchy; both data-binding hooks
 * only call the parent class.
 */
package com.core.cbx.ui.popup;

import org.zkoss.zk.ui.Component;

public class PopupSelectOsItemComposer extends AbstractPopupSelectWithHclComposer {

	private static final long serialVersionUID = 1L;
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
        super.doAfterCompose(comp);
        
        super.selectWithHcl("popupSelectOsItemViewGrid", "merchandiseHierarchy");
    }
	
	@Override
	protected void beforeDataBinding() {
		super.beforeDataBinding();
	}

	@Override
	public void afterDataBinding() {
		super.afterDataBinding();
	}

}

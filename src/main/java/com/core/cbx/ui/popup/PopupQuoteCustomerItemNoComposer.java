/*
 * Filters the "lookupQuoteCustomerItemNos" view by hierarchy only when the caller supplies a
 * "keyHierarchy" argument. The binding hooks only delegate.
 */
package com.core.cbx.ui.popup;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;

public class PopupQuoteCustomerItemNoComposer extends AbstractPopupSelectWithHclComposer {

	private static final long serialVersionUID = 1L;
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		
		// The argument names the datasource field holding the hierarchy node; null or empty skips
		// filtering entirely.
		String valueHierarchy = (String) arg.get("keyHierarchy");
		if (StringUtils.isNotEmpty(valueHierarchy)) {
			super.selectWithHcl("lookupQuoteCustomerItemNos", valueHierarchy);
		}
		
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

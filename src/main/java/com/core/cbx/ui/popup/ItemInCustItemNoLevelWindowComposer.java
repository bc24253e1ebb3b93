/*
 * Filters the "popupItemViewGrid" view by hierarchy only when the caller passes a non-empty
 * "keyHierarchy" argument. That argument names the datasource field holding the node. The binding
 * hooks only delegate to the base class.
 */
package com.core.cbx.ui.popup;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;

public class ItemInCustItemNoLevelWindowComposer extends AbstractPopupSelectWithHclComposer {

    @Override
    public void doAfterCompose(Component comp) throws Exception {

        super.doAfterCompose(comp);

        // The argument is cast to String, so any other type fails here.
        String valueHierarchy = (String) this.arg.get("keyHierarchy");
		if (StringUtils.isNotEmpty(valueHierarchy)) {
			super.selectWithHcl("popupItemViewGrid", valueHierarchy);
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

/*
 * After base composition, filters the "popClaimsViewGrid" view by hierarchy, using the
 * datasource's "merchandiseHierarchy" node. The before and after data-binding hooks simply
 * delegate to the base class.
 */
package com.core.cbx.ui.popup;

import org.zkoss.zk.ui.Component;

public class PopupClaimsComposer extends AbstractPopupSelectWithHclComposer {

    private static final long serialVersionUID = -1902574701430438242L;

    @Override
    public void doAfterCompose(Component comp) throws Exception {

        super.doAfterCompose(comp);

        super.selectWithHcl("popClaimsViewGrid", "merchandiseHierarchy");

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

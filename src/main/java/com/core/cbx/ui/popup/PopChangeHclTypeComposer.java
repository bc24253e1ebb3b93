/*
 * Adds no behaviour of its own: doAfterCompose, beforeDataBinding and afterDataBinding just call
 * their BasePopupComposer counterparts. All behaviour is inherited from the base class.
 */
package com.core.cbx.ui.popup;

import com.core.cbx.ui.zk.composer.BasePopupComposer;

import org.zkoss.zk.ui.Component;

public class PopChangeHclTypeComposer extends BasePopupComposer {

    @Override
    public void doAfterCompose(Component comp) throws Exception {

        super.doAfterCompose(comp);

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

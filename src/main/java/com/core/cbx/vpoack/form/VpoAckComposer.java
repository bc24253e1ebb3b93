package com.core.cbx.vpoack.form;

import com.core.cbx.ui.zk.composer.BaseFormComposer;

/**
 * Every override only delegates to the base composer.
 */
public class VpoAckComposer extends BaseFormComposer {

    private static final long serialVersionUID = 5858161705143227166L;

    @Override
    public void afterDataBinding() {
        super.afterDataBinding();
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

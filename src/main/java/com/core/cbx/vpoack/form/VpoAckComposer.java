package com.core.cbx.vpoack.form;

import com.core.cbx.ui.zk.composer.BaseFormComposer;

/**
 * Composer of the VPO acknowledgement form: a change in one of its grids recalculates the
 * acknowledgement (UpdateDoc); the other overrides only delegate to the base composer.
 */
public class VpoAckComposer extends BaseFormComposer {

    private static final long serialVersionUID = 5858161705143227166L;

    @Override
    public void afterDataBinding() {
        super.afterDataBinding();
        updateDocOnGridChange(getView());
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

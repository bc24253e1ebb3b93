/*
 * Filters the "popupLetterOfCreditOrdersGird" view by the datasource's "merchandiseHierarchy"
 * node. The binding hooks only delegate to the base class.
 */
package com.core.cbx.ui.popup;

import com.core.cbx.data.entity.DynamicEntity;

import org.zkoss.zk.ui.Component;

public class PopupLetterOfCreditOrdersComposer extends AbstractPopupSelectWithHclComposer {
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
	    super.doAfterCompose(comp);
	    // The guard ensures the base method's DynamicEntity cast is only reached for a matching
	    // datasource. Other datasources get no filtering.
	    if(super.datasource instanceof DynamicEntity){
	        super.selectWithHcl("popupLetterOfCreditOrdersGird", "merchandiseHierarchy");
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

/*
 * Applies hierarchy filtering to the "popVpoShipDtlShipItemGrid" view. It filters only when the
 * datasource is a DynamicEntity whose module has a nonzero ssl for "PRODUCT_HIERARCHY". Otherwise
 * the grid's view params are left untouched. The binding hooks only delegate.
 */
package com.core.cbx.ui.popup;

import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.util.HclUtil;

import org.zkoss.zk.ui.Component;

public class PopVpoShipDtlShipItemComposer extends AbstractPopupSelectWithHclComposer {

	private static final long serialVersionUID = 1L;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		if(super.datasource instanceof DynamicEntity){
			String entityName = ((DynamicEntity) super.datasource).getEntityName();
			String moduleId = EntityDefManager.getModuleCodeByEntityName(entityName);
			// For example, a module ssl of 1 gives false here, so the filter runs; an ssl of 0
			// skips it.
			if (!isNeedMatchHCL(moduleId, "PRODUCT_HIERARCHY")) {
				super.selectWithHcl("popVpoShipDtlShipItemGrid", "merchandiseHierarchy");
			}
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

	/**
	 * Returns true only when the ssl for the given module and hierarchy name is 0.
	 */
	private boolean isNeedMatchHCL(String module, String nameOfunneedHcl) {
		int moduleSSL = HclUtil.getSslByModuleAndHclName(module, nameOfunneedHcl);
		if (moduleSSL == 0) {
			return true;
		}
		return false;
	}

}

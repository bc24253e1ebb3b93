/*
 * Form export context that only hands its data source entity to BaseActionContext.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

public class FormExport extends BaseActionContext{

	public FormExport(DynamicEntity datasource) {
		super(datasource);
	}

}

package com.core.cbx.datalisttype.action;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;

/**
 * New rows and documents of the data list type module; a new row (DataListTypeItem) starts not
 * enabled and not mandatory.
 */
public class NewDocAction extends com.core.cbx.action.NewDocAction<NewDoc> {

	public NewDocAction() {
	}

	@Override
	public void process(NewDoc actionContext) throws ActionException {
		super.process(actionContext);
		if ("DataListTypeItem".equals(actionContext.getEntityName())) {
			actionContext.getDoc().putValue("enabled", Boolean.FALSE);
			actionContext.getDoc().putValue("mandatory", Boolean.FALSE);
		}
	}
}

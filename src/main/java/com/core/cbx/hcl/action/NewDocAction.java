package com.core.cbx.hcl.action;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;

/**
 * New rows and documents of the HCL module; a new HCL starts with the default HCL type, its
 * levels loaded, at the top level (see LoadDocAction.prepareForForm).
 */
public class NewDocAction extends com.core.cbx.action.NewDocAction<NewDoc> {

	@Override
	public void process(NewDoc actionContext) throws ActionException {
		super.process(actionContext);
		if ("Hcl".equals(actionContext.getEntityName())) {
			LoadDocAction.prepareForForm(actionContext.getDoc());
		}
	}
}

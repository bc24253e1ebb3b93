package com.core.cbx.codelist.action;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;

/**
 * New rows and documents of the code list module; a new book (CodelistBook) starts with the
 * default data list type (see LoadDocAction.giveDefaultType).
 */
public class NewDocAction extends com.core.cbx.action.NewDocAction<NewDoc> {

	@Override
	public void process(NewDoc actionContext) throws ActionException {
		super.process(actionContext);
		if ("CodelistBook".equals(actionContext.getEntityName())) {
			LoadDocAction.giveDefaultType(actionContext.getDoc());
		}
	}
}

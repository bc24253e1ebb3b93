package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;

/**
 * Asks the kinds of documents the current user can open; the result resultSet holds one entity
 * per module (of the module's main entity, with its field "module").
 */
public class RetrieveUserAccessObjects extends BaseActionContext {

	public RetrieveUserAccessObjects() {
		super();
	}
}

package com.core.cbx.ui.view;

import com.core.cbx.view.entity.ViewDefinition;

/**
 * Plain stand-in: the view access rights of users are not kept in this program (sign-in is not
 * rebuilt), so every column and action of a view stays visible to the current user.
 */
public class SecurityInterceptor implements LoadViewInterceptor {

	public void afterLoad(ViewDefinition view) {
		// no per-user view rights to apply
	}
}

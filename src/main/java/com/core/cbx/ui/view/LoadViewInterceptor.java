package com.core.cbx.ui.view;

import com.core.cbx.view.entity.ViewDefinition;

/**
 * Adapts a view definition after it is loaded and before it is shown.
 */
public interface LoadViewInterceptor {

	void afterLoad(ViewDefinition view);
}

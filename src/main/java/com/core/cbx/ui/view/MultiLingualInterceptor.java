package com.core.cbx.ui.view;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * Replaces the label keys ("lbl.…") of a view's title and columns by the labels of the user's
 * language.
 */
public class MultiLingualInterceptor implements LoadViewInterceptor {

	public void afterLoad(ViewDefinition view) {
		view.setTitle(translate(view.getTitle()));
		for (ViewDefinition.ViewColumn column : view.getColumns()) {
			column.setLabel(translate(column.getLabel()));
		}
	}

	private static String translate(String text) {
		return StringUtils.startsWith(text, "lbl.") ? CbxUiUtils.getLabel(text) : text;
	}
}

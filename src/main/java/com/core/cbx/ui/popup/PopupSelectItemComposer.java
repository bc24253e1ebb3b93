/*
 * Item-selection popup that applies hierarchy selection to popupItemViewGrid only when the popup
 * arguments carry a non-empty value under keyHierarchy; the data-binding hooks only call the
 * parent class.
 */
package com.core.cbx.ui.popup;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;

public class PopupSelectItemComposer extends AbstractPopupSelectWithHclComposer {
	private static final String KEY_HIERARCHY = "keyHierarchy";
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		String valueHierarchy = (String)arg.get(KEY_HIERARCHY);
		// isNotEmpty skips both a missing argument and an empty string, and the grid is then left
		// unfiltered.
		if(StringUtils.isNotEmpty(valueHierarchy)){
			super.selectWithHcl("popupItemViewGrid", valueHierarchy);
		}
	}
	@Override
	protected void beforeDataBinding() {
		super.beforeDataBinding();
	}
	@Override
	public void afterDataBinding() {
		super.afterDataBinding();
	}
}

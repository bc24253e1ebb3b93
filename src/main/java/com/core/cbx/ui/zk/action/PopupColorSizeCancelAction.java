package com.core.cbx.ui.zk.action;

import java.util.Map;

import com.core.cbx.ui.zk.composer.GenericComposer;

/**
 * Cancel of a colour/size popup: closes it; the popup worked on a copy, so the original row keeps
 * its values.
 */
public class PopupColorSizeCancelAction implements UIAction {

	protected PopupColorSizeCancelAction() {
	}

	public Object execute(Map<String, Object> actContext) {
		GenericComposer popup = (GenericComposer) actContext.get("$composer");
		PopupColorSizeOKAction.close(popup.getView());
		return null;
	}
}

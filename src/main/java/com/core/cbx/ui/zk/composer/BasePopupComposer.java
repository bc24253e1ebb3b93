package com.core.cbx.ui.zk.composer;

import java.util.Map;

import org.zkoss.zk.ui.Component;

import com.core.cbx.ui.zk.component.MainWin;

/**
 * Composer of a popup window (WEB-INF/popups/&lt;winId&gt;.zul, opened by OpenPopupWinAction). It
 * knows the composer that opened it (argument "parentComposer", else "$composer", else the form in
 * the main panel) and works on "$popupDatasource" when given, else on its parent's datasource.
 */
public class BasePopupComposer extends GenericComposer {

	private static final long serialVersionUID = 1L;

	/** The argument holding the record the popup works on, when it is not the parent's document. */
	public static final String ARG_POPUP_DATASOURCE = "$popupDatasource";

	protected GenericComposer parentComposer;

	/** The popup's id (argument "winId"). */
	protected String winDef;

	public BasePopupComposer() {
		super();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initComposer() {
		Object parent = arg.get("parentComposer");
		if (!(parent instanceof GenericComposer)) {
			parent = arg.get(ATTR_COMPOSER);
		}
		if (!(parent instanceof GenericComposer) && MainWin.getCurrent() != null) {
			Component panel = MainWin.getCurrent().getMainPanel();
			parent = panel == null ? null : panel.getAttribute(MainWin.ATTR_FORM_COMPOSER);
		}
		if (parent instanceof GenericComposer && parent != this) {
			this.parentComposer = (GenericComposer) parent;
		}
		this.winDef = (String) arg.get("winId");
		if (this.datasource == null && arg.get(ARG_POPUP_DATASOURCE) instanceof Map) {
			this.datasource = (Map<String, Object>) arg.get(ARG_POPUP_DATASOURCE);
		}
		super.initComposer();
		if (this.datasource == null && parentComposer != null) {
			this.datasource = parentComposer.getDatasource();
		}
	}

	public GenericComposer getParentComposer() {
		return parentComposer;
	}
}

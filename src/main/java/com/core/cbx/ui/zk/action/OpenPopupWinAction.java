package com.core.cbx.ui.zk.action;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zul.Window;

import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.component.MainWin;

/**
 * Opens the popup "winId": WEB-INF/popups/&lt;winId&gt;.zul, whose root is a PopupCustomWin that
 * applies the popup's BasePopupComposer. The popup gets the action's context as its arguments, the
 * calling composer ("$composer") also as "parentComposer".
 */
public class OpenPopupWinAction implements UIAction {

	/** Folder of the popup views in the web application. */
	public static final String POPUPS_DIR = "/WEB-INF/popups/";

	public Object execute(Map<String, Object> actContext) {
		String winId = (String) actContext.get("winId");
		MainWin mainWin = MainWin.getCurrent();
		Component old = mainWin.getFellowIfAny(winId);
		if (old != null) {
			old.detach();
		}
		Map<String, Object> arg = new HashMap<String, Object>(actContext);
		arg.put("parentComposer", actContext.get("$composer"));
		Component popup = Executions.createComponents(POPUPS_DIR + winId + ".zul", mainWin, arg);
		if (!(popup instanceof Window)) {
			throw new UIException("POPUP_NOT_WINDOW", "Popup " + winId + " has no window at its root", (Throwable) null);
		}
		if (popup.getId() == null || popup.getId().length() == 0) {
			popup.setId(winId);
		}
		((Window) popup).doModal();
		return popup;
	}
}

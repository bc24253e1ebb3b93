package com.core.cbx.ui.zk.cul;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Window;

import com.core.cbx.ui.zk.component.MainWin;

/**
 * The window of a popup (root of WEB-INF/popups/&lt;popupId&gt;.zul): modal, closable, centred; closing
 * it detaches it. Its buttons run UI actions by forwarding to it, as
 * forward="onClick=onUiAction(PopupXxxOkAction)".
 */
public class PopupCustomWin extends Window {

	private static final long serialVersionUID = 1L;

	public PopupCustomWin() {
		setClosable(true);
		setBorder("normal");
		setPosition("center");
		setSclass("cbx-popup-win");
		addEventListener(MainWin.ON_UI_ACTION, new EventListener<Event>() {
			public void onEvent(Event event) {
				MainWin.getCurrent().runForwardedAction(event);
			}
		});
	}
}

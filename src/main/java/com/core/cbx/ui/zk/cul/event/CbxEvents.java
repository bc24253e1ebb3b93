package com.core.cbx.ui.zk.cul.event;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.UiException;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;

/**
 * Posts the components' own events. Outside a running desktop (as in tests, where nothing can be
 * posted) the target's listeners are called at once.
 */
public final class CbxEvents {

	private CbxEvents() {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void post(Event event) {
		Component target = event.getTarget();
		if (target.getDesktop() != null && Executions.getCurrent() != null) {
			Events.postEvent(event);
			return;
		}
		for (EventListener listener : target.getEventListeners(event.getName())) {
			try {
				listener.onEvent(event);
			} catch (Exception e) {
				throw UiException.Aide.wrap(e);
			}
		}
	}
}

/*
 * Turns Enter into a SearchEvent with the box's current text, and a change that leaves it empty
 * into a ClearEvent; both are sent synchronously to the box itself.
 */
package com.core.cbx.ui.zk.cul;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Textbox;

import com.core.cbx.ui.zk.cul.event.ClearEvent;
import com.core.cbx.ui.zk.cul.event.SearchEvent;

/**
 * A search field: Enter sends "onSearch" (SearchEvent with the text); emptying it sends "onClear".
 */
public class Searchbox extends Textbox {

	private static final long serialVersionUID = 1L;

	public Searchbox() {
		setSclass("cbx-searchbox");
		addEventListener(Events.ON_OK, new EventListener<Event>() {
			public void onEvent(Event event) {
				// Enter sends onSearch even when the box is empty.
				Events.sendEvent(new SearchEvent(Searchbox.this, getValue()));
			}
		});
		addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
			public void onEvent(Event event) {
				// StringUtils.isEmpty treats null and empty text alike; a change to other text
				// sends nothing.
				if (StringUtils.isEmpty(getValue())) {
					Events.sendEvent(new ClearEvent(Searchbox.this));
				}
			}
		});
	}
}

package com.core.cbx.ui.zk.cul.event;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;

/**
 * Sent by a search box ("onSearch") with the text searched for as data.
 */
public class SearchEvent extends Event {

	private static final long serialVersionUID = 1L;

	public static final String NAME = "onSearch";

	public SearchEvent(Component target, String searchFor) {
		super(NAME, target, searchFor);
	}
}

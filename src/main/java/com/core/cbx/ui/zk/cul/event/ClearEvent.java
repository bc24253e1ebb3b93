package com.core.cbx.ui.zk.cul.event;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;

/**
 * Sent by a search box ("onClear") when the user empties it.
 */
public class ClearEvent extends Event {

	private static final long serialVersionUID = 1L;

	public static final String NAME = "onClear";

	public ClearEvent(Component target) {
		super(NAME, target, null);
	}
}

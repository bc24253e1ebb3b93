package com.core.cbx.ui.zk;

/**
 * Long work run by MainWin.showBusy with the busy message shown: inBusy does the work, afterBusy
 * runs once the message is cleared.
 */
public class DefaultBusyMessageHandler {

	protected DefaultBusyMessageHandler() {
	}

	/** The work to do while the busy message is shown. */
	public void inBusy() {
	}

	/** Runs after the work, the busy message cleared. */
	public void afterBusy() {
	}
}

package com.core.cbx.ui.zk.util;

import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Messagebox;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;

/**
 * Shows messages to the user in a message box. Outside a running desktop (as in tests) the message
 * is logged and kept as the thread's last message instead, and a confirmation counts as accepted.
 */
public final class MessageUtil {

	private static final CNTLogger LOGGER = LogFactory.getLogger(MessageUtil.class);

	private static final ThreadLocal<String> LAST_MESSAGE = new ThreadLocal<String>();

	private MessageUtil() {
	}

	public static void info(String message) {
		info(message, CbxUiUtils.getLabel("lbl.popup.message.infoTitle"));
	}

	public static void info(String message, String title) {
		show(message, title, Messagebox.INFORMATION);
	}

	public static void warning(String message) {
		warning(message, CbxUiUtils.getLabel("lbl.popup.message.warnTitle"));
	}

	public static void warning(String message, String title) {
		show(message, title, Messagebox.EXCLAMATION);
	}

	/**
	 * Asks the user to confirm; onOk runs when the user answers OK (at once outside a desktop).
	 */
	public static void confirm(String message, String title, final Runnable onOk) {
		if (Executions.getCurrent() == null) {
			remember(message);
			onOk.run();
			return;
		}
		Messagebox.show(message, title, Messagebox.OK | Messagebox.CANCEL, Messagebox.QUESTION,
				new EventListener<Event>() {
					public void onEvent(Event event) {
						if (Messagebox.ON_OK.equals(event.getName())) {
							onOk.run();
						}
					}
				});
	}

	/** The last message shown on this thread outside a desktop. */
	public static String getLastMessage() {
		return LAST_MESSAGE.get();
	}

	private static void show(String message, String title, String icon) {
		if (Executions.getCurrent() == null) {
			remember(message);
			return;
		}
		Messagebox.show(message, title, Messagebox.OK, icon);
	}

	private static void remember(String message) {
		LOGGER.info("Message: " + message);
		LAST_MESSAGE.set(message);
	}
}

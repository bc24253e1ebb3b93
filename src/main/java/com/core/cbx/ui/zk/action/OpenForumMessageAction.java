package com.core.cbx.ui.zk.action;

import com.core.cbx.ui.zk.component.MainWin;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zul.Window;

/**
 * Opens the forum window (WEB-INF/popups/forum.zul, with ForumComposer) over the main window: on
 * a thread and one of its messages ("threadId", "messageId", as the link of a forum mail names
 * them), and for the document of the calling form ("$composer") or the one given ("data").
 */
public class OpenForumMessageAction implements UIAction {

	public static final String FORUM_VIEW = "/WEB-INF/popups/forum.zul";

	private static final String FORUM_WIN_ID = "forumWin";

	public Object execute(Map<String, Object> actContext) {
		Map<String, Object> arg = new HashMap<String, Object>();
		for (String key : new String[] {"threadId", "messageId", "data", "doc", "$composer"}) {
			if (actContext.get(key) != null) {
				arg.put(key, actContext.get(key));
			}
		}
		MainWin mainWin = MainWin.getCurrent();
		Component old = mainWin.getFellowIfAny(FORUM_WIN_ID);
		if (old != null) {
			old.detach();
		}
		Window forum = (Window) Executions.createComponents(FORUM_VIEW, mainWin, arg);
		forum.doOverlapped();
		return forum;
	}
}

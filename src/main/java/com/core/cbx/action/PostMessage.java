package com.core.cbx.action;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * Posts a message to a forum thread: the thread is saved (its latest message included) and the
 * notify parties get a mail with a link to the message. RETURN_CODE "1": the thread is locked
 * by another user.
 */
public class PostMessage extends BaseActionContext {

	private final String url;

	/**
	 * @param url the address of the page the link in the mail goes to
	 */
	public PostMessage(DynamicEntity thread, String url) {
		super(thread);
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}

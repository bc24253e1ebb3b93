package com.core.cbx.forum.ui.zk.composer;

import com.core.cbx.ui.zk.composer.GenericComposer;

/**
 * Base of the composers of a forum message window: they know the document the message is about.
 */
public abstract class AbstractMessageComposer extends GenericComposer {

	private static final long serialVersionUID = 1L;

	protected AbstractMessageComposer() {
		super();
	}

	/**
	 * The document the message is about: the argument "docEntity", else the document of the
	 * composer that opened the window ("$composer").
	 */
	public Object getDocEntity() {
		Object doc = getArg("docEntity");
		if (doc == null && getArg("$composer") instanceof GenericComposer) {
			doc = ((GenericComposer) getArg("$composer")).getDatasource();
		}
		return doc;
	}
}

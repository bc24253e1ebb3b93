package com.core.cbx.action.workerAction;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;

/**
 * Marks a document (at its current version) as read by the current user, so that a document
 * the user made or saved is not shown as unread.
 */
public class DocReadMarkWorkerAction implements WorkerAction {

	private static final Set<String> READ_MARKS = Collections.synchronizedSet(new HashSet<String>());

	private final DynamicEntity doc;

	public DocReadMarkWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	public void execute() throws ActionException {
		if (doc == null || StringUtils.isBlank(doc.getId())) {
			throw new ActionException("010004", "No stored document to mark as read");
		}
		READ_MARKS.add(markOf(doc));
	}

	/**
	 * True when the current user has read this version of the document.
	 */
	public static boolean isRead(DynamicEntity doc) {
		return doc != null && READ_MARKS.contains(markOf(doc));
	}

	private static String markOf(DynamicEntity doc) {
		CntUser user = AuthenticationUtil.getUser();
		return (user == null ? "" : user.getUsername()) + "|" + doc.getEntityName() + "|" + doc.getId() + "|"
				+ doc.getVersion();
	}
}

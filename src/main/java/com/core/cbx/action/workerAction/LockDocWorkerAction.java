package com.core.cbx.action.workerAction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;

/**
 * Plain stand-in: replaces the stored document locks; locks are kept in memory.
 * Locks a document for the current user while an action changes it. The lock fails (isResult
 * false) when another user holds it; the same user may lock again. A document without an id
 * has never been stored, so nobody else can hold it and the lock succeeds.
 */
public class LockDocWorkerAction implements WorkerAction {

	/** Holder (user name) of each locked document, by entity name and id. */
	private static final Map<String, String> LOCKS = new ConcurrentHashMap<String, String>();

	private final DynamicEntity doc;

	private boolean result;

	public LockDocWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	public void execute() throws ActionException {
		if (doc == null) {
			throw new ActionException("010003", "No document to lock");
		}
		String key = lockKey(doc);
		if (key == null) {
			result = true;
			return;
		}
		String user = currentUser();
		String holder = LOCKS.putIfAbsent(key, user);
		result = holder == null || holder.equals(user);
	}

	public boolean isResult() {
		return result;
	}

	/**
	 * True when a user other than the current one holds the lock of the document.
	 */
	public static boolean isLockedByOthers(DynamicEntity doc) {
		String key = doc == null ? null : lockKey(doc);
		String holder = key == null ? null : LOCKS.get(key);
		return holder != null && !holder.equals(currentUser());
	}

	/**
	 * Releases the current user's lock of the document; a lock of another user stays.
	 */
	static void unlock(DynamicEntity doc) {
		String key = lockKey(doc);
		if (key != null) {
			LOCKS.remove(key, currentUser());
		}
	}

	private static String lockKey(DynamicEntity doc) {
		return StringUtils.isBlank(doc.getId()) ? null : doc.getEntityName() + "|" + doc.getId();
	}

	private static String currentUser() {
		CntUser user = AuthenticationUtil.getUser();
		return user == null ? "" : StringUtils.defaultString(user.getUsername());
	}
}

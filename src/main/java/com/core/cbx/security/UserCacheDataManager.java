package com.core.cbx.security;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.core.cbx.data.exception.DataException;

/**
 * Marks users whose session data (user document, roles, hierarchies) must be read again; the
 * current user's is read again at once.
 */
public final class UserCacheDataManager {

	/** The checksum a user's data had when it was marked, by user id. */
	private static final Map<String, String> NEED_REFRESH = new ConcurrentHashMap<String, String>();

	private UserCacheDataManager() {
	}

	public static void setNeedRefreshCache(String userId, String checksum) {
		if (userId != null) {
			NEED_REFRESH.put(userId, checksum == null ? "" : checksum);
		}
		AuthenticationUtil.refresh();
	}

	public static void asyncSetNeedRefreshCache(List<String> userIds) throws DataException {
		if (userIds == null) {
			throw new DataException("110067", "No users to refresh.");
		}
		for (String userId : userIds) {
			setNeedRefreshCache(userId, null);
		}
	}

	/** @return true, once, when the user's data was marked since the last call. */
	public static boolean takeNeedRefresh(String userId) {
		return userId != null && NEED_REFRESH.remove(userId) != null;
	}
}

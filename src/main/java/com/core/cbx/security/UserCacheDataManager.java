package com.core.cbx.security;

import java.util.List;

import com.core.cbx.data.exception.DataException;

/**
 * Marks users whose session data (user document, roles, hierarchies) must be read again. The
 * session stand-in has one session, the current user's: it is read again at its next use.
 */
public final class UserCacheDataManager {

	private UserCacheDataManager() {
	}

	/**
	 * @param checksum the checksum of the user's saved data (see {@link ChecksumCacheDataUtil})
	 */
	public static void setNeedRefreshCache(String userId, String checksum) {
		AuthenticationUtil.refresh();
	}

	public static void asyncSetNeedRefreshCache(List<String> userIds) throws DataException {
		if (userIds == null) {
			throw new DataException("110067", "No users to refresh.");
		}
		AuthenticationUtil.refresh();
	}
}

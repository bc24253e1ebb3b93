package com.core.cbx.security;

import java.util.ArrayDeque;
import java.util.Deque;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.security.user.CntUser;

/**
 * Plain stand-in: replaces sign-in and the user session. The current user is the "User"
 * document whose loginId the setting cbx.user names; the settings cbx.domain and
 * cbx.workingDomain give the domain the user is in and the one worked on (default: the user's
 * own domain), cbx.locale the locale. A temporary system login (user "system" in the root
 * domain "/") stands in for the current user on this thread until its logout.
 */
public final class AuthenticationUtil {

	public static final String USER_KEY = "cbx.user";
	public static final String DOMAIN_KEY = "cbx.domain";
	public static final String WORKING_DOMAIN_KEY = "cbx.workingDomain";
	public static final String LOCALE_KEY = "cbx.locale";

	public static final String SYSTEM_LOGIN_ID = "system";
	public static final String ROOT_DOMAIN_ID = "/";

	private static final CNTLogger LOGGER = LogFactory.getLogger(AuthenticationUtil.class);

	private static final ThreadLocal<Deque<CntUser>> TEMP_LOGINS = new ThreadLocal<Deque<CntUser>>() {
		@Override
		protected Deque<CntUser> initialValue() {
			return new ArrayDeque<CntUser>();
		}
	};

	private static CntUser cachedUser;
	private static String cachedKey;
	private static int generation;

	private AuthenticationUtil() {
	}

	/** @return the current user (see the class comment). */
	public static CntUser getUser() {
		CntUser temp = TEMP_LOGINS.get().peek();
		if (temp != null) {
			return temp;
		}
		SystemConfigManager config = SystemConfigManager.getInstance();
		String loginId = StringUtils.defaultIfBlank(config.getConfigValue(USER_KEY), SYSTEM_LOGIN_ID);
		String domain = config.getConfigValue(DOMAIN_KEY);
		String working = config.getConfigValue(WORKING_DOMAIN_KEY);
		String locale = StringUtils.defaultIfBlank(config.getConfigValue(LOCALE_KEY), "en_US");
		String key = loginId + "|" + domain + "|" + working + "|" + locale;
		int gen;
		synchronized (AuthenticationUtil.class) {
			if (cachedUser != null && key.equals(cachedKey)) {
				return cachedUser;
			}
			gen = generation;
		}
		// read outside the lock: the store has its own
		DynamicEntity userDoc = loadUser(loginId);
		String userDomain = StringUtils.defaultIfBlank(userDoc.getString("domainId"), ROOT_DOMAIN_ID);
		domain = StringUtils.defaultIfBlank(domain, userDomain);
		working = StringUtils.defaultIfBlank(working, domain);
		CntUser user = new CntUser(userDoc, domain, working, locale);
		synchronized (AuthenticationUtil.class) {
			if (gen == generation) {
				cachedUser = user;
				cachedKey = key;
			}
		}
		return user;
	}

	public static String getUserCurrentDomainId() {
		return getUser().getCurrentDomainId();
	}

	public static String getUserWorkingDomainId() {
		return getUser().getWorkingDomainId();
	}

	/** Acts as the system user on this thread until {@link #systemTempLogout()}. */
	public static void systemTempLogin() {
		TEMP_LOGINS.get().push(new CntUser(loadUser(SYSTEM_LOGIN_ID), ROOT_DOMAIN_ID, ROOT_DOMAIN_ID,
				getUser().getCurrentLocale()));
	}

	/** Ends the latest temporary system login of this thread. */
	public static void systemTempLogout() {
		TEMP_LOGINS.get().poll();
	}

	/** Reads the current user's document again at the next call (after it was saved). */
	public static synchronized void refresh() {
		cachedUser = null;
		generation++;
	}

	private static DynamicEntity loadUser(String loginId) {
		try {
			DynamicEntity user = DynamicEntityModel.findUniqueEntityBy("User", "loginId", loginId, true);
			if (user != null) {
				return user;
			}
		} catch (DataException e) {
			LOGGER.error(e.getId(), "Cannot read the user " + loginId, e);
		}
		LOGGER.warn("USER", "No User document with loginId " + loginId + "; an empty one is used.");
		DynamicEntity user = new DynamicEntityImp("User", null);
		user.put("loginId", loginId);
		user.put("domainId", ROOT_DOMAIN_ID);
		return user;
	}
}

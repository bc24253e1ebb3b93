package com.core.cbx.password;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.acl.UserUtil;

/**
 * Checks a new password typed into a user document (fields password, confirmPassword, loginId;
 * the stored encoded password is the original value of "password"). Rules: not empty, at least
 * the setting password.minLength characters (default 6), not the login id, and, when asked for,
 * equal to its confirmation and typed with the right old password (context key "oldPassword").
 */
public class SavePasswordProcessor {

	private final DynamicEntity user;
	private final boolean checkOldPassword;
	private final boolean checkConfirmation;

	public SavePasswordProcessor(DynamicEntity user, boolean checkOldPassword, boolean checkConfirmation) {
		this.user = user;
		this.checkOldPassword = checkOldPassword;
		this.checkConfirmation = checkConfirmation;
	}

	/**
	 * @param context holds "oldPassword" when the old password is checked; gets "result"
	 */
	public PasswordValidateResult process(Map<String, Object> context) {
		PasswordValidateResult result = validate(context);
		if (context != null) {
			context.put("result", result);
		}
		return result;
	}

	private PasswordValidateResult validate(Map<String, Object> context) {
		Object typed = user.getModifiedValueMap().containsKey("password") ? user.getModifiedValueMap().get("password")
				: user.get("password");
		String password = typed == null ? null : typed.toString();
		String loginId = user.getString("loginId");
		if (StringUtils.isBlank(password)) {
			return PasswordValidateResult.EMPTY;
		}
		int minLength = Integer.parseInt(StringUtils.defaultIfBlank(
				SystemConfigManager.getInstance().getConfigValue("password.minLength"), "6"));
		if (password.length() < minLength) {
			return PasswordValidateResult.TOO_SHORT;
		}
		if (StringUtils.equalsIgnoreCase(password, loginId)) {
			return PasswordValidateResult.SAME_AS_LOGIN_ID;
		}
		if (checkConfirmation && !StringUtils.equals(password, user.getString("confirmPassword"))) {
			return PasswordValidateResult.NOT_CONFIRMED;
		}
		if (checkOldPassword) {
			Object stored = user.getOriginalValueMap().get("password");
			Object old = context == null ? null : context.get("oldPassword");
			if (stored != null && !UserUtil.encodePassword(loginId, old == null ? "" : old.toString()).equals(stored)) {
				return PasswordValidateResult.WRONG_OLD_PASSWORD;
			}
		}
		return PasswordValidateResult.SUCCESS;
	}
}

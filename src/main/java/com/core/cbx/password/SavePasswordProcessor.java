package com.core.cbx.password;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Checks a new password typed into a user document (fields password, confirmPassword, loginId).
 * Rules: not empty, at least the setting password.minLength characters (default 6), not the
 * login id, and, when asked for, equal to its confirmation. The old password is not checked.
 */
public class SavePasswordProcessor {

	private final DynamicEntity user;
	private final boolean checkConfirmation;

	public SavePasswordProcessor(DynamicEntity user, boolean checkOldPassword, boolean checkConfirmation) {
		this.user = user;
		this.checkConfirmation = checkConfirmation;
	}

	/**
	 * @param context gets "result"
	 */
	public PasswordValidateResult process(Map<String, Object> context) {
		PasswordValidateResult result = validate();
		if (context != null) {
			context.put("result", result);
		}
		return result;
	}

	private PasswordValidateResult validate() {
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
		return PasswordValidateResult.SUCCESS;
	}
}

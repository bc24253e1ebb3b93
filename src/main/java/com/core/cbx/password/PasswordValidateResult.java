package com.core.cbx.password;

/**
 * The outcome of a password check, with the label key of its message.
 */
public final class PasswordValidateResult {

	public static final PasswordValidateResult SUCCESS = new PasswordValidateResult("SUCCESS", null);
	public static final PasswordValidateResult EMPTY = new PasswordValidateResult("EMPTY",
			"lbl.message.password.empty");
	public static final PasswordValidateResult TOO_SHORT = new PasswordValidateResult("TOO_SHORT",
			"lbl.message.password.tooShort");
	public static final PasswordValidateResult NOT_CONFIRMED = new PasswordValidateResult("NOT_CONFIRMED",
			"lbl.message.password.notConfirmed");
	public static final PasswordValidateResult SAME_AS_LOGIN_ID = new PasswordValidateResult("SAME_AS_LOGIN_ID",
			"lbl.message.password.sameAsLoginId");

	private final String code;
	private final String messageKey;

	private PasswordValidateResult(String code, String messageKey) {
		this.code = code;
		this.messageKey = messageKey;
	}

	public String getCode() {
		return code;
	}

	/** The label key of the message shown to the user; null for SUCCESS. */
	public String getMessageKey() {
		return messageKey;
	}

	@Override
	public String toString() {
		return code;
	}
}

package com.core.cbx.security.user;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * The signed-in user: the "User" document (loginId, firstName, lastName, userName, email,
 * domainId, ...), the domain the user is in now, the domain the user works on, and the locale.
 */
public class CntUser {

	private final DynamicEntity userEntity;
	private final String currentDomainId;
	private final String workingDomainId;
	private final String currentLocale;

	public CntUser(DynamicEntity userEntity, String currentDomainId, String workingDomainId, String currentLocale) {
		this.userEntity = userEntity;
		this.currentDomainId = currentDomainId;
		this.workingDomainId = workingDomainId;
		this.currentLocale = currentLocale;
	}

	/** @return the field of the user document, e.g. "loginId". */
	public Object getAttribute(String name) {
		return userEntity.get(name);
	}

	/** The login id. */
	public String getUsername() {
		return userEntity.getString("loginId");
	}

	/** The name shown: userName, else first and last name, else the login id. */
	public String getDisplayUsername() {
		String name = userEntity.getString("userName");
		if (StringUtils.isBlank(name)) {
			name = StringUtils.trimToEmpty(StringUtils.defaultString(userEntity.getString("firstName")) + " "
					+ StringUtils.defaultString(userEntity.getString("lastName")));
		}
		return StringUtils.isBlank(name) ? getUsername() : name;
	}

	/** The user's own domain. */
	public String getDomainId() {
		return StringUtils.defaultIfEmpty(userEntity.getString("domainId"), currentDomainId);
	}

	public String getCurrentDomainId() {
		return currentDomainId;
	}

	public String getWorkingDomainId() {
		return workingDomainId;
	}

	public String getCurrentLocale() {
		return currentLocale;
	}

	public DynamicEntity getUserEntity() {
		return userEntity;
	}
}

package com.core.cbx.action;

/**
 * The roles denied to the user: the selection "deniedRoles" becomes the rows of "userRoles"
 * (UserRole: memberId, roleId, isDenied true).
 */
public class UserDeniedRoleHelper extends UserGrantedRoleHelper {

	public UserDeniedRoleHelper() {
	}

	@Override
	protected boolean isDenied() {
		return true;
	}

	@Override
	protected String getSelectionFieldId() {
		return "deniedRoles";
	}
}

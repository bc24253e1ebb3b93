package com.core.cbx.action;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * The roles granted to the user: the selection "grantedRoles" becomes the rows of "userRoles"
 * (UserRole: memberId, roleId, isDenied false).
 */
public class UserGrantedRoleHelper extends UserSelectionTableHelper {

	public UserGrantedRoleHelper() {
	}

	protected boolean isDenied() {
		return false;
	}

	protected String getSelectionFieldId() {
		return "grantedRoles";
	}

	protected String getTargetTableId() {
		return "userRoles";
	}

	protected String getTargetEntityName() {
		return "UserRole";
	}

	protected String getKeyFieldId() {
		return "roleId";
	}

	protected boolean isOwnRow(DynamicEntity row) {
		return row.getBoolean("isDenied", Boolean.FALSE) == isDenied();
	}

	protected void initRow(DynamicEntity row) {
		row.putValue("isDenied", Boolean.valueOf(isDenied()));
	}
}

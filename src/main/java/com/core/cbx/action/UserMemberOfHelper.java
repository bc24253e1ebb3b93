package com.core.cbx.action;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * The user's groups: the selection "memberOf" becomes the rows of "memberGroups" (UserGroupMember:
 * memberId, groupId).
 */
public class UserMemberOfHelper extends UserSelectionTableHelper {

	public UserMemberOfHelper() {
	}

	protected String getSelectionFieldId() {
		return "memberOf";
	}

	protected String getTargetTableId() {
		return "memberGroups";
	}

	protected String getTargetEntityName() {
		return "UserGroupMember";
	}

	protected String getKeyFieldId() {
		return "groupId";
	}

	protected boolean isOwnRow(DynamicEntity row) {
		return true;
	}

	protected void initRow(DynamicEntity row) {
	}
}

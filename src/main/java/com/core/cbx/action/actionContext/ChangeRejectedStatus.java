/*
 * Versioned update context for the rejected-status change, adding the return code "3" for a VPO
 * lock failure.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class ChangeRejectedStatus extends UpdateDocWithVersion {
	public ChangeRejectedStatus(final DynamicEntity entity) {
        super(entity);
    }

    public static final String CODE_FAIL_TO_LOCK_VPO = "3";
}

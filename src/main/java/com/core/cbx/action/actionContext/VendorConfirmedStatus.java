/*
 * Versioned update context that VendorConfirmedStatusAction is bounded to; it only wraps the
 * entity.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class VendorConfirmedStatus extends UpdateDocWithVersion {
	public VendorConfirmedStatus(final DynamicEntity entity) {
        super(entity);
    }
}

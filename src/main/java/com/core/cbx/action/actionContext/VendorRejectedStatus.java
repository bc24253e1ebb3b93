/*
 * Versioned update context that VendorRejectedStatusAction is bounded to; it only wraps the
 * entity.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class VendorRejectedStatus extends UpdateDocWithVersion {
	public VendorRejectedStatus(final DynamicEntity entity) {
        super(entity);
    }
}

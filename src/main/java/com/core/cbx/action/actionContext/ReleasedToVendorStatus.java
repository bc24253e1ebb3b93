/*
 * Versioned update context for the released-to-vendor status change that adds nothing to
 * UpdateDocWithVersion.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class ReleasedToVendorStatus extends UpdateDocWithVersion {
	public ReleasedToVendorStatus(final DynamicEntity entity) {
        super(entity);
    }
}

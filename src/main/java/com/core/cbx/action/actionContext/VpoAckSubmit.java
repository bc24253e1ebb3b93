/*
 * Versioned update context for submitting a VPO acknowledgement; it adds nothing to
 * UpdateDocWithVersion.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class VpoAckSubmit extends UpdateDocWithVersion {
	public VpoAckSubmit(final DynamicEntity entity) {
        super(entity);
    }
}

package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Brings a new VQ's image (its own, else its item's) into its image grid "vqImage".
 */
public class VqSyncImage extends BaseActionContext {

	public VqSyncImage(DynamicEntity vq) {
		super(vq);
	}
}

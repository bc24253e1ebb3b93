package com.core.cbx.action;

import java.util.Collection;

import com.core.cbx.action.actionContext.VqSyncImage;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Brings the image of a new VQ into its image grid: the VQ's own image ("fileId"), else its
 * item's, becomes a row of "vqImage" (default when the grid has no default yet) and the header
 * image, unless a row holds it already.
 */
public class VqSyncImageAction extends BaseAction<VqSyncImage> {

	private static final String IMAGE = "fileId";

	private static final String DEFAULT_FLAG = "defaultFlag";

	@Override
	protected void process(VqSyncImage actionContext) throws ActionException {
		DynamicEntity vq = actionContext.getDoc();
		Object image = vq.get(IMAGE);
		DynamicEntity item = vq.getEntity("itemId");
		if (image == null && item != null) {
			image = item.get(IMAGE);
		}
		if (image == null) {
			return;
		}
		Collection<DynamicEntity> images = vq.getEntityCollection("vqImage");
		boolean hasDefault = false;
		for (DynamicEntity row : images) {
			if (!row.isDeletedEntity() && (sameImage(row.get(IMAGE), image))) {
				return;
			}
			hasDefault |= !row.isDeletedEntity() && row.getBoolean(DEFAULT_FLAG, Boolean.FALSE);
		}
		DynamicEntity row = new DynamicEntityImp("VqImage", vq.getEntityVersion());
		row.setNewEnity();
		row.putValue(IMAGE, image);
		row.putValue(DEFAULT_FLAG, Boolean.valueOf(!hasDefault));
		images.add(row);
		if (vq.get(IMAGE) == null) {
			vq.putValue(IMAGE, image);
		}
		actionContext.setResult("docEntity", vq);
	}

	private boolean sameImage(Object a, Object b) {
		Object idA = a instanceof DynamicEntity ? ((DynamicEntity) a).getId() : a;
		Object idB = b instanceof DynamicEntity ? ((DynamicEntity) b).getId() : b;
		return idA != null && idA.equals(idB);
	}
}

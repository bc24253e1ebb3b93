package com.core.cbx.action.workerAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Gives the previous version of a hierarchy (HCL) document back the child nodes it had before
 * the new version was saved: the saving document carries them as "originalHclNodes". The
 * caller saves the previous version.
 */
public class RebuildHclChildNodesWorkerAction implements WorkerAction {

	private final DynamicEntity originalDoc;

	private final DynamicEntity targetDoc;

	public RebuildHclChildNodesWorkerAction(DynamicEntity originalDoc, DynamicEntity targetDoc) {
		this.originalDoc = originalDoc;
		this.targetDoc = targetDoc;
	}

	@SuppressWarnings("unchecked")
	public void execute() throws ActionException {
		Collection<DynamicEntity> backup = (Collection<DynamicEntity>) originalDoc.get("originalHclNodes");
		if (backup == null) {
			return;
		}
		List<DynamicEntity> nodes = new ArrayList<DynamicEntity>();
		for (DynamicEntity node : backup) {
			DynamicEntity copy = node.clone();
			copy.putValue("hclId", targetDoc.getId());
			nodes.add(copy);
		}
		targetDoc.put("hclNodes", nodes);
	}
}

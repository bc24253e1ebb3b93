package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * Loads the stored, full copy of a document (found by the entity name and id of the given one).
 * A document that is not in the store gives ActionException 010001.
 */
public class LoadDocWorkerAction implements WorkerAction {

	private final DynamicEntity doc;

	private DynamicEntity entity;

	public LoadDocWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	public void execute() throws ActionException {
		if (doc == null) {
			throw new ActionException("010001", "No document to load");
		}
		try {
			entity = DynamicEntityModel.getFullEntity(doc.getEntityName(), doc.getId());
		} catch (DataException e) {
			throw new ActionException(e.getId(), e);
		}
		if (entity == null) {
			throw new ActionException("010001", "Failed to load the document " + doc.getEntityName() + " " + doc.getId());
		}
	}

	public DynamicEntity getEntity() {
		return entity;
	}
}

package com.core.cbx.action.workerAction;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * Reports a status back to the sender: when the document is a delivered copy (see
 * SendDocumentWorkerAction), the document it was sent from takes the given status and is saved
 * (so its status triggers run). A document that was not delivered is left alone.
 */
public class SendDocStatusUpdateWorkerAction implements WorkerAction {

	private final DynamicEntity doc;

	private final String status;

	public SendDocStatusUpdateWorkerAction(DynamicEntity doc, String status) {
		this.doc = doc;
		this.status = status;
	}

	public void execute() throws ActionException {
		String sourceId = doc == null ? null : doc.getString(SendDocumentWorkerAction.SOURCE_DOC_ID);
		if (StringUtils.isBlank(sourceId) || StringUtils.isBlank(status)) {
			return;
		}
		DynamicEntity source;
		try {
			source = DynamicEntityModel.getFullEntity(doc.getEntityName(), sourceId);
		} catch (DataException e) {
			throw new ActionException(e.getId(), e);
		}
		if (source == null || status.equals(source.getString("status"))) {
			return;
		}
		source.putValue("status", status);
		new SaveDocWorkerAction(source).execute();
	}
}

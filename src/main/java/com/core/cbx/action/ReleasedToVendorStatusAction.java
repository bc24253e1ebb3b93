/*
 * Marks documents as released to vendor, and after the inherited postprocess has run, sends any
 * document whose status then reads "releasedToVendor" through SendDocumentWorkerAction.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ReleasedToVendorStatus;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.SendDocumentWorkerAction;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;

import org.apache.commons.lang.StringUtils;

public class ReleasedToVendorStatusAction<T extends ReleasedToVendorStatus> extends AbstractMarkWorkflowStatusWithVersionAction<T> {

	private static final CNTLogger LOGGER = LogFactory.getLogger(ReleasedToVendorStatusAction.class);

	/**
	 * Writes "releasedToVendor" into status; a null doc is ignored.
	 */
	protected void updateDocument(DynamicEntity doc) throws ActionException {
		if (doc != null) {
			doc.putValue("status", "releasedToVendor");
		}
	}

	@Override
	protected String getStatusFieldID() {
		return "status";
	}

	@Override
	protected void postprocess(T actionContext) throws ActionException {
		super.postprocess(actionContext);

		DynamicEntity vpo = actionContext.getDoc();
		String vpoStatus = vpo.getString("status");
		// Status is read again after super.postprocess, so the document is sent only if it still
		// has the released status at that point.
		if (StringUtils.equals(vpoStatus, "releasedToVendor")) {
			SendDocumentWorkerAction sendDocumentWorker = new SendDocumentWorkerAction(vpo);
			LOGGER.debug("Start to send Vpo doc with status 'Released to Vendor', id is: " + vpo.getId());
			sendDocumentWorker.execute();
			LOGGER.debug("Vpo send doc successful!");
		}
	}
}

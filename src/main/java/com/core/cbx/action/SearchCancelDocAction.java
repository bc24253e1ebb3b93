package com.core.cbx.action;

import com.core.cbx.action.actionContext.SearchCancelDoc;
import com.core.cbx.action.actionContext.UpdateDocWithVersion;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.EntityConstants;

/**
 * Cancels each document selected in a search view (docStatus "canceled"; locked and revision
 * checked as AbstractSetDocStatusWithVersionAction does). Modules with their own rules have
 * their own batch action (e.g. VpoAckSearchCancelDocAction).
 */
public class SearchCancelDocAction extends BatchAction<SearchCancelDoc, UpdateDocWithVersion> {

	@Override
	protected UpdateDocWithVersion buildActionContext(DynamicEntity doc) {
		return new UpdateDocWithVersion(doc) {
		};
	}

	@Override
	protected void process(SearchCancelDoc actionContext) throws ActionException {
		int failed = 0;
		for (DynamicEntity doc : actionContext.getSelectedList()) {
			UpdateDocWithVersion single = buildActionContext(doc);
			new CancelDocAction().execute(single);
			if (!"0".equals(single.getResultValue(UpdateDocWithVersion.KEY_RETURN_CODE))) {
				failed++;
			}
		}
		actionContext.setResult("RETURN_CODE", failed == 0 ? "0" : "1");
	}

	/** The cancel of one document. */
	private static class CancelDocAction extends AbstractSetDocStatusWithVersionAction<UpdateDocWithVersion> {

		@Override
		protected String getStatusFieldID() {
			return "docStatus";
		}

		@Override
		protected void updateDocument(DynamicEntity doc) {
			doc.putValue("docStatus", EntityConstants.DocStatus.CANCELED);
		}
	}
}

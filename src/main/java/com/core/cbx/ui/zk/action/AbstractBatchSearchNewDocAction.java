package com.core.cbx.ui.zk.action;

import java.util.List;
import java.util.Map;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

/**
 * A search-view action that makes one new document from the selected documents by data
 * inheritance (rule getInheritanceId, all selected rows as its sources), shows the success or the
 * failure label and opens the new document in its form. The new document is given back and kept
 * in the action context as "docEntity".
 */
public abstract class AbstractBatchSearchNewDocAction extends AbstractUIAction {

	protected AbstractBatchSearchNewDocAction() {
	}

	@Override
	protected void process(Map<String, Object> actionContext) throws ActionException {
		List<DynamicEntity> selected = AbstractBatchAction.getSelectedDocs(actionContext);
		if (selected.isEmpty()) {
			MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.common.batch.noSelectDoc"),
					CbxUiUtils.getLabel("lbl.popup.message.warnTitle"));
			return;
		}
		InheritanceTask task = new InheritanceTask(getInheritanceId(), (String) null,
				selected.get(0).getEntityName(), -1);
		for (DynamicEntity doc : selected) {
			task.addSrcEntityId(doc.getId());
		}
		DataInheritance inheritance = new DataInheritance();
		inheritance.addInheritanceTask(task);
		DynamicEntity newDoc = null;
		try {
			ActionDispatcher.execute(inheritance);
			newDoc = task.getResultEntity();
		} catch (ActionException e) {
			logger.error("BATCH_NEW_DOC", "Action " + getActionId() + " failed", e);
		}
		if (newDoc == null) {
			MessageUtil.warning(CbxUiUtils.getLabel(getFailBatchMessage()));
			return;
		}
		actionContext.put("docEntity", newDoc);
		MessageUtil.info(CbxUiUtils.getLabel(getSuccessBatchMessage()));
		openInForm(newDoc);
	}

	@Override
	public Object execute(Map<String, Object> actionContext) {
		super.execute(actionContext);
		return actionContext.get("docEntity");
	}

	/** The data-inheritance rule that makes the new document. */
	public abstract String getInheritanceId();

	/** The id of the action (as the action names it, e.g. itemNewMpoDoc). */
	public abstract String getActionId();

	protected abstract String getFailBatchMessage();

	protected String getSuccessBatchMessage() {
		return "lbl.message.common.batchNewDocument.successProcess";
	}
}

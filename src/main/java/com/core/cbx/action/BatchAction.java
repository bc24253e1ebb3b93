package com.core.cbx.action;

import java.util.ArrayList;
import java.util.List;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.LoadDocWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Runs a single-document action once per document selected in a search view: each document is
 * loaded whole, put in its own context (buildActionContext) and dispatched. A document whose
 * action fails (an exception, or a RETURN_CODE other than "0") is counted as failed and the
 * batch goes on. Results: "successList" and "failList" (the documents), RETURN_CODE "0" when all
 * succeeded, else "1".
 */
public abstract class BatchAction<T extends BatchActionContext, U extends BaseActionContext> extends BaseAction<T> {

	protected BatchAction() {
	}

	/** The context of the single-document action for one selected document. */
	protected abstract U buildActionContext(DynamicEntity doc);

	@Override
	protected void process(T actionContext) throws ActionException {
		List<DynamicEntity> successList = new ArrayList<DynamicEntity>();
		List<DynamicEntity> failList = new ArrayList<DynamicEntity>();
		List<DynamicEntity> selected = actionContext.getSelectedList();
		for (DynamicEntity doc : selected == null ? new ArrayList<DynamicEntity>() : selected) {
			try {
				LoadDocWorkerAction load = new LoadDocWorkerAction(doc);
				load.execute();
				U single = buildActionContext(load.getEntity());
				ActionDispatcher.execute(single);
				Object returnCode = single.getResultValue("RETURN_CODE");
				if (returnCode == null || "0".equals(returnCode)) {
					successList.add(single.getDoc());
				} else {
					failList.add(doc);
				}
			} catch (ActionException e) {
				logger.warn(e.getId(), "Batch action failed on " + doc.getEntityName() + " " + doc.getId(), e);
				failList.add(doc);
			}
		}
		actionContext.setResult("successList", successList);
		actionContext.setResult("failList", failList);
		actionContext.setResult("RETURN_CODE", failList.isEmpty() ? "0" : "1");
	}
}

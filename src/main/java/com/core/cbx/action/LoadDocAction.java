package com.core.cbx.action;

import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.LoadDocWorkerAction;

/**
 * Loads the document a LoadDoc names (module and id): the result docEntity is the stored, full
 * copy. An unknown module or a document not stored gives ActionException 010001.
 */
public class LoadDocAction extends BaseAction<LoadDoc> {

	public LoadDocAction() {
	}

	@Override
	protected void process(LoadDoc actionContext) throws ActionException {
		if (actionContext.getDoc() == null) {
			throw new ActionException("010001", "No documents in module " + actionContext.getModuleId());
		}
		LoadDocWorkerAction load = new LoadDocWorkerAction(actionContext.getDoc());
		load.execute();
		actionContext.setLoadedDoc(load.getEntity());
	}
}

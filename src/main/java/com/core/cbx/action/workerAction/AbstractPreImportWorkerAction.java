package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;

/**
 * The base of each module's pre-import step (com.core.cbx.&lt;module&gt;.workerAction.PreImportWorkerAction),
 * run on each new document before the import saves it.
 */
public abstract class AbstractPreImportWorkerAction extends ImportWorkerAction {

	protected AbstractPreImportWorkerAction() {
	}

	@Override
	public abstract void execute() throws ActionException;
}

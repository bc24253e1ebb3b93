/*
 * Item pre-import worker step whose execute does nothing, so item imports start with no
 * preparation.
 */
package com.core.cbx.item.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.AbstractPreImportWorkerAction;

public class PreImportWorkerAction extends AbstractPreImportWorkerAction {

	public void execute() throws ActionException {
		// nothing to do before item import
	}

}

package com.core.cbx.action;

import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.DataInheritanceModel;

/**
 * Runs each task and task chain of a DataInheritance context through DataInheritanceModel and
 * leaves the results on the tasks. The results are not saved: the caller decides what to do
 * with them.
 */
public class DataInheritanceAction extends BaseAction<DataInheritance> {

	@Override
	protected void process(DataInheritance context) throws ActionException {
		for (Object entry : context.getEntries()) {
			try {
				if (entry instanceof InheritanceTaskChain) {
					DataInheritanceModel.execute((InheritanceTaskChain) entry);
				} else {
					DataInheritanceModel.execute((InheritanceTask) entry);
				}
			} catch (DataException e) {
				throw new ActionException(e.getId(), "Cannot finish the inheritance task " + entry, e);
			}
		}
	}
}

package com.core.cbx.action.actionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;

/**
 * Context that runs data-inheritance tasks and task chains through ActionDispatcher. The tasks
 * run in the order they were added; each task (and each chain) holds its result entity afterwards.
 */
public class DataInheritance extends BaseActionContext {

	/** Tasks and chains in the order they were added. */
	private final List<Object> entries = new ArrayList<Object>();

	public DataInheritance() {
		super();
	}

	public void addInheritanceTask(InheritanceTask task) {
		if (task != null) {
			entries.add(task);
		}
	}

	public void addInheritanceTaskChain(InheritanceTaskChain chain) {
		if (chain != null) {
			entries.add(chain);
		}
	}

	/**
	 * @return the tasks (InheritanceTask) and chains (InheritanceTaskChain) in the order added
	 */
	public List<Object> getEntries() {
		return Collections.unmodifiableList(entries);
	}
}

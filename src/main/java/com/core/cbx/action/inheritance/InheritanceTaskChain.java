package com.core.cbx.action.inheritance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * Tasks run one after another on one destination: the first task fills its own destination (or
 * a new one made by its rule), and every later task fills the result of the task before it.
 * The chain's result is the last task's result.
 */
public class InheritanceTaskChain {

	private final List<InheritanceTask> tasks = new ArrayList<InheritanceTask>();

	public InheritanceTaskChain() {
		super();
	}

	public void addTaskToChain(InheritanceTask task) {
		if (task != null) {
			tasks.add(task);
		}
	}

	public List<InheritanceTask> getTasks() {
		return Collections.unmodifiableList(tasks);
	}

	/** The last task's result, or null for an empty chain or one not run yet. */
	public DynamicEntity getResultEntity() {
		return tasks.isEmpty() ? null : tasks.get(tasks.size() - 1).getResultEntity();
	}

	@Override
	public String toString() {
		return "InheritanceTaskChain" + tasks;
	}
}

package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;

/**
 * One step of work on a document (load, save, lock, send, recalculate, ...), run by execute.
 * Server actions chain worker actions; a worker's results are read from its getters after
 * execute.
 */
public interface WorkerAction {

	void execute() throws ActionException;
}

package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.imp.MessageLogger;

/**
 * A step of the import run on one converted document; problems go to the import's message
 * logger, so that the import saves nothing when any step found one.
 */
public abstract class ImportWorkerAction implements WorkerAction {

	protected MessageLogger msgLogger;

	private DynamicEntity entity;

	public abstract void execute() throws ActionException;

	public void setEntity(DynamicEntity entity) {
		this.entity = entity;
	}

	protected DynamicEntity getEntity() {
		return entity;
	}

	public void setMsgLogger(MessageLogger msgLogger) {
		this.msgLogger = msgLogger;
	}
}

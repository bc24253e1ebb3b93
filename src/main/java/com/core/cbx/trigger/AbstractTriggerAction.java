package com.core.cbx.trigger;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.trigger.exception.TriggerActionException;

/**
 * An action run when a document reaches a status (see TriggerManager). It works on its trigger
 * record: "docEntityName", "doc" (the document as XML) and "status", which is "new" until the
 * action calls setFinished or sets it to "fail".
 */
public abstract class AbstractTriggerAction {

	public static final String STATUS_NEW = "new";

	public static final String STATUS_FINISHED = "finished";

	private final DynamicEntity triggerActRecord;

	protected AbstractTriggerAction(DynamicEntity triggerActRecord) {
		this.triggerActRecord = triggerActRecord;
	}

	public abstract void execute() throws TriggerActionException;

	protected DynamicEntity getTriggerActRecord() {
		return triggerActRecord;
	}

	protected void setFinished() {
		triggerActRecord.putValue("status", STATUS_FINISHED);
	}
}

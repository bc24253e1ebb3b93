package com.core.cbx.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;

/**
 * The base of the server actions that ActionDispatcher runs for a context of type T.
 * execute calls the hooks in this order: preAuthorize, postAuthorize, preprocess, validate,
 * process, postprocess. process is the action's body; the others do nothing here.
 */
public abstract class BaseAction<T> {

	protected CNTLogger logger = LogFactory.getLogger(getClass());

	protected BaseAction() {
	}

	public void execute(T actionContext) throws ActionException {
		preAuthorize(actionContext);
		postAuthorize(actionContext);
		preprocess(actionContext);
		validate(actionContext);
		process(actionContext);
		postprocess(actionContext);
	}

	protected void preAuthorize(T actionContext) throws ActionException {
	}

	protected void postAuthorize(T actionContext) throws ActionException {
	}

	protected void preprocess(T actionContext) throws ActionException {
	}

	protected void validate(T actionContext) throws ActionException {
	}

	protected void process(T actionContext) throws ActionException {
	}

	protected void postprocess(T actionContext) throws ActionException {
	}
}

package com.core.cbx.ui.zk.action;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import org.zkoss.zk.ui.Executions;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.validation.entity.ValidationError;

/**
 * Base of the UI actions: execute runs validate, then (unless stopExecute says so) process and
 * postprocess, and gives back the result the action set.
 */
public abstract class AbstractUIAction implements UIAction {

	protected final CNTLogger logger = LogFactory.getLogger(getClass());

	private Object result;

	protected AbstractUIAction() {
	}

	public Object execute(Map<String, Object> actionContext) {
		validate(actionContext);
		if (stopExecute(actionContext)) {
			return result;
		}
		try {
			process(actionContext);
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		postprocess(actionContext);
		return result;
	}

	/** Checks the context before the action runs; shows its errors with showError. */
	protected void validate(Map<String, Object> actionContext) {
	}

	/** Whether the action stops after validation. */
	protected boolean stopExecute(Map<String, Object> actionContext) {
		return false;
	}

	/** The action's work. */
	protected abstract void process(Map<String, Object> actionContext) throws ActionException;

	/** Runs after process. */
	protected void postprocess(Map<String, Object> actionContext) {
	}

	/** What execute gives back. */
	protected void setResult(List<DynamicEntity> result) {
		this.result = result;
	}

	/**
	 * Opens a document (e.g. a new one made by data inheritance) in its module's form in the main
	 * panel; outside a running desktop there is no page to show it on and nothing is done.
	 */
	protected void openInForm(DynamicEntity doc) {
		if (doc == null || Executions.getCurrent() == null || MainWin.getCurrent() == null) {
			return;
		}
		String module;
		try {
			module = EntityDefManager.getModuleCodeByEntityName(doc.getEntityName());
		} catch (DataException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		MainWin.getCurrent().renderForm(OpenDocAction.createForm(module, doc, false, null));
	}

	/** Shows validation errors to the user, one line each: the label of the error id, else its message. */
	protected void showError(List<ValidationError> errors, Map<String, Object> actionContext) {
		StringBuilder sb = new StringBuilder();
		for (ValidationError error : errors) {
			String text = CbxUiUtils.getLabel("lbl.message.error." + error.getErrorId());
			if (StringUtils.startsWith(text, "lbl.")) {
				text = StringUtils.defaultString(error.getErrorMessage(), error.getErrorId());
			}
			if (StringUtils.isNotEmpty(error.getFieldId())) {
				text = CbxUiUtils.getLabel(error.getFieldId()) + ": " + text;
			}
			sb.append(sb.length() > 0 ? "\n" : "").append(text);
		}
		MessageUtil.warning(sb.toString());
	}
}

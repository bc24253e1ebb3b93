package com.core.cbx.ui.zk.action;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.password.PasswordValidateResult;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.validation.entity.ValidationError;

/**
 * The Save and Confirm button of a form: confirms and saves the open document (SaveAndConfirm,
 * run by the module's own SaveAndConfirmAction where it has one) and shows it as stored. When the
 * document is refused for its values, the errors are shown and the form keeps what the user typed.
 */
public class SaveAndConfirmAction extends BaseSaveDocAction<SaveAndConfirm> {

	/** Set in the action context when the document was refused for its values. */
	private static final String REFUSED = "saveAndConfirmRefused";

	@Override
	protected SaveAndConfirm buildContext(DynamicEntity datasource) {
		return new SaveAndConfirm(datasource);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void process(Map<String, Object> actionContext) throws ActionException {
		try {
			super.process(actionContext);
		} catch (ActionException e) {
			Object errors = ((SaveAndConfirm) actionContext.get(ACTION_LAYER_CONTEXT)).getResultValue("validationError");
			if (errors instanceof List && !((List<?>) errors).isEmpty()) {
				actionContext.put(REFUSED, Boolean.TRUE);
				showError((List<ValidationError>) errors, actionContext);
				return;
			}
			throw e;
		}
	}

	/**
	 * Saved ("0") or locked by another user ("1"): the stored document is shown again with the
	 * message. Else nothing was saved (such as a user's new password that the password rules
	 * refuse, result "result"): the form keeps what the user typed and the reason is shown.
	 */
	@Override
	protected void postprocess(Map<String, Object> actionContext) {
		if (Boolean.TRUE.equals(actionContext.get(REFUSED))) {
			return;
		}
		SaveAndConfirm context = (SaveAndConfirm) actionContext.get(ACTION_LAYER_CONTEXT);
		String code = ObjectUtils.toString(context.getResultValue("RETURN_CODE"));
		if ("0".equals(code) || "1".equals(code)) {
			super.postprocess(actionContext);
			return;
		}
		Object result = context.getResultValue("result");
		String key = result instanceof PasswordValidateResult ? ((PasswordValidateResult) result).getMessageKey() : null;
		MessageUtil.warning(CbxUiUtils.getLabel(StringUtils.defaultIfEmpty(key, "lbl.message.common.notConfirmed")));
	}

	/** "1": the document is locked by another user; else it is confirmed. */
	@Override
	protected String getPromptMessage(Map<String, Object> actionContext) {
		SaveAndConfirm context = (SaveAndConfirm) actionContext.get(ACTION_LAYER_CONTEXT);
		return "1".equals(ObjectUtils.toString(context.getResultValue("RETURN_CODE")))
				? "lbl.message.common.failLock" : "lbl.message.common.saveAndConfirm";
	}
}

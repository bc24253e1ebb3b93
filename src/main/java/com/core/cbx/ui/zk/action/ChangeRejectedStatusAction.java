/*
 * Marks the loaded document as change rejected through the reload-document base action. It builds
 * a ChangeRejectedStatus context from the datasource and asks the user to confirm first. After
 * execution it picks a message key from the context's RETURN_CODE result.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.ChangeRejectedStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Mark VPO as Change Rejected Action Implementation.
 *
 */
public class ChangeRejectedStatusAction extends AbstractReloadDocAction<ChangeRejectedStatus> {

	@Override
	protected ChangeRejectedStatus buildContext(DynamicEntity datasource) {

		return new ChangeRejectedStatus(datasource);
	}

	protected boolean needConfirm() {
		return true;
	}

	protected String getConfirmMessageContent() {
		return "lbl.msg.warning.vpoAck.markAsChangeRejectedConfirmContent";
	}

	@Override
	protected String getPromptMessage(Map<String, Object> actionContext) {
		ChangeRejectedStatus changeRejectedStatus = (ChangeRejectedStatus) actionContext.get("actionLayerContext");
		String returnCode = (String) changeRejectedStatus.getResultValue("RETURN_CODE");
		// A blank or unrecognised return code falls through to the success message. Only the
		// lock-failure constant and the literal "1" give failure keys.
		if (StringUtils.isNotBlank(returnCode)) {
			if (StringUtils.equals(returnCode, ChangeRejectedStatus.CODE_FAIL_TO_LOCK_VPO)) {
				return "lbl.message.vpoAck.failToLockVpo";
			} else if (StringUtils.equals(returnCode, "1")) {
				return "lbl.message.common.failLock";
			}
		}
		return "lbl.popup.message.markAsChangeRejectedSuccess";
	}
}

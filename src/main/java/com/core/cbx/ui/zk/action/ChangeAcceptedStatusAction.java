/*
 * Reload-doc action that runs ChangeAcceptedStatus on the datasource after the user confirms. It
 * then picks a prompt label from the return code the action reports.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.actionContext.ChangeAcceptedStatus;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ChangeAcceptedStatusAction extends AbstractReloadDocAction<ChangeAcceptedStatus> {

	protected boolean needConfirm() {
		return true;
	}

	protected String getConfirmMessageContent() {
		return "lbl.msg.warning.vpoAck.markAsChangeAcceptedConfirmContent";
	}

	@Override
	protected ChangeAcceptedStatus buildContext(DynamicEntity datasource) {
		return new ChangeAcceptedStatus(datasource);
	}

	@Override
	protected String getPromptMessage(Map<String, Object> actionContext) {
		// Reads back the action-layer context stored under "actionLayerContext" once the action
		// has run.
		ChangeAcceptedStatus changeAcceptedDoc = (ChangeAcceptedStatus) actionContext.get("actionLayerContext");
		String returnCode = (String)changeAcceptedDoc.getResultValue("RETURN_CODE");
		// A blank or unmatched code falls through to the success label. CODE_FAIL_TO_LOCK_VPO and
		// the code "1" each map to their own lock-failure label.
		if (StringUtils.isNotBlank(returnCode)) {
			if (StringUtils.equals(returnCode, ChangeAcceptedStatus.CODE_FAIL_TO_LOCK_VPO)) {
				return "lbl.message.vpoAck.failToLockVpo";
			}
			if (StringUtils.equals(returnCode, "1")) {
				return "lbl.message.common.failLock";
			}
		}
		return "lbl.popup.message.markAsChangeAcceptedSuccess";
	}

}

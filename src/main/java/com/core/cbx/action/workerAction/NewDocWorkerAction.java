package com.core.cbx.action.workerAction;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.EntityConstants;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;

/**
 * Prepares an unsaved document as a new one of the current user: an id, version 1, the current
 * domain, the creating user and time, and the draft / active statuses, where the document has
 * none of its own.
 */
public class NewDocWorkerAction implements WorkerAction {

	private final DynamicEntity doc;

	public NewDocWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	public void execute() throws ActionException {
		if (doc == null) {
			throw new ActionException("010002", "No document to create");
		}
		doc.setNewEnity();
		if (StringUtils.isBlank(doc.getId())) {
			doc.setId(UUIDGenerator.getUUID());
		}
		CntUser user = AuthenticationUtil.getUser();
		putIfAbsent("version", Long.valueOf(1L));
		putIfAbsent("domainId", AuthenticationUtil.getUserCurrentDomainId());
		putIfAbsent("hubDomainId", AuthenticationUtil.getUserWorkingDomainId());
		putIfAbsent("createUser", user == null ? null : user.getUsername());
		putIfAbsent("createUserName", user == null ? null : user.getDisplayUsername());
		putIfAbsent("createdOn", DateTime.now());
		putIfAbsent("editingStatus", EntityConstants.EditingStatus.DRAFT);
		putIfAbsent("docStatus", EntityConstants.DocStatus.ACTIVE);
		putIfAbsent("isLatest", Boolean.TRUE);
	}

	private void putIfAbsent(String fieldId, Object value) {
		if (doc.get(fieldId) == null && value != null) {
			doc.putValue(fieldId, value);
		}
	}

	public DynamicEntity getDoc() {
		return doc;
	}
}

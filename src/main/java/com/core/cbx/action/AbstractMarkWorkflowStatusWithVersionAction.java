package com.core.cbx.action;

import com.core.cbx.action.actionContext.UpdateDocWithVersion;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.action.workerAction.NewDocWorkerAction;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.action.workerAction.UnlockDocWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Changes the workflow status (getStatusFieldID) of one document. preprocess validates: the
 * document is locked (held by another user: RETURN_CODE "1") and must be the stored revision
 * (else RETURN_CODE "2"); process then lets updateDocument set the status, saves the document
 * and gives back docEntity and RETURN_CODE "0"; postprocess releases the lock. A subclass that
 * validates by itself sets isValidated.
 */
public abstract class AbstractMarkWorkflowStatusWithVersionAction<T extends UpdateDocWithVersion> extends BaseAction<T> {

	public static final String CODE_SUCCESS = "0";

	public static final String CODE_FAIL_LOCK = "1";

	public static final String CODE_NOT_LATEST_REVISION = "2";

	/** True when the document may be changed (set by preprocess). */
	protected boolean isValidated;

	private DynamicEntity lockedDoc;

	protected AbstractMarkWorkflowStatusWithVersionAction() {
	}

	/** The field that holds the status. */
	protected abstract String getStatusFieldID();

	/** Sets the new status on the document. */
	protected abstract void updateDocument(DynamicEntity doc) throws ActionException;

	@Override
	protected void preprocess(T actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		isValidated = false;
		if (!lockDoc(doc)) {
			setResult(actionContext, CODE_FAIL_LOCK, doc);
			return;
		}
		lockedDoc = doc;
		if (!DynamicEntityModel.isDocLatestRevision(doc)) {
			setResult(actionContext, CODE_NOT_LATEST_REVISION, doc);
			return;
		}
		isValidated = true;
	}

	@Override
	protected void process(T actionContext) throws ActionException {
		if (!isValidated) {
			return;
		}
		DynamicEntity doc = actionContext.getDoc();
		updateDocument(doc);
		logger.debug("Set " + getStatusFieldID() + " of " + doc.getEntityName() + " " + doc.getId() + " to "
				+ doc.getString(getStatusFieldID()));
		if (doc.isNewEntity()) {
			new NewDocWorkerAction(doc).execute();
		}
		SaveDocWorkerAction save = new SaveDocWorkerAction(doc);
		save.execute();
		setResult(actionContext, CODE_SUCCESS, save.getEntity());
	}

	/**
	 * Runs the steps of BaseAction. When a step fails, postprocess does not run, so the lock
	 * taken by preprocess is released here (and nothing else of postprocess is done).
	 */
	@Override
	public void execute(T actionContext) throws ActionException {
		try {
			super.execute(actionContext);
		} finally {
			releaseLock();
		}
	}

	@Override
	protected void postprocess(T actionContext) throws ActionException {
		releaseLock();
	}

	private void releaseLock() {
		if (lockedDoc != null) {
			unlockDoc(lockedDoc);
			lockedDoc = null;
		}
	}

	/**
	 * @return false when another user holds the document's lock.
	 */
	protected boolean lockDoc(DynamicEntity doc) throws ActionException {
		LockDocWorkerAction lock = new LockDocWorkerAction(doc);
		lock.execute();
		return lock.isResult();
	}

	protected void unlockDoc(DynamicEntity doc) {
		try {
			new UnlockDocWorkerAction(doc).execute();
		} catch (ActionException e) {
			logger.warn(e.getId(), "Cannot unlock the document " + (doc == null ? null : doc.getId()), e);
		}
	}

	private void setResult(T actionContext, String returnCode, DynamicEntity doc) {
		actionContext.setResult(UpdateDocWithVersion.KEY_RETURN_CODE, returnCode);
		actionContext.setResult(UpdateDocWithVersion.KEY_DOC_ENTITY, doc);
	}
}

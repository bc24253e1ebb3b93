package com.core.cbx.action;

import java.util.ArrayList;
import java.util.List;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.action.workerAction.NewDocWorkerAction;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.action.workerAction.UnlockDocWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;
import com.core.cbx.validation.validator.AbstractValidator;

/**
 * Saves the context's document: preprocess locks it (held by another user: RETURN_CODE "1",
 * nothing saved), validate refuses it with the errors in "validationError" (those put there by
 * a subclass, and those of the entity's validators: ActionException with the first error's id),
 * process saves it (a new one set up as new first) and gives back docEntity and RETURN_CODE "0",
 * then releases the lock.
 */
public class SaveDocAction<T extends BaseActionContext> extends BaseAction<T> {

	public static final String KEY_RETURN_CODE = "RETURN_CODE";

	public static final String KEY_DOC_ENTITY = "docEntity";

	public static final String KEY_VALIDATION_ERROR = "validationError";

	public static final String CODE_SUCCESS = "0";

	public static final String CODE_FAIL_LOCK = "1";

	public SaveDocAction() {
	}

	@Override
	protected void preprocess(T actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		if (doc == null) {
			throw new ActionException("010005", "No document to save");
		}
		LockDocWorkerAction lock = new LockDocWorkerAction(doc);
		lock.execute();
		if (!lock.isResult()) {
			logger.debug("Document " + doc.getReference() + " is locked by another user");
			actionContext.setResult(KEY_RETURN_CODE, CODE_FAIL_LOCK);
			actionContext.setResult(KEY_DOC_ENTITY, doc);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void validate(T actionContext) throws ActionException {
		if (isLockFailed(actionContext)) {
			return;
		}
		DynamicEntity doc = actionContext.getDoc();
		List<ValidationError> errors = new ArrayList<ValidationError>();
		Object found = actionContext.getResultValue(KEY_VALIDATION_ERROR);
		if (found instanceof List) {
			errors.addAll((List<ValidationError>) found);
		}
		try {
			errors.addAll(AbstractValidator.validateDocument(doc));
		} catch (ValidationException e) {
			unlock(doc);
			throw new ActionException(e.getId(), e.getMessage(), e);
		}
		if (!errors.isEmpty()) {
			actionContext.setResult(KEY_VALIDATION_ERROR, errors);
			unlock(doc);
			ValidationError first = errors.get(0);
			throw new ActionException(first.getErrorId(), first.getErrorMessage());
		}
	}

	@Override
	protected void process(T actionContext) throws ActionException {
		if (isLockFailed(actionContext)) {
			return;
		}
		DynamicEntity doc = actionContext.getDoc();
		try {
			if (doc.isNewEntity()) {
				new NewDocWorkerAction(doc).execute();
			}
			SaveDocWorkerAction save = new SaveDocWorkerAction(doc);
			save.execute();
			actionContext.setResult(KEY_DOC_ENTITY, save.getEntity());
			actionContext.setResult(KEY_RETURN_CODE, CODE_SUCCESS);
		} finally {
			unlock(doc);
		}
	}

	/** True when the document could not be locked (RETURN_CODE "1"), so nothing is saved. */
	protected boolean isLockFailed(T actionContext) {
		return CODE_FAIL_LOCK.equals(actionContext.getResultValue(KEY_RETURN_CODE));
	}

	private void unlock(DynamicEntity doc) throws ActionException {
		new UnlockDocWorkerAction(doc).execute();
	}
}

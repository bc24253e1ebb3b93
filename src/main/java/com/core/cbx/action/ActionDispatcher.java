/*
 * Dispatches one context end to end: execute asks findActionClass for the action class, makes an
 * instance through its no-argument constructor, may stop early on a lock held by another user, and
 * then runs the action inside the transaction that TransactionManager hands out. The class has no
 * state of its own; every call works only on the context it is given.
 */
package com.core.cbx.action;

import javax.transaction.UserTransaction;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.transaction.TransactionManager;

/**
 * Runs the server action of a context, found by name: first
 * com.core.cbx.&lt;module&gt;.action.&lt;Context&gt;Action for the module of the context's document,
 * else the context's own package without its "actionContext" part, plus &lt;Context&gt;Action.
 * A Transactional action runs in a transaction (rolled back when it fails); a CheckDocLockByOthers
 * action does not run on a document another user locked (RETURN_CODE "1").
 */
public class ActionDispatcher {

	private static final String ROOT = "com.core.cbx.";

	private static final String CONTEXT_PACKAGE = ".actionContext";

	private ActionDispatcher() {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void execute(ActionContext actionContext) throws ActionException {
		// The class is found before anything else, so an unknown context fails with
		// ACTION_NOT_FOUND before any transaction begins.
		Class<?> actionClass = findActionClass(actionContext);
		BaseAction action;
		try {
			action = (BaseAction) actionClass.newInstance();
		} catch (Exception e) {
			throw new ActionException("ACTION_CREATE", actionClass.getName(), e);
		}
		DynamicEntity doc = actionContext instanceof BaseActionContext ? ((BaseActionContext) actionContext).getDoc() : null;
		// The lock check comes before the transaction, so a document locked by another user
		// returns the result without opening a transaction or calling the action.
		if (action instanceof CheckDocLockByOthers && doc != null && LockDocWorkerAction.isLockedByOthers(doc)) {
			actionContext.setResult("RETURN_CODE", "1");
			actionContext.setResult("docEntity", doc);
			return;
		}
		UserTransaction utx = action instanceof Transactional ? TransactionManager.getUserTransaction() : null;
		// newTx decides whether this call begins, commits and rolls back the transaction; the same
		// flag is passed to all three calls.
		boolean newTx = TransactionManager.isNewTransaction(utx);
		TransactionManager.beginTranIfNew(newTx, utx);
		// The done flag makes the finally block roll back on any throwable, runtime errors
		// included, and commit only when execute returned normally.
		boolean done = false;
		try {
			action.execute(actionContext);
			done = true;
		} finally {
			if (done) {
				TransactionManager.commitTranIfNew(newTx, utx);
			} else {
				rollback(newTx, utx);
			}
		}
	}

	private static void rollback(boolean newTx, UserTransaction utx) throws ActionException {
		try {
			TransactionManager.rollbackIfNew(newTx, utx);
		} catch (DataException e) {
			throw new ActionException(e.getId(), "Cannot roll back the transaction", e);
		}
	}

	static Class<?> findActionClass(ActionContext actionContext) throws ActionException {
		Class<?> contextClass = actionContext.getClass();
		String actionName = contextClass.getSimpleName() + "Action";
		String module = moduleOf(actionContext);
		if (module != null) {
			// For example, a SaveDoc context whose document has the module code "Item" first tries
			// com.core.cbx.item.action.SaveDocAction.
			Class<?> moduleAction = load(ROOT + module.toLowerCase() + ".action." + actionName);
			if (moduleAction != null) {
				return moduleAction;
			}
		}
		// If the module class is missing, com.core.cbx.action.actionContext.SaveDoc falls back to
		// com.core.cbx.action.SaveDocAction.
		String pkg = contextClass.getPackage().getName().replace(CONTEXT_PACKAGE, "");
		Class<?> action = load(pkg + "." + actionName);
		if (action == null) {
			throw new ActionException("ACTION_NOT_FOUND", pkg + "." + actionName);
		}
		return action;
	}

	private static String moduleOf(ActionContext actionContext) {
		if (!(actionContext instanceof BaseActionContext)) {
			return null;
		}
		DynamicEntity doc = ((BaseActionContext) actionContext).getDoc();
		if (doc == null || StringUtils.isEmpty(doc.getEntityName())) {
			return null;
		}
		try {
			return EntityDefManager.getModuleCodeByEntityName(doc.getEntityName());
		} catch (DataException e) {
			// A failed module lookup is not an error here: the search falls back to the
			// package-based name.
			return null;
		}
	}

	private static Class<?> load(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}

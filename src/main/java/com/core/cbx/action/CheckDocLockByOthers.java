package com.core.cbx.action;

/**
 * Marks an action that ActionDispatcher does not run on a document locked by another user: the
 * context then gets RETURN_CODE "1" and docEntity.
 */
public interface CheckDocLockByOthers {
}

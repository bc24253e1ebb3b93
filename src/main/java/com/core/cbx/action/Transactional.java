package com.core.cbx.action;

/**
 * Marks an action that ActionDispatcher runs in one transaction: what it saved is undone when it
 * fails.
 */
public interface Transactional {
}

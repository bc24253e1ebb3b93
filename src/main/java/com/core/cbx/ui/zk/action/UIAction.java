package com.core.cbx.ui.zk.action;

import java.util.Map;

/**
 * An action run on the UI side; the context carries "$composer" and the keys the action reads.
 */
public interface UIAction {

	Object execute(Map<String, Object> context);
}

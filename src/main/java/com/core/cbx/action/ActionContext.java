package com.core.cbx.action;

import java.util.Map;

/**
 * What a caller hands to ActionDispatcher: the action is found from the context's name, and
 * its results come back in the context.
 */
public interface ActionContext {

	Object getResultValue(String key);

	void setResult(String key, Object value);

	Map<String, Object> getResultMap();
}

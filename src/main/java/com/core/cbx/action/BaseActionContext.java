package com.core.cbx.action;

import java.util.HashMap;
import java.util.Map;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * Carries the document that an action works on, and the named results that the action gives
 * back to its caller.
 */
public class BaseActionContext implements ActionContext {

	private DynamicEntity doc;

	private final Map<String, Object> resultMap = new HashMap<String, Object>();

	protected BaseActionContext() {
	}

	protected BaseActionContext(DynamicEntity doc) {
		this.doc = doc;
	}

	public DynamicEntity getDoc() {
		return doc;
	}

	protected void setDoc(DynamicEntity doc) {
		this.doc = doc;
	}

	public Object getResultValue(String key) {
		return resultMap.get(key);
	}

	public void setResult(String key, Object value) {
		resultMap.put(key, value);
	}

	public Map<String, Object> getResultMap() {
		return resultMap;
	}
}

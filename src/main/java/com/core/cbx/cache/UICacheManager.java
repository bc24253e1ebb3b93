package com.core.cbx.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Application-wide cache of built form parts (e.g. the HCL form's grids per HCL type), by key.
 */
public final class UICacheManager {

	private static final UICacheManager INSTANCE = new UICacheManager();

	private final Map<String, Object> forms = new HashMap<String, Object>();

	private UICacheManager() {
	}

	public static UICacheManager getInstance() {
		return INSTANCE;
	}

	/** @return what was put under the key, or null. */
	public synchronized Object getForm(String key) {
		return forms.get(key);
	}

	public synchronized void putInFormCache(String key, Map<String, ?> form) {
		forms.put(key, form);
	}
}

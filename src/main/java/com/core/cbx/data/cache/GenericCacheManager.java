package com.core.cbx.data.cache;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * Named caches of documents, e.g. "lookupCache" keyed "&lt;domainId&gt;_&lt;name&gt;". A cache holds
 * a copy of each document put, so later changes to the caller's document stay out of it.
 */
public final class GenericCacheManager {

	private static final GenericCacheManager INSTANCE = new GenericCacheManager();

	private final Map<String, Map<String, DynamicEntity>> caches = new HashMap<String, Map<String, DynamicEntity>>();

	private GenericCacheManager() {
	}

	public static GenericCacheManager getInstance() {
		return INSTANCE;
	}

	public synchronized void put(String cacheName, String key, DynamicEntity entity) throws DataException {
		if (StringUtils.isEmpty(cacheName) || key == null) {
			throw new DataException("110052", "A cache entry needs a cache name and a key.");
		}
		Map<String, DynamicEntity> cache = caches.get(cacheName);
		if (cache == null) {
			cache = new HashMap<String, DynamicEntity>();
			caches.put(cacheName, cache);
		}
		if (entity == null) {
			cache.remove(key);
		} else {
			cache.put(key, entity.clone());
		}
	}

	/** @return a copy of the cached document, or null. */
	public synchronized DynamicEntity get(String cacheName, String key) {
		Map<String, DynamicEntity> cache = caches.get(cacheName);
		DynamicEntity entity = cache == null ? null : cache.get(key);
		return entity == null ? null : entity.clone();
	}
}

package com.core.cbx.security;

import java.util.Map;
import java.util.TreeMap;


import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.security.acl.UserUtil;

/**
 * Checksums of user documents, handed to {@link UserCacheDataManager#setNeedRefreshCache}.
 */
public final class ChecksumCacheDataUtil {

	private ChecksumCacheDataUtil() {
	}

	/** @return the SHA-256 (hex) of the document's fields in their XML form, sorted by field id. */
	public static String calculateChecksum(DynamicEntity doc) throws DataException {
		if (doc == null) {
			throw new DataException("010009", "No user to checksum.");
		}
		DynamicEntity sorted = doc.clone();
		Map<String, Object> fields = new TreeMap<String, Object>(sorted);
		sorted.clear();
		sorted.putAll(fields);
		return UserUtil.sha256Hex(DynamicEntityModel.toXml(sorted));
	}

	/** Nothing reads a cache of checksums, so none is kept. */
	public static void initChecksumCacheData(String checksum, String userId) {
	}
}

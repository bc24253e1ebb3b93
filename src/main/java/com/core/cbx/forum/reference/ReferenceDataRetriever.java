package com.core.cbx.forum.reference;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

/**
 * Finds the documents that a forum message can refer to, as ForumReference rows (referenceId,
 * referenceVersion, referenceModule, referenceNo, referenceObject).
 */
public interface ReferenceDataRetriever {

	/**
	 * @param module the module to search, or null for every module the user can open
	 * @param query text that the document's reference number must contain (case ignored); blank
	 *            for all
	 * @return a modifiable list, so that callers can add their own rows
	 */
	List<DynamicEntity> retrieve(String module, String query);
}

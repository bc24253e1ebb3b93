/*
 * Serializable contract that returns the DynamicEntity list related to a given document.
 */
package com.core.cbx.forum.ui;

import com.core.cbx.data.entity.DynamicEntity;

import java.io.Serializable;
import java.util.List;

public interface ForumRelatedRetriever extends Serializable {
	public List<DynamicEntity> retrieve(DynamicEntity document);
}

package com.core.cbx.domain.delivery;

import java.util.List;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Names the domains that a sent document is delivered to. extractors.properties maps an entity
 * name to its extractor (see SendDocumentWorkerAction).
 */
public interface DocumentExtractor {

	List<String> getRecipientList(DynamicEntity document) throws SystemException;
}

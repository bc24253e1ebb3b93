package com.core.cbx.action.actionContext;

import java.util.HashMap;
import java.util.Map;

import com.core.cbx.action.BaseActionContext;

/**
 * An upload of a filled-in quotation workbook: the content map holds the file (a ZK Media) under
 * "excel_content"; the action puts back "ERROR" ("true"/"false") and "ERROR_MSG".
 */
public class QuoteUpload extends BaseActionContext {

	private final Map<String, Object> contentMap;

	public QuoteUpload(Map<String, Object> contentMap) {
		this.contentMap = contentMap == null ? new HashMap<String, Object>() : contentMap;
	}

	public Map<String, Object> getContentMap() {
		return contentMap;
	}
}

package com.core.cbx.cpm;

import org.apache.commons.lang.StringUtils;

/**
 * The resolver of an anchor date given as a field path ("&lt;level&gt;.&lt;field&gt;" or
 * "entity.&lt;field&gt;", nested through lookups by more dots).
 */
public class DefaultCpmDateResolver extends CpmExpressionResolver {

	public DefaultCpmDateResolver(String expression, String applyLevel) {
		super(expression, applyLevel);
	}

	/** The field path of the anchor date. */
	public String getProperty() {
		return StringUtils.trimToEmpty(getExpression());
	}
}

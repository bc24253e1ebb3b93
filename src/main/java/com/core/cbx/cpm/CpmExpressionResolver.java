package com.core.cbx.cpm;

/**
 * Resolves the anchor date of a critical-path (CPM) template. A template names either a field
 * path or a resolver class ("class=&lt;name&gt;&amp;key=value..."); every resolver is built with
 * that expression and the template's apply level (which no resolver reads).
 */
public abstract class CpmExpressionResolver {

	private final String expression;

	protected CpmExpressionResolver(String expression, String applyLevel) {
		this.expression = expression;
	}

	public String getExpression() {
		return expression;
	}
}

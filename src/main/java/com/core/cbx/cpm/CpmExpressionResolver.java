package com.core.cbx.cpm;

/**
 * Resolves the anchor date of a critical-path (CPM) template. A template names either a field
 * path or a resolver class ("class=&lt;name&gt;&amp;key=value..."); every resolver is built with
 * that expression and the template's apply level.
 */
public abstract class CpmExpressionResolver {

	private final String expression;

	private final String applyLevel;

	protected CpmExpressionResolver(String expression, String applyLevel) {
		this.expression = expression;
		this.applyLevel = applyLevel;
	}

	public String getExpression() {
		return expression;
	}

	public String getApplyLevel() {
		return applyLevel;
	}
}

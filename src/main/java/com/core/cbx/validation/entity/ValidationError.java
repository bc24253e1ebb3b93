/*
 * Mutable record of one failed check: buildValidationError creates it with the validator's errorId
 * and message, and validateDocument gathers one per failing validator.
 */
package com.core.cbx.validation.entity;

import java.util.Map;

/**
 * One failed check: the error id, the field it concerns, the message and its parameters.
 */
public class ValidationError {

	private String errorId;
	/**
	 * Null until setFieldId is called; buildValidationError leaves it unset.
	 */
	private String fieldId;
	private String errorMessage;
	/**
	 * Null until setParameters is called, so readers must allow for a missing map.
	 */
	private Map<String, Object> parameters;

	public ValidationError(String errorId) {
		this.errorId = errorId;
	}

	public String getErrorId() {
		return errorId;
	}

	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}
}

package com.core.cbx.imp;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * Collects the errors of one import run, one line each, naming the entity (and its workbook row,
 * field "_RawRow") and the field where known. Any error makes the run fail.
 */
public class MessageLogger {

	/** The field in which the converter keeps the workbook row an entity was read from. */
	public static final String RAW_ROW = "_RawRow";

	private final StringBuilder message = new StringBuilder();

	private int errorCount;

	/** An error about the whole import: a message text, or an exception's id and message. */
	public void error(Serializable error) {
		if (error instanceof DataException) {
			DataException e = (DataException) error;
			append("Data error " + e.getId() + ": " + e.getMessage());
		} else if (error instanceof Throwable) {
			append(((Throwable) error).getMessage());
		} else {
			append(String.valueOf(error));
		}
	}

	/**
	 * An error about one entity (or an entity name, when given as a String) and, where not null,
	 * one of its fields.
	 */
	public void error(Object entity, String fieldId, String msg) {
		StringBuilder sb = new StringBuilder();
		if (entity instanceof DynamicEntity) {
			DynamicEntity doc = (DynamicEntity) entity;
			sb.append(doc.getEntityName());
			String ref = doc.getReference();
			if (StringUtils.isNotEmpty(ref)) {
				sb.append(' ').append(ref);
			}
			String row = doc.getString(RAW_ROW);
			if (StringUtils.isNotEmpty(row)) {
				sb.append(" (row ").append(row).append(')');
			}
		} else if (entity != null) {
			sb.append(entity);
		}
		if (StringUtils.isNotEmpty(fieldId)) {
			sb.append(sb.length() > 0 ? ", " : "").append("field ").append(fieldId);
		}
		append(sb.length() > 0 ? sb + ": " + msg : msg);
	}

	private void append(String line) {
		errorCount++;
		message.append(line).append('\n');
	}

	public boolean hasError() {
		return errorCount > 0;
	}

	/** All errors so far, one a line; empty when there is none. */
	public String getMessage() {
		return message.toString();
	}
}

package com.core.cbx.imp.exception;

/**
 * An import step that cannot go on: carries an error id and a message. Unchecked, so that the
 * import's phase loops (and ImportTaskTimer.check) can raise it from any step.
 */
public class ImportException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String id;

	public ImportException(String id, String message) {
		super(message);
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

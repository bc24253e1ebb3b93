package com.core.cbx.data.entity;

/**
 * Values shared by every document entity: the document status and the editing status.
 * Module constants (data/constants) re-expose these through their own nested interfaces.
 */
public class EntityConstants {

	/**
	 * Values of a document's "docStatus" field.
	 */
	public interface DocStatus {
		String ACTIVE = "active";
		String INACTIVE = "inactive";
		String CANCELED = "canceled";
	}

	/**
	 * Values of a document's "editingStatus" field.
	 */
	public interface EditingStatus {
		String DRAFT = "draft";
		String CONFIRMED = "confirmed";
		String AMENDMENT = "amendment";
	}
}

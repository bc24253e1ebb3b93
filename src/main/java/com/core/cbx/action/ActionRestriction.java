package com.core.cbx.action;

import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Restriction;

/**
 * Restrictions that the UI hands to list actions (ListEntities.setRestriction).
 */
public final class ActionRestriction {

	private ActionRestriction() {
	}

	/** The field equals the value. */
	public static Restriction eq(String fieldId, String value) {
		try {
			return Restriction.eq(fieldId, value);
		} catch (DataException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}

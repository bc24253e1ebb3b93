package com.core.cbx.action.constants;

/**
 * Stored values shared by actions.
 */
public class ValueConstants {

	/** The "memberType" of a hierarchy membership that belongs to a user. */
	public static final Long USER_TYPE = Long.valueOf(1L);

	private ValueConstants() {
	}
}

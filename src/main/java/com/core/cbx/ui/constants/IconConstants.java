package com.core.cbx.ui.constants;

/**
 * Images of the UI's icons.
 */
public class IconConstants {

	public static final String ICON_ADD = "/images/add.png";

	private IconConstants() {
	}
}

package com.core.cbx.ui.schema;

/**
 * A field of a form: its id (the document field it shows) and its component type.
 */
public class FieldDef {

	private final String id;

	private final String type;

	public FieldDef(String id, String type) {
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	/** The component tag of the field in the form view ("textbox", "datebox", …). */
	public String getType() {
		return type;
	}
}

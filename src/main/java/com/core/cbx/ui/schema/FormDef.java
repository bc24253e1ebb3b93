package com.core.cbx.ui.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * What a module's form shows: its header fields and grids, the document version it is for, and
 * whether it is read-only or shown in a popup.
 */
public class FormDef {

	private final String module;

	private final String version;

	private final Section header = new Section();

	private final List<FieldDef> grids = new ArrayList<FieldDef>();

	private boolean readonly;

	public FormDef(String module, String version) {
		this.module = module;
		this.version = version;
	}

	public String getModule() {
		return module;
	}

	public String getVersion() {
		return version;
	}

	public Section getHeader() {
		return header;
	}

	/** The grids of the form, by the collection each shows. */
	public List<FieldDef> getGrids() {
		return grids;
	}

	public Boolean isReadonly() {
		return Boolean.valueOf(readonly);
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	/** Whether the form opens in a popup; the form view is the same either way, so it is not used. */
	public void setInPopup(boolean inPopup) {
	}

	/**
	 * A part of a form and its fields.
	 */
	public static class Section {

		private final List<FieldDef> items = new ArrayList<FieldDef>();

		public List<FieldDef> getItems() {
			return items;
		}
	}
}

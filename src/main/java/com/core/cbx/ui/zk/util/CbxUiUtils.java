package com.core.cbx.ui.zk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.zkoss.util.Locales;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Column;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;

import com.core.cbx.resource.service.LabelManager;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

/**
 * Small helpers of the UI: labels in the user's language, popups, sections, comparisons.
 */
public final class CbxUiUtils {

	/** Event posted to a component whose message count is to be shown again. */
	public static final String ON_REFRESH_MESSAGE_COUNT = "onRefreshMessageCount";

	private CbxUiUtils() {
	}

	/** The user's locale, e.g. en_US. */
	public static String getCurrentLocale() {
		Locale locale = Locales.getCurrent();
		return locale == null ? Locale.getDefault().toString() : locale.toString();
	}

	/** The label of a key in the user's language; the key itself when it has none. */
	public static String getLabel(String key) {
		return LabelManager.getInstance().getLabel(key, getCurrentLocale());
	}

	/**
	 * The label of a status of a module: "lbl.status.&lt;module&gt;.&lt;status&gt;", else
	 * "lbl.status.&lt;status&gt;", else the status code itself.
	 */
	public static String getStatusLabel(String module, String status) {
		String key = "lbl.status." + module + "." + status;
		String label = getLabel(key);
		if (StringUtils.equals(label, key)) {
			key = "lbl.status." + status;
			label = getLabel(key);
		}
		return StringUtils.equals(label, key) ? status : label;
	}

	/** Closes the popups open in the main window. */
	public static void closeAllPopups() {
		MainWin mainWin = MainWin.getCurrent();
		if (mainWin == null) {
			return;
		}
		for (Component child : new ArrayList<Component>(mainWin.getChildren())) {
			if (child instanceof PopupCustomWin) {
				child.detach();
			}
		}
	}

	/**
	 * Lays labels and components out in a grid: each row holds up to "columns" pairs of a label and
	 * the component at the same index.
	 */
	public static Component buildSection(int columns, List<Component> labels, List<Component> comps) {
		int perRow = Math.max(1, columns);
		Grid grid = new Grid();
		grid.setSclass("cbx-section");
		Columns cols = new Columns();
		for (int i = 0; i < perRow * 2; i++) {
			cols.appendChild(new Column());
		}
		grid.appendChild(cols);
		Rows rows = new Rows();
		grid.appendChild(rows);
		Row row = null;
		for (int i = 0; i < labels.size(); i++) {
			if (i % perRow == 0) {
				row = new Row();
				rows.appendChild(row);
			}
			row.appendChild(labels.get(i));
			if (i < comps.size()) {
				row.appendChild(comps.get(i));
			}
		}
		return grid;
	}

	/** Compares two field values: nulls first, then by their natural order, else as text. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static int compareField(Object o1, Object o2) {
		if (o1 == null || o2 == null) {
			return o1 == o2 ? 0 : (o1 == null ? -1 : 1);
		}
		if (o1 instanceof Comparable && o1.getClass().isInstance(o2)) {
			return ((Comparable) o1).compareTo(o2);
		}
		return o1.toString().compareTo(o2.toString());
	}

	/**
	 * Asks a component (the main window) to show its message count again: posts it
	 * "onRefreshMessageCount" (nothing is shown outside a running desktop).
	 */
	public static void refreshMessageCount(Component comp) {
		if (comp != null && comp.getDesktop() != null && Executions.getCurrent() != null) {
			Events.postEvent(new Event(ON_REFRESH_MESSAGE_COUNT, comp));
		}
	}
}

/*
 * Edits a row's date field in a date box and writes each change back to the row. A read-only cell
 * gets DefaultCellRenderer's formatted label instead.
 */
package com.core.cbx.ui.zk.cul.grid.renderer;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Datebox;

import com.core.cbx.common.type.DateTime;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;

/**
 * Renders an editable "Date" cell as a date box whose changes go into the row's record.
 */
public class DateCellRenderer extends DefaultCellRenderer {

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		if (!isEditable(cell, col)) {
			super.render(cell, col, data);
			return;
		}
		Object value = getRawValue(col, data);
		// A value that is not a Date, such as text, starts the box empty.
		final Datebox box = new Datebox(value instanceof Date ? (Date) value : null);
		// An empty column format falls back to yyyy-MM-dd, the same pattern the read-only label
		// uses.
		box.setFormat(StringUtils.defaultIfEmpty(col.getFormat(), DEFAULT_DATE_FORMAT));
		box.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
			public void onEvent(Event event) {
				Date date = box.getValue();
				// The box's Date becomes a DateTime of the same millisecond, and a cleared box
				// writes null.
				setFieldValue(cell, col, data, date == null ? null : new DateTime(date.getTime()));
			}
		});
		cell.appendChild(box);
	}
}

/*
 * Edits a row's number field in a decimal box and writes each change back to the row. A read-only
 * cell gets DefaultCellRenderer's formatted label instead.
 */
package com.core.cbx.ui.zk.cul.grid.renderer;

import java.math.BigDecimal;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Decimalbox;

import com.core.cbx.ui.zk.cul.grid.BaseColumn;

/**
 * Renders an editable "Number" cell as a decimal box whose changes go into the row's record.
 */
public class NumberCellRenderer extends DefaultCellRenderer {

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		if (!isEditable(cell, col)) {
			super.render(cell, col, data);
			return;
		}
		Object value = getRawValue(col, data);
		final Decimalbox box = new Decimalbox();
		if (value != null) {
			// Parses the value's text, so 12 or 3.5 load exactly; text that is not a number makes
			// new BigDecimal throw NumberFormatException.
			box.setValue(new BigDecimal(value.toString()));
		}
		if (col.getFormat() != null) {
			box.setFormat(col.getFormat());
		}
		// Without a cellWidth on the column, the box takes 95% of the cell.
		box.setWidth(col.getCellWidth() == null ? "95%" : col.getCellWidth());
		box.setSclass(col.getFormaterClass());
		box.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
			public void onEvent(Event event) {
				// Writes the box's BigDecimal, or null when cleared, whatever numeric type the row
				// held before.
				setFieldValue(cell, col, data, box.getValue());
			}
		});
		cell.appendChild(box);
	}
}

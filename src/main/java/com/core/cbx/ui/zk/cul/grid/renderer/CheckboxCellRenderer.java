/*
 * Shows a row's field as a check box and writes each tick or untick back to the row as a Boolean.
 */
package com.core.cbx.ui.zk.cul.grid.renderer;

import org.apache.commons.lang.BooleanUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Checkbox;

import com.core.cbx.ui.zk.cul.grid.BaseColumn;

/**
 * Renders a "Checkbox" cell; a read-only one is disabled.
 */
public class CheckboxCellRenderer extends DefaultCellRenderer {

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		Object value = getRawValue(col, data);
		final Checkbox box = new Checkbox();
		// A Boolean is used as it is; anything else goes by its text, so "yes" or "true" ticks the
		// box and null leaves it clear.
		box.setChecked(value instanceof Boolean ? ((Boolean) value).booleanValue()
				: BooleanUtils.toBoolean(value == null ? null : value.toString()));
		box.setDisabled(!isEditable(cell, col));
		box.addEventListener(Events.ON_CHECK, new EventListener<Event>() {
			public void onEvent(Event event) {
				// Writes Boolean.TRUE or FALSE rather than the text read, so after one click the
				// field holds a Boolean.
				setFieldValue(cell, col, data, Boolean.valueOf(box.isChecked()));
			}
		});
		cell.appendChild(box);
	}
}

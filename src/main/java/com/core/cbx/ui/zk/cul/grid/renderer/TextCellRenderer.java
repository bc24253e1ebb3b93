package com.core.cbx.ui.zk.cul.grid.renderer;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Textbox;

import com.core.cbx.ui.zk.cul.grid.BaseColumn;

/**
 * Renders an editable cell as a text box whose changes go into the row's record; a read-only cell
 * as a label.
 */
public class TextCellRenderer extends DefaultCellRenderer {

	public TextCellRenderer() {
	}

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		if (!isEditable(cell, col)) {
			super.render(cell, col, data);
			return;
		}
		final Textbox box = new Textbox((String) getFieldValue(col, data));
		box.setWidth(col.getCellWidth() == null ? "95%" : col.getCellWidth());
		box.setSclass(col.getFormaterClass());
		box.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
			public void onEvent(Event event) {
				setFieldValue(cell, col, data, box.getValue());
			}
		});
		cell.appendChild(box);
	}
}

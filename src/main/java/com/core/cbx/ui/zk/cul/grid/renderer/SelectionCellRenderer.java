package com.core.cbx.ui.zk.cul.grid.renderer;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * Renders an editable cell that refers to another document (such as the vendor of an RFQ vendor
 * row) as a Selectionbox of the entity that the column's "data" names (or of the codes of the code
 * list that the column's custom attribute "codelistName" names); the document chosen goes into the
 * row's record, with the fields that the column's "copyFields" names (see setChosenValue). A
 * read-only cell shows the document's reference.
 * In a form view: renderer="com.core.cbx.ui.zk.cul.grid.renderer.SelectionCellRenderer" data="Vendor".
 */
public class SelectionCellRenderer extends DefaultCellRenderer {

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		if (!isEditable(cell, col)) {
			super.render(cell, col, data);
			return;
		}
		final Selectionbox box = new Selectionbox();
		box.setEntityName(col.getData());
		box.setCodelistName((String) col.getAttribute("codelistName"));
		Object value = getRawValue(col, data);
		box.setValues(value instanceof DynamicEntity ? (DynamicEntity) value : null);
		box.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
			public void onEvent(Event event) {
				setChosenValue(cell, col, data, (DynamicEntity) box.getValues());
			}
		});
		cell.appendChild(box);
	}
}

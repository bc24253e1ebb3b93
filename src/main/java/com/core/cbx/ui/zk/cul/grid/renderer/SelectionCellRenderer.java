package com.core.cbx.ui.zk.cul.grid.renderer;

import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * Renders an editable cell that refers to another document (such as the vendor of an RFQ vendor
 * row) as a Selectionbox of the entity that the column's "data" names; the document chosen goes
 * into the row's record, with the document's fields that the column's custom attribute "copyFields"
 * names ("itemNo": an order item row choosing its item). A read-only cell shows the document's reference.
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
		Object value = getRawValue(col, data);
		box.setValues(value instanceof DynamicEntity ? (DynamicEntity) value : null);
		box.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
			@SuppressWarnings("unchecked")
			public void onEvent(Event event) {
				DynamicEntity chosen = (DynamicEntity) box.getValues();
				for (String field : StringUtils.split(ObjectUtils.toString(col.getAttribute("copyFields")), ", ")) {
					((Map<String, Object>) data).put(field, chosen == null ? null : chosen.get(field));
				}
				setFieldValue(cell, col, data, chosen);
			}
		});
		cell.appendChild(box);
	}
}

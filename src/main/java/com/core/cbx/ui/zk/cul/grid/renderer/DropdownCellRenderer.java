package com.core.cbx.ui.zk.cul.grid.renderer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Row;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.action.ActionExecutor;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

/**
 * Renders an editable "Dropdown" cell as a choice among the records of a child collection of the
 * document (its store), which the column's data names ("sampleSizeStore"): GetDocChildrenStoreAction
 * gives that collection (creating it when the document has none). A record is shown by the field that
 * the column's custom attribute "labelField" names, else its "label", else its "name", else its
 * reference. The record chosen goes into the row, with the fields of it that the column's custom
 * attribute "copyFields" names. A read-only cell shows the record's reference.
 */
public class DropdownCellRenderer extends DefaultCellRenderer {

	public static final String STORE_ACTION = "GetDocChildrenStoreAction";

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		if (!isEditable(cell, col)) {
			super.render(cell, col, data);
			return;
		}
		Grid grid = ((Row) cell.getParent()).getGrid();
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("$composer", grid == null ? null : grid.getAttribute(BaseGrid.ATTR_COMPOSER));
		context.put("field", col.getData());
		Object store = ActionExecutor.execute(STORE_ACTION, col.getId(), context);
		final Combobox box = new Combobox();
		box.setReadonly(true);
		box.setWidth(col.getCellWidth() == null ? "95%" : col.getCellWidth());
		Object value = getRawValue(col, data);
		if (store instanceof List) {
			for (Object entry : (List<?>) store) {
				if (entry instanceof DynamicEntity && !((DynamicEntity) entry).isDeletedEntity()) {
					DynamicEntity record = (DynamicEntity) entry;
					Comboitem item = box.appendItem(shown(col, record));
					item.setValue(record);
					if (value instanceof DynamicEntity && StringUtils.equals(record.getId(), ((DynamicEntity) value).getId())) {
						box.setSelectedItem(item);
					}
				}
			}
		}
		box.addEventListener(Events.ON_SELECT, new EventListener<Event>() {
			public void onEvent(Event event) {
				Comboitem item = box.getSelectedItem();
				setChosenValue(cell, col, data, item == null ? null : (DynamicEntity) item.getValue());
			}
		});
		cell.appendChild(box);
	}

	private static String shown(BaseColumn col, DynamicEntity record) {
		String labelField = (String) col.getAttribute("labelField");
		if (labelField != null && record.getString(labelField) != null) {
			return record.getString(labelField);
		}
		return StringUtils.defaultIfEmpty(record.getString("label"),
				StringUtils.defaultIfEmpty(record.getString("name"), record.getReference()));
	}
}

package com.core.cbx.base.form;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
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
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.renderer.TextCellRenderer;

/**
 * The item cell of a shipment detail row: a dropdown of the order's items (the form's dropdown
 * store named by the column id, made by refreshDDS). Choosing another item puts its number,
 * "itemId" and the item itself (under orderItemKey, when the subclass names it) into the row, and
 * drops the row's colour, size and colour/size rows (shipDtlColor, shipDtlSize, shipDtlCs), which
 * belonged to the item chosen before.
 */
public class ShipDtlItemNoCellRenderer extends TextCellRenderer {

	private final Map<String, String> attributeMap = new HashMap<String, String>();

	protected ShipDtlItemNoCellRenderer() {
		setAttributeMap(attributeMap);
	}

	/** shipDtlCs, shipDtlSize, shipDtlColor (collections of the row), orderItemKey (optional). */
	protected void setAttributeMap(Map<String, String> attributeMap) {
	}

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		List<DynamicEntity> items = getItems(cell, col);
		if (items == null || !isEditable(cell, col)) {
			super.render(cell, col, data);
			return;
		}
		final Combobox box = new Combobox();
		box.setReadonly(true);
		box.setWidth(col.getCellWidth() == null ? "95%" : col.getCellWidth());
		box.setValue((String) getFieldValue(col, data));
		for (DynamicEntity item : items) {
			Comboitem option = new Comboitem(ObjectUtils.toString(item.get(col.getId())));
			option.setDescription(item.getString("lotNo"));
			option.setValue(item);
			box.appendChild(option);
		}
		box.addEventListener(Events.ON_SELECT, new EventListener<Event>() {
			public void onEvent(Event event) {
				Comboitem selected = box.getSelectedItem();
				if (selected != null) {
					selectItem(cell, col, (DynamicEntity) data, (DynamicEntity) selected.getValue());
				}
			}
		});
		cell.appendChild(box);
	}

	/** Puts the chosen item into the shipment detail row and drops its colour/size rows. */
	protected void selectItem(Cell cell, BaseColumn col, DynamicEntity shipDtl, DynamicEntity item) {
		if (StringUtils.isNotEmpty(attributeMap.get("orderItemKey"))) {
			shipDtl.put(attributeMap.get("orderItemKey"), item);
		}
		shipDtl.put("itemId", item.get("itemId"));
		for (String key : new String[] { "shipDtlCs", "shipDtlSize", "shipDtlColor" }) {
			String collectionId = attributeMap.get(key);
			Object rows = collectionId == null ? null : shipDtl.get(collectionId);
			if (rows instanceof Collection) {
				for (Iterator<?> it = ((Collection<?>) rows).iterator(); it.hasNext();) {
					DynamicEntity row = (DynamicEntity) it.next();
					if (row.isNewEntity()) {
						it.remove();
					} else {
						row.setDeletedEntity();
					}
				}
			}
		}
		setFieldValue(cell, col, shipDtl, item.get(col.getId()));
	}

	@SuppressWarnings("unchecked")
	private List<DynamicEntity> getItems(Cell cell, BaseColumn col) {
		Grid grid = ((Row) cell.getParent()).getGrid();
		Object composer = grid == null ? null : grid.getAttribute("composer");
		if (!(composer instanceof BaseFormComposer)) {
			return null;
		}
		Object store = ((BaseFormComposer) composer).getDropdownStores().get(col.getId());
		return store instanceof List ? new ArrayList<DynamicEntity>((List<DynamicEntity>) store) : null;
	}
}

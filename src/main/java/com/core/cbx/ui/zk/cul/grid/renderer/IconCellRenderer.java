package com.core.cbx.ui.zk.cul.grid.renderer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Image;

import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;

/**
 * Renders an "Icon" cell: the column's image; a click runs the column's UI action on the row
 * ("rowData", "fieldId", "$target" the grid).
 */
public class IconCellRenderer extends DefaultCellRenderer {

	/** Folder of the images that icon columns name. */
	public static final String IMAGE_DIR = "/images/";

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		Image image = new Image(StringUtils.contains(col.getData(), '/') ? col.getData() : IMAGE_DIR + col.getData());
		image.setSclass("cbx-grid-icon");
		if (StringUtils.isNotEmpty(col.getUiAction())) {
			image.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
				public void onEvent(Event event) {
					Map<String, Object> context = new HashMap<String, Object>();
					context.put("rowData", data);
					context.put("fieldId", col.getId());
					context.putAll(col.getAttributes());
					MainWin.getCurrent().doUiAction(col.getUiAction(), cell, context);
				}
			});
		}
		cell.appendChild(image);
	}
}

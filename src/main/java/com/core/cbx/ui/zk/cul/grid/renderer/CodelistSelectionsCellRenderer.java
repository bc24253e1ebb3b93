package com.core.cbx.ui.zk.cul.grid.renderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Checkbox;

import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.codelist.service.CodelistManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;

/**
 * Renders a cell that holds several codes of the code list that the column's data names (such as
 * a vendor contact's types, "contactTypeId" of CONTACT_TYPE): a check box per code in effect. The
 * row's field is the collection of the codes ticked, each a "Selection" row whose "ref" is the code.
 * A read-only cell's boxes are disabled.
 */
public class CodelistSelectionsCellRenderer extends DefaultCellRenderer {

	@Override
	public void render(final Cell cell, final BaseColumn col, final Object data) {
		List<DynamicEntity> codes;
		try {
			codes = CodelistManager.loadCodelistItems(col.getData(), AuthenticationUtil.getUserCurrentDomainId(),
					DateTime.now(), null);
		} catch (DataException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		for (final DynamicEntity code : codes) {
			final Checkbox box = new Checkbox(code.getString("name"));
			box.setChecked(indexOf(selections(col, data), code) >= 0);
			box.setDisabled(!isEditable(cell, col));
			box.addEventListener(Events.ON_CHECK, new EventListener<Event>() {
				public void onEvent(Event event) {
					List<DynamicEntity> selections = selections(col, data);
					int index = indexOf(selections, code);
					if (box.isChecked() && index < 0) {
						DynamicEntity selection = new DynamicEntityImp("Selection", 1);
						selection.setNewEnity();
						selection.put("ref", code);
						selections.add(selection);
					} else if (!box.isChecked() && index >= 0) {
						selections.remove(index);
					}
					setFieldValue(cell, col, data, selections);
				}
			});
			cell.appendChild(box);
		}
	}

	/** A copy of the row's selection rows. */
	private List<DynamicEntity> selections(BaseColumn col, Object data) {
		List<DynamicEntity> selections = new ArrayList<DynamicEntity>();
		Object value = getRawValue(col, data);
		if (value instanceof Collection) {
			for (Object row : (Collection<?>) value) {
				selections.add((DynamicEntity) row);
			}
		}
		return selections;
	}

	/** The position of the selection row that refers to the code, or -1. */
	private static int indexOf(List<DynamicEntity> selections, DynamicEntity code) {
		for (int i = 0; i < selections.size(); i++) {
			DynamicEntity ref = selections.get(i).getEntity("ref");
			if (ref != null && StringUtils.equals(ref.getId(), code.getId())) {
				return i;
			}
		}
		return -1;
	}
}

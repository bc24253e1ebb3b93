package com.core.cbx.ui.zk.cul.grid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.ListModelList;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Plain stand-in for the document history view: no past revisions are kept in this program, so the
 * grid lists the changes of the main document ("mainEntity" of the context) not yet saved, one row
 * per field (fieldId, oldValue, newValue).
 */
public class HistoryViewGrid extends ViewGrid {

	private static final long serialVersionUID = 1L;

	public static final String MAIN_ENTITY = "mainEntity";

	public HistoryViewGrid(Map<String, Object> context) {
		super(context);
	}

	@Override
	public void search(String text) {
		List<DynamicEntity> rows = new ArrayList<DynamicEntity>();
		DynamicEntity main = context == null ? null : (DynamicEntity) context.get(MAIN_ENTITY);
		if (main != null) {
			Map<String, Object> original = main.getOriginalValueMap();
			for (Map.Entry<String, Object> change : main.getModifiedValueMap().entrySet()) {
				DynamicEntity row = new DynamicEntityImp("DocHistory", Integer.valueOf(1));
				row.put("fieldId", change.getKey());
				row.put("oldValue", shown(original.get(change.getKey())));
				row.put("newValue", shown(change.getValue()));
				if (StringUtils.isBlank(text) || StringUtils.containsIgnoreCase(change.getKey(), text.trim())) {
					rows.add(row);
				}
			}
		}
		getSearchGrid().setModel(new ListModelList<DynamicEntity>(rows));
	}

	private static String shown(Object value) {
		return value instanceof DynamicEntity ? ((DynamicEntity) value).getReference() : value == null ? "" : value.toString();
	}
}

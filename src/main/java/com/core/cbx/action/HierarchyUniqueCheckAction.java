package com.core.cbx.action;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Row;

import com.core.cbx.action.actionContext.HierarchyUniqueCheck;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.BaseRow;

/**
 * Checks that the rows selected in a popup grid (or the single selected row) belong to one
 * merchandise hierarchy (field "merchandiseHierarchy"); rows without one do not count. The
 * result "result" is "true" or "false".
 */
public class HierarchyUniqueCheckAction extends BaseAction<HierarchyUniqueCheck> {

	private static final String HIERARCHY = "merchandiseHierarchy";

	private static final String SEPARATOR = "/";

	@Override
	protected void process(HierarchyUniqueCheck actionContext) throws ActionException {
		Set<String> hierarchies = new HashSet<String>();
		for (DynamicEntity row : selectedRows(actionContext)) {
			String hierarchy = BusinessUtil.getSaftIDValue(row.get(HIERARCHY));
			if (StringUtils.isNotEmpty(hierarchy)) {
				hierarchies.add(hierarchy);
			}
		}
		actionContext.setResult("result", String.valueOf(hierarchies.size() <= 1));
	}

	private List<DynamicEntity> selectedRows(HierarchyUniqueCheck actionContext) {
		List<DynamicEntity> rows = new ArrayList<DynamicEntity>();
		Map<String, Object> uiContext = actionContext.getUiContext();
		if (uiContext == null) {
			return rows;
		}
		if (uiContext.get("selectedData") instanceof DynamicEntity) {
			rows.add((DynamicEntity) uiContext.get("selectedData"));
		}
		Object composer = uiContext.get(GenericComposer.ATTR_COMPOSER);
		Component view = composer instanceof GenericComposer ? ((GenericComposer) composer).getView() : null;
		Component grid = view == null ? null : find(view, actionContext.getGridId());
		if (grid instanceof BaseGrid) {
			for (Row row : ((BaseGrid) grid).getSelectedRows()) {
				if (row instanceof BaseRow && ((BaseRow) row).getData() instanceof DynamicEntity) {
					rows.add((DynamicEntity) ((BaseRow) row).getData());
				}
			}
		}
		return rows;
	}

	/** The component of that id under the given one, across id spaces. */
	private static Component find(Component parent, String id) {
		if (id.equals(parent.getId())) {
			return parent;
		}
		for (Component child : parent.getChildren()) {
			Component found = find(child, id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The path of the node's ancestor at a hierarchy level: with lineage "/1/2" (the ids above
	 * the node), node 3 and level 2 it is "/1/2"; level 3 gives "/1/2/3". A level deeper than the
	 * node's gives the node's own path.
	 */
	public static String getHclPathBySsl(String lineage, String hclNodeId, int ssl) {
		List<String> ids = new ArrayList<String>();
		for (String id : StringUtils.split(StringUtils.defaultString(lineage), SEPARATOR)) {
			ids.add(id);
		}
		ids.add(hclNodeId);
		StringBuilder path = new StringBuilder();
		for (int i = 0; i < Math.min(ssl, ids.size()); i++) {
			path.append(SEPARATOR).append(ids.get(i));
		}
		return path.toString();
	}
}

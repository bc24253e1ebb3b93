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
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.hcl.HclDef;
import com.core.cbx.hcl.HclNode;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.BaseRow;
import com.core.cbx.util.HclUtil;

/**
 * Checks that the rows selected in a popup grid (or the single selected row) belong to one
 * merchandise hierarchy (field "merchandiseHierarchy") at the level that the document's module
 * selects by (its ssl, as the hierarchy-filtered popups list the rows); rows without one do not
 * count. The result "result" is "true" or "false".
 */
public class HierarchyUniqueCheckAction extends BaseAction<HierarchyUniqueCheck> {

	private static final String HIERARCHY = "merchandiseHierarchy";

	private static final String SEPARATOR = "/";

	@Override
	protected void process(HierarchyUniqueCheck actionContext) throws ActionException {
		String module = moduleOf(actionContext.getUiContext());
		Set<String> hierarchies = new HashSet<String>();
		for (DynamicEntity row : selectedRows(actionContext)) {
			String hierarchy = BusinessUtil.getSaftIDValue(row.get(HIERARCHY));
			if (StringUtils.isNotEmpty(hierarchy)) {
				hierarchies.add(pathAtModuleLevel(hierarchy, module));
			}
		}
		actionContext.setResult("result", String.valueOf(hierarchies.size() <= 1));
	}

	/** The module of the document that the popup's composer works on; null when there is none. */
	private static String moduleOf(Map<String, Object> uiContext) {
		Object composer = uiContext == null ? null : uiContext.get(GenericComposer.ATTR_COMPOSER);
		Object doc = composer instanceof GenericComposer ? ((GenericComposer) composer).getDatasource() : null;
		try {
			return doc instanceof DynamicEntity ? EntityDefManager.getModuleCodeByEntityName(((DynamicEntity) doc).getEntityName()) : null;
		} catch (DataException e) {
			return null;
		}
	}

	/**
	 * The node's path at the module's selection level in the node's hierarchy (see
	 * {@link #getHclPathBySsl}); the node id itself when no hierarchy holds the node.
	 */
	private static String pathAtModuleLevel(String hclNodeId, String module) {
		for (DynamicEntity hcl : DynamicEntityModel.findEntities(new Criterion("Hcl"), Boolean.TRUE)) {
			HclDef def = new HclDef(hcl);
			HclNode node = def.findNodeById(hclNodeId);
			if (node != null) {
				return getHclPathBySsl(node.getLineage(), hclNodeId, HclUtil.getSslByModuleAndHclName(module, def.getName()));
			}
		}
		return hclNodeId;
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

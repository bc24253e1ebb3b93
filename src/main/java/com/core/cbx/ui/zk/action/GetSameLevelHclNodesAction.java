package com.core.cbx.ui.zk.action;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zkplus.databind.BindingListModelList;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.hcl.action.HclDocHelper;
import com.core.cbx.hcl.form.HclComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

/**
 * Moves the hierarchy form ("$composer") to one group of nodes: those under "parentId" (a level of
 * the navigation; none for the top level), or, from a row's drill-down icon, those under the row's
 * node ("rowData"). The document's "navigation" (the id path of the group's parent) and
 * "typeLevel" follow; the level's grid shows the group and the navigation is drawn again.
 */
public class GetSameLevelHclNodesAction implements UIAction {

	public Object execute(Map<String, Object> actContext) {
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		DynamicEntity doc = (DynamicEntity) composer.getDatasource();
		String parentId;
		if (actContext.containsKey("parentId")) {
			parentId = (String) actContext.get("parentId");
		} else {
			DynamicEntity row = (DynamicEntity) actContext.get("rowData");
			parentId = row == null ? null : row.getId();
		}
		String navigation = "/";
		if (StringUtils.isNotEmpty(parentId)) {
			DynamicEntity parent = findNode(doc, parentId);
			String lineage = parent == null ? "/" : StringUtils.defaultIfEmpty(parent.getString("lineage"), "/");
			navigation = (lineage.endsWith("/") ? lineage : lineage + "/") + parentId;
		}
		doc.put("navigation", navigation);
		doc.put("typeLevel", Long.valueOf(StringUtils.split(navigation, '/').length + 1));
		HclComposer.setGridVisibleBy(doc);
		BaseGrid grid = (BaseGrid) composer.getView().getFellowIfAny(HclComposer.GRID_ID_HCL_NODE);
		if (grid != null) {
			grid.setModel(new BindingListModelList(
					new ArrayList<Object>(HclDocHelper.getHclNodesInGroupByParentId(doc, parentId)), true));
		}
		HclComposer.renderHeaderNavigation(composer, doc);
		return null;
	}

	private static DynamicEntity findNode(DynamicEntity doc, String id) {
		for (DynamicEntity node : doc.getEntityCollection("hclNodes")) {
			if (StringUtils.equals(id, node.getId())) {
				return node;
			}
		}
		return null;
	}
}

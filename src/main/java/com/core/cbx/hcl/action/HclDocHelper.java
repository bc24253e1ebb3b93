package com.core.cbx.hcl.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * Helpers of the hierarchy (HCL) document. Its nodes ("hclNodes") hang under their parent by
 * "lineage", the id path of the parent ("/" for a top node, "/5/7" under node 7). Its type
 * ("hclTypeId", an HclType document) lists its levels ("hclTypeLevels": "level",
 * "dataListType"), whose data list types give each level's extra node fields.
 */
public final class HclDocHelper {

	private HclDocHelper() {
	}

	/**
	 * The nodes (not deleted) directly under the given parent node; a null parent gives the top
	 * nodes.
	 */
	public static Collection<DynamicEntity> getHclNodesInGroupByParentId(DynamicEntity doc, String parentId) {
		List<DynamicEntity> nodes = new ArrayList<DynamicEntity>();
		for (DynamicEntity node : doc.getEntityCollection("hclNodes")) {
			if (node.isDeletedEntity()) {
				continue;
			}
			String nodeParent = StringUtils.substringAfterLast(StringUtils.defaultString(node.getString("lineage")), "/");
			if (StringUtils.equals(StringUtils.trimToNull(nodeParent), StringUtils.trimToNull(parentId))) {
				nodes.add(node);
			}
		}
		return nodes;
	}

	/**
	 * Shows the document from its top level: level 1, navigation at the root.
	 */
	public static void initHeaderFieldDefaultValue(DynamicEntity doc) {
		doc.putValue("typeLevel", Long.valueOf(1L));
		doc.putValue("navigation", "/");
	}

	/**
	 * Loads the data list type of each level of the document's HCL type into "dataListTypeMap"
	 * (by level, as text) and the number of levels into "totalLevel".
	 */
	public static void loadDataListTypeForHclDoc(DynamicEntity doc) throws ActionException {
		Map<String, DynamicEntity> dataListTypeMap = new HashMap<String, DynamicEntity>();
		int totalLevel = 0;
		String hclTypeId = doc.getString("hclTypeId");
		try {
			DynamicEntity hclType = StringUtils.isBlank(hclTypeId) ? null
					: DynamicEntityModel.getFullEntity("HclType", hclTypeId);
			if (hclType != null) {
				for (DynamicEntity level : hclType.getEntityCollection("hclTypeLevels")) {
					if (level.isDeletedEntity()) {
						continue;
					}
					totalLevel++;
					String dataListTypeId = level.getString("dataListType");
					if (StringUtils.isNotBlank(dataListTypeId)) {
						DynamicEntity dataListType = DynamicEntityModel.getFullEntity("DataListType", dataListTypeId);
						if (dataListType != null) {
							dataListTypeMap.put(level.getLong("level", Long.valueOf(totalLevel)).toString(), dataListType);
						}
					}
				}
			}
		} catch (DataException e) {
			throw new ActionException(e.getId(), e);
		}
		doc.put("dataListTypeMap", dataListTypeMap);
		doc.put("totalLevel", Integer.valueOf(totalLevel));
	}
}

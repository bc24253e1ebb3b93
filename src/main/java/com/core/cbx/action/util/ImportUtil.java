package com.core.cbx.action.util;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * Checks used by the pre-import steps.
 */
public class ImportUtil {

	private ImportUtil() {
	}

	/**
	 * True when the hierarchy node in hclField of every entity (that has one) is the header's
	 * node or lies under it: its full lineage starts with the header's, node by node (by id
	 * where a node has no full lineage). With no header node there is nothing to compare, so it
	 * is true. The module is that of the document checked.
	 */
	public static boolean compareItemLevelHclWithHeaderLevel(String module, DynamicEntity headerHcl, Collection<DynamicEntity> entities,
			String hclField) {
		if (headerHcl == null || entities == null) {
			return true;
		}
		for (DynamicEntity entity : entities) {
			Object value = entity == null ? null : entity.get(hclField);
			if (!(value instanceof DynamicEntity)) {
				continue;
			}
			if (!isSameOrUnder((DynamicEntity) value, headerHcl)) {
				return false;
			}
		}
		return true;
	}

	private static boolean isSameOrUnder(DynamicEntity node, DynamicEntity header) {
		if (StringUtils.equals(node.getId(), header.getId()) && node.getId() != null) {
			return true;
		}
		String nodeLineage = node.getString("fullLineage");
		String headerLineage = header.getString("fullLineage");
		if (StringUtils.isEmpty(nodeLineage) || StringUtils.isEmpty(headerLineage)) {
			return false;
		}
		return nodeLineage.equals(headerLineage) || nodeLineage.startsWith(StringUtils.removeEnd(headerLineage, "/") + "/");
	}
}

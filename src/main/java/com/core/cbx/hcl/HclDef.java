package com.core.cbx.hcl;

import java.util.LinkedHashMap;
import java.util.Map;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * A hierarchy (an "Hcl" document: name, domainId, rows "hclNodes") with its nodes by id, and
 * its settings per module (rows "moduleSettings": module, ssl, rssl).
 */
public class HclDef {

	private final DynamicEntity doc;
	private final Map<String, HclNode> nodes = new LinkedHashMap<String, HclNode>();

	public HclDef(DynamicEntity doc) {
		this.doc = doc;
		for (DynamicEntity row : doc.getEntityCollection("hclNodes")) {
			if (!row.isDeletedEntity()) {
				nodes.put(row.getId(), new HclNode(row));
			}
		}
	}

	public String getId() {
		return doc.getId();
	}

	public String getName() {
		return doc.getString("name");
	}

	/** @return the node of that id, or null. */
	public HclNode findNodeById(String nodeId) {
		return nodes.get(nodeId);
	}

	/** @return the module's settings row, or null when the module has none. */
	public DynamicEntity getModuleSetting(String module) {
		for (DynamicEntity row : doc.getEntityCollection("moduleSettings")) {
			if (module != null && module.equalsIgnoreCase(row.getString("module"))) {
				return row;
			}
		}
		return null;
	}
}

package com.core.cbx.hcl;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * One node of a hierarchy (an "HclNode" row of an "Hcl" document): code, name, level (1 at the
 * top) and lineage, the ids of its ancestors as a path ("/" at the top, "/A/B" below B).
 */
public class HclNode {

	private final DynamicEntity entity;

	public HclNode(DynamicEntity entity) {
		this.entity = entity;
	}

	public String getId() {
		return entity.getId();
	}

	public String getCode() {
		return entity.getString("code");
	}

	public String getName() {
		return entity.getString("name");
	}

	public String getLineage() {
		return entity.getString("lineage");
	}

	public int getNodeLevel() {
		return entity.getLong("nodeLevel", Long.valueOf(0L)).intValue();
	}

	public boolean isDisabled() {
		return entity.getBoolean("disabled");
	}

	/** The node's row. */
	public DynamicEntity getEntity() {
		return entity;
	}
}

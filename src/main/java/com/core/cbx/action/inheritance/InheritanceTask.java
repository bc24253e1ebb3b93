package com.core.cbx.action.inheritance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * One data-inheritance job: the inheritance (rule) id, the sources (given as ids of one entity
 * name, or as whole entities), the destination (none: a new entity is created by the rule) and,
 * after the run, the result entity.
 */
public class InheritanceTask {

	private final String inheritanceActionId;
	private String srcEntityName;
	private int srcEntityVersion = -1;
	private final List<String> srcEntityIds = new ArrayList<String>();
	private List<DynamicEntity> srcEntityList = new ArrayList<DynamicEntity>();
	private String destEntityId;
	private String destEntityName;
	private int destEntityVersion = -1;
	private DynamicEntity destinationEntity;
	/** True: the given destination is filled in place; false: a copy of it is filled. */
	private boolean modifyDestination = true;
	private DynamicEntity resultEntity;

	/**
	 * A task whose source is one stored entity given by id; the rule creates the destination (or,
	 * in a chain, the previous task's result is the destination).
	 *
	 * @param inheritanceActionId the rule id
	 * @param srcEntityId id of the source entity (may be null)
	 * @param srcEntityName entity name of the source
	 * @param srcEntityVersion entity version of the source, or a value &lt;= 0 for any
	 */
	public InheritanceTask(String inheritanceActionId, String srcEntityId, String srcEntityName,
			int srcEntityVersion) {
		this.inheritanceActionId = inheritanceActionId;
		this.srcEntityName = srcEntityName;
		this.srcEntityVersion = srcEntityVersion;
		if (srcEntityId != null) {
			srcEntityIds.add(srcEntityId);
		}
	}

	/**
	 * A task on whole entities.
	 *
	 * @param inheritanceActionId the rule id
	 * @param srcEntity the source entity, or null when sources are added later
	 * @param destEntity the destination to fill, or null to create one by the rule
	 * @param modifyDestination true to fill the destination in place
	 */
	public InheritanceTask(String inheritanceActionId, DynamicEntity srcEntity, DynamicEntity destEntity,
			boolean modifyDestination) {
		this.inheritanceActionId = inheritanceActionId;
		this.destinationEntity = destEntity;
		this.modifyDestination = modifyDestination;
		if (srcEntity != null) {
			addSrcEntity(srcEntity);
		}
	}

	public String getInheritanceActionId() {
		return inheritanceActionId;
	}

	public void addSrcEntity(DynamicEntity srcEntity) {
		srcEntityList.add(srcEntity);
		if (srcEntityName == null) {
			srcEntityName = srcEntity.getEntityName();
		}
	}

	public void addSrcEntityId(String srcEntityId) {
		srcEntityIds.add(srcEntityId);
	}

	/** Ids of the sources still to be loaded from the store. */
	public Collection<String> getSrcEntityIds() {
		return srcEntityIds;
	}

	public String getSrcEntityName() {
		return srcEntityName;
	}

	public void setSrcEntityName(String srcEntityName) {
		this.srcEntityName = srcEntityName;
	}

	public int getSrcEntityVersion() {
		return srcEntityVersion;
	}

	public void setSrcEntityVersion(Integer srcEntityVersion) {
		this.srcEntityVersion = srcEntityVersion == null ? -1 : srcEntityVersion.intValue();
	}

	/** The source entities given whole or already loaded. */
	public List<DynamicEntity> getSrcEntityList() {
		return srcEntityList;
	}

	public void setSrcEntityList(List<DynamicEntity> srcEntityList) {
		this.srcEntityList = srcEntityList == null ? new ArrayList<DynamicEntity>() : srcEntityList;
	}

	/** Id of a destination to be loaded from the store (none of the callers gives one). */
	public String getDestEntityId() {
		return destEntityId;
	}

	public String getDestEntityName() {
		return destEntityName;
	}

	public int getDestEntityVersion() {
		return destEntityVersion;
	}

	public DynamicEntity getDestinationEntity() throws DataException {
		return destinationEntity;
	}

	public void setDestinationEntity(DynamicEntity destinationEntity) {
		this.destinationEntity = destinationEntity;
	}

	public boolean isModifyDestination() {
		return modifyDestination;
	}

	public DynamicEntity getResultEntity() {
		return resultEntity;
	}

	public void setResultEntity(DynamicEntity resultEntity) {
		this.resultEntity = resultEntity;
	}

	@Override
	public String toString() {
		return "InheritanceTask[" + inheritanceActionId + ", source " + srcEntityName + " " + srcEntityIds
				+ (srcEntityList.isEmpty() ? "" : " +" + srcEntityList.size() + " given") + ", destination "
				+ (destinationEntity == null ? "new" : destinationEntity.getEntityName()) + "]";
	}
}

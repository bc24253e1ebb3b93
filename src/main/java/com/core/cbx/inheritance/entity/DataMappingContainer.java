package com.core.cbx.inheritance.entity;

import java.util.List;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * What one inheritance run works on: the source entities and the destination. The engine hands
 * it to each processor of the rule (setContainer).
 */
public class DataMappingContainer {

	private final List<DynamicEntity> sourceEntityList;
	private final DynamicEntity destinationEntity;

	public DataMappingContainer(List<DynamicEntity> sourceEntityList, DynamicEntity destinationEntity) {
		this.sourceEntityList = sourceEntityList;
		this.destinationEntity = destinationEntity;
	}

	public List<DynamicEntity> getSourceEntityList() {
		return sourceEntityList;
	}

	public DynamicEntity getDestinationEntity() {
		return destinationEntity;
	}
}

package com.core.cbx.action.actionContext;

import java.util.Map;

import com.core.cbx.action.BaseActionContext;

/**
 * Lists stored documents or rows of an entity: those meeting the restriction, or those of a
 * named query with its parameters. The result resultSet is a list of DynamicEntity.
 */
public class ListEntities extends BaseActionContext {

	private final String entityName;

	private final int entityVersion;

	private String queryId;

	private Map<String, Object> queryParams;

	private Object restriction;

	public ListEntities(String entityName, int entityVersion) {
		this.entityName = entityName;
		this.entityVersion = entityVersion;
	}

	public String getEntityName() {
		return entityName;
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public String getQueryId() {
		return queryId;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public Map<String, Object> getQueryParams() {
		return queryParams;
	}

	public void setQueryParams(Map<String, Object> queryParams) {
		this.queryParams = queryParams;
	}

	/** A data.search.Restriction (see ActionRestriction). */
	public Object getRestriction() {
		return restriction;
	}

	public void setRestriction(Object restriction) {
		this.restriction = restriction;
	}
}

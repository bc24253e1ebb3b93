package com.core.cbx.data.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * A search for documents (or child rows) of one entity: all its restrictions must hold; the
 * results are sorted by the orders in turn. Select fields, when set, limit the fields a result
 * carries (its id and version always come along).
 */
public class Criterion {

	private final String entityName;
	private final int entityVersion;
	private final List<Restriction> restrictions = new ArrayList<Restriction>();
	private final List<Order> orders = new ArrayList<Order>();
	private List<String> selectFields;

	public Criterion(String entityName) {
		this(entityName, 0);
	}

	/**
	 * @param entityVersion the entity definition version asked for (0: the latest)
	 */
	public Criterion(String entityName, int entityVersion) {
		this.entityName = entityName;
		this.entityVersion = entityVersion;
	}

	public void addRestriction(Restriction restriction) {
		restrictions.add(restriction);
	}

	public void addOrder(Order order) {
		orders.add(order);
	}

	public void setSelectFields(List<String> selectFields) {
		this.selectFields = selectFields;
	}

	public List<String> getSelectFields() {
		return selectFields;
	}

	public String getEntityName() {
		return entityName;
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	/** True when the document is of this entity and meets every restriction. */
	public boolean matches(DynamicEntity entity) {
		if (!entityName.equals(entity.getEntityName())) {
			return false;
		}
		for (Restriction restriction : restrictions) {
			if (!restriction.matches(entity)) {
				return false;
			}
		}
		return true;
	}

	/** Sorts the documents by the orders (a stable sort, so equal ones keep their order). */
	public void sort(List<DynamicEntity> entities) {
		for (int i = orders.size() - 1; i >= 0; i--) {
			Collections.sort(entities, orders.get(i));
		}
	}

	@Override
	public String toString() {
		return entityName + restrictions;
	}
}

package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Makes a new document or row of an entity (the result docEntity, also getDoc()). The context
 * holds the new, still empty entity from the start, so the dispatcher finds the action of the
 * entity's module.
 */
public class NewDoc extends BaseActionContext {

	private final String entityName;

	private final DynamicEntity parentEntity;

	public NewDoc(String entityName) {
		this(entityName, null);
	}

	/**
	 * @param parentEntity the document a new row is for (its collections are read, not changed)
	 */
	public NewDoc(String entityName, DynamicEntity parentEntity) {
		super(new DynamicEntityImp(entityName, Integer.valueOf(EntityDefManager.getLatestEntityVersion(entityName))));
		this.entityName = entityName;
		this.parentEntity = parentEntity;
		getDoc().setNewEnity();
	}

	public String getEntityName() {
		return entityName;
	}

	public DynamicEntity getParentEntity() {
		return parentEntity;
	}
}

package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Loads the document of a module by id; the result docEntity is the stored, full copy. Until
 * then getDoc() is a reference (the module's main entity and the id), by which the dispatcher
 * finds the action of the module.
 */
public class LoadDoc extends BaseActionContext {

	private final String moduleId;

	/**
	 * @param docVersion the revision asked for; the store keeps one revision, so it is not used
	 */
	public LoadDoc(String id, Integer docVersion, String moduleId) {
		super(reference(id, moduleId));
		this.moduleId = moduleId;
	}

	private static DynamicEntity reference(String id, String moduleId) {
		String entityName = EntityDefManager.getMainEntityNameInModule(moduleId);
		if (entityName == null) {
			return null;
		}
		DynamicEntity ref = new DynamicEntityImp(entityName, Integer.valueOf(EntityDefManager.getLatestEntityVersion(entityName)));
		ref.setId(id);
		return ref;
	}

	public String getModuleId() {
		return moduleId;
	}

	/** Puts the loaded document in place of the reference. */
	public void setLoadedDoc(DynamicEntity doc) {
		setDoc(doc);
		setResult("docEntity", doc);
	}
}

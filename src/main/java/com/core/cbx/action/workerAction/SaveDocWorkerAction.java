package com.core.cbx.action.workerAction;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.trigger.TriggerManager;

/**
 * Saves a document into the store (DynamicEntityModel: id, version, user and time) and reloads
 * the saved copy (getEntity). When the save changes the document's "status" or "docStatus",
 * the trigger actions registered for the new value run (TriggerManager).
 */
public class SaveDocWorkerAction implements WorkerAction {

	private static final String[] STATUS_FIELDS = {"status", "docStatus"};

	private final DynamicEntity doc;

	private DynamicEntity entity;

	public SaveDocWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	public void execute() throws ActionException {
		if (doc == null) {
			throw new ActionException("010005", "No document to save");
		}
		try {
			Map<String, String> changedStatuses = changedStatuses();
			DynamicEntityModel.saveEntity(doc);
			DynamicEntity saved = DynamicEntityModel.getFullEntity(doc.getEntityName(), doc.getId());
			entity = saved == null ? doc : saved;
			for (String status : changedStatuses.values()) {
				TriggerManager.fireStatusChange(entity, status);
			}
		} catch (DataException e) {
			throw new ActionException(e.getId(), e);
		}
	}

	/**
	 * The status fields whose value this save changes (compared with the stored copy), with
	 * their new values.
	 */
	private Map<String, String> changedStatuses() throws DataException {
		DynamicEntity stored = StringUtils.isBlank(doc.getId()) ? null
				: DynamicEntityModel.getFullEntity(doc.getEntityName(), doc.getId());
		Map<String, String> changed = new LinkedHashMap<String, String>();
		for (String field : STATUS_FIELDS) {
			String value = doc.getString(field);
			if (StringUtils.isNotBlank(value) && (stored == null || !value.equals(stored.getString(field)))) {
				changed.put(field, value);
			}
		}
		return changed;
	}

	public DynamicEntity getEntity() {
		return entity;
	}
}

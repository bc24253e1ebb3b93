package com.core.cbx.action;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Turns a multiple selection of a user document (a collection of selected entities, or their
 * ids comma separated) into the rows of a table of the user: one row per selected entity (the
 * user's id in "memberId", the entity's id in the key field, and the row's fixed values); rows
 * no longer selected are marked deleted.
 */
abstract class UserSelectionTableHelper {

	/** The selection field of the user document. */
	protected abstract String getSelectionFieldId();

	/** The table (collection) of the user document. */
	protected abstract String getTargetTableId();

	protected abstract String getTargetEntityName();

	/** The field of a row that holds the selected entity's id. */
	protected abstract String getKeyFieldId();

	/** Whether a row of the table belongs to this helper (the table may be shared). */
	protected abstract boolean isOwnRow(DynamicEntity row);

	/** Sets the fixed values of a new row of this helper. */
	protected abstract void initRow(DynamicEntity row);

	public void selectionValueTransform2TargetTable(DynamicEntity doc) {
		Set<String> selected = selectedIds(doc.get(getSelectionFieldId()));
		Collection<DynamicEntity> rows = doc.getEntityCollection(getTargetTableId());
		Set<String> present = new HashSet<String>();
		for (DynamicEntity row : rows) {
			if (row.isDeletedEntity() || !isOwnRow(row)) {
				continue;
			}
			String key = BusinessUtil.getSaftIDValue(row.get(getKeyFieldId()));
			if (selected.contains(key)) {
				present.add(key);
			} else {
				row.setDeletedEntity();
			}
		}
		for (String id : selected) {
			if (!present.contains(id)) {
				DynamicEntity row = new DynamicEntityImp(getTargetEntityName(), doc.getEntityVersion());
				row.setNewEnity();
				row.putValue("memberId", doc.getId());
				row.putValue(getKeyFieldId(), id);
				initRow(row);
				rows.add(row);
			}
		}
	}

	private static Set<String> selectedIds(Object value) {
		Set<String> ids = new HashSet<String>();
		if (value instanceof Collection) {
			for (Object item : (Collection<?>) value) {
				String id = BusinessUtil.getSaftIDValue(item);
				if (StringUtils.isNotEmpty(id)) {
					ids.add(id);
				}
			}
		} else if (value instanceof DynamicEntity) {
			ids.add(((DynamicEntity) value).getId());
		} else if (value != null) {
			for (String id : StringUtils.split(value.toString(), ", ")) {
				ids.add(id);
			}
		}
		return ids;
	}
}

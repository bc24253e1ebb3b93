package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * A change of one document that must hold its lock and still be the stored revision (version);
 * the action answers in RETURN_CODE ("0" done, "1" lock failed, "2" not the latest revision) and
 * docEntity.
 */
public class UpdateDocWithVersion extends BaseActionContext {

	public static final String KEY_RETURN_CODE = "RETURN_CODE";

	public static final String KEY_DOC_ENTITY = "docEntity";

	protected UpdateDocWithVersion(DynamicEntity doc) {
		super(doc);
	}
}

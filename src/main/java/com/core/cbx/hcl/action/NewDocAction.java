package com.core.cbx.hcl.action;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * New rows and documents of the HCL module; a new HCL starts with the default HCL type, its
 * levels loaded, at the top level (see LoadDocAction.prepareForForm); a new node of an HCL gets
 * the lineage and level that the HCL's form shows, and its id.
 */
public class NewDocAction extends com.core.cbx.action.NewDocAction<NewDoc> {

	@Override
	public void process(NewDoc actionContext) throws ActionException {
		super.process(actionContext);
		if ("Hcl".equals(actionContext.getEntityName())) {
			LoadDocAction.prepareForForm(actionContext.getDoc());
		} else if ("HclNode".equals(actionContext.getEntityName()) && actionContext.getParentEntity() != null) {
			// A node added on the form's level grid hangs under the group shown, at its level.
			DynamicEntity hcl = actionContext.getParentEntity();
			actionContext.getDoc().put("lineage", StringUtils.defaultIfEmpty(hcl.getString("navigation"), "/"));
			actionContext.getDoc().put("nodeLevel", hcl.getLong("typeLevel", Long.valueOf(1L)));
			// Its id now, so that the form can drill into it before the HCL is saved.
			actionContext.getDoc().setId(UUIDGenerator.getUUID());
		}
	}
}

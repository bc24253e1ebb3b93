package com.core.cbx.hcl.action;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Order;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.AuthenticationUtil;

/**
 * Loads an HCL as its form (HclComposer) shows it: with its type's levels and their data list
 * types ("totalLevel", "dataListTypeMap"), from the top level. An HCL without a type gets the
 * default one.
 */
public class LoadDocAction extends com.core.cbx.action.LoadDocAction {

	@Override
	protected void process(LoadDoc actionContext) throws ActionException {
		super.process(actionContext);
		prepareForForm(actionContext.getDoc());
	}

	/**
	 * Gives an HCL without a type ("hclTypeId") the first HCL type (by name) of the user's domain,
	 * loads its levels and shows it from the top level.
	 */
	static void prepareForForm(DynamicEntity hcl) throws ActionException {
		if (hcl == null) {
			return;
		}
		if (StringUtils.isBlank(hcl.getString("hclTypeId"))) {
			List<DynamicEntity> types;
			try {
				Criterion criterion = new Criterion("HclType");
				criterion.addRestriction(Restriction.eq("domainId", AuthenticationUtil.getUserCurrentDomainId()));
				criterion.addOrder(Order.asc("hclType"));
				types = DynamicEntityModel.findEntities(criterion, Boolean.FALSE);
			} catch (DataException e) {
				throw new ActionException(e.getId(), e);
			}
			if (types != null && !types.isEmpty()) {
				hcl.putValue("hclTypeId", types.get(0).getId());
				hcl.putValue("hclType", types.get(0).get("hclType"));
			}
		}
		HclDocHelper.loadDataListTypeForHclDoc(hcl);
		HclDocHelper.initHeaderFieldDefaultValue(hcl);
	}
}

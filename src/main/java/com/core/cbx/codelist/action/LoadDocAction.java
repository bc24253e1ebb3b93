package com.core.cbx.codelist.action;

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
 * Loads a code list book. A book without a data list type ("typeId") gets the default one, since
 * its form (CodelistComposer) builds the rows' columns from that type.
 */
public class LoadDocAction extends com.core.cbx.action.LoadDocAction {

	/** The data list types that apply to code lists have this "applyToEntity". */
	static final String APPLY_TO_CODELIST = "2";

	@Override
	protected void process(LoadDoc actionContext) throws ActionException {
		super.process(actionContext);
		giveDefaultType(actionContext.getDoc());
	}

	/**
	 * Gives a book without a type the first data list type (by name) of the user's domain that
	 * applies to code lists: its id in "typeId", its name in "type".
	 */
	static void giveDefaultType(DynamicEntity book) throws ActionException {
		if (book == null || StringUtils.isNotBlank(book.getString("typeId"))) {
			return;
		}
		List<DynamicEntity> types;
		try {
			Criterion criterion = new Criterion("DataListType");
			criterion.addRestriction(Restriction.eq("applyToEntity", APPLY_TO_CODELIST));
			criterion.addRestriction(Restriction.eq("domainId", AuthenticationUtil.getUserCurrentDomainId()));
			criterion.addOrder(Order.asc("name"));
			types = DynamicEntityModel.findEntities(criterion, Boolean.FALSE);
		} catch (DataException e) {
			throw new ActionException(e.getId(), e);
		}
		if (types != null && !types.isEmpty()) {
			book.putValue("typeId", types.get(0).getId());
			book.putValue("type", types.get(0).get("name"));
		}
	}
}

/*
 * Works out a domain, builds one restriction from the equal map, and passes both with the current
 * time to the code list manager, whose answer becomes the result.
 */
package com.core.cbx.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.LoadCodeList;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.codelist.service.CodelistManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.AuthenticationUtil;

/**
 * Reads the codes of a code list in effect now, for the domain of the document (else the
 * user's), that have the values of the equal map; the result "result".
 */
public class LoadCodeListAction extends BaseAction<LoadCodeList> {

	@Override
	protected void process(LoadCodeList actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		String domainId = doc == null ? null : doc.getString("domainId");
		// With no document, or a document without a domain id, the domain the current user is
		// working in is used.
		if (StringUtils.isEmpty(domainId)) {
			domainId = AuthenticationUtil.getUserCurrentDomainId();
		}
		try {
			List<Restriction> restrictions = new ArrayList<Restriction>();
			if (actionContext.getEqualMap() != null) {
				for (Map.Entry<String, Object> equal : actionContext.getEqualMap().entrySet()) {
					restrictions.add(Restriction.eq(equal.getKey(), equal.getValue()));
				}
			}
			// A missing or empty equal map gives a null restriction; otherwise each entry is an
			// equality and all must hold, e.g. {status: "A", type: "X"} needs both.
			Restriction restriction = restrictions.isEmpty() ? null
					: Restriction.and(restrictions.toArray(new Restriction[restrictions.size()]));
			actionContext.setResult("result", CodelistManager.loadCodelistItems(actionContext.getCodelistName(), domainId,
					DateTime.now(), restriction));
		} catch (DataException e) {
			// The data error's id is kept on the ActionException.
			throw new ActionException(e.getId(), e);
		}
	}
}

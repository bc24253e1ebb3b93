/*
 * Two lookups are possible, and whichever runs, its list goes under the same result key, so
 * callers read one key either way.
 */
package com.core.cbx.action;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.ListEntities;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

/**
 * Lists the stored entities a ListEntities asks for (by its named query, else by entity name and
 * restriction); the result resultSet.
 */
public class ListEntitiesAction extends BaseAction<ListEntities> {

	@Override
	protected void process(ListEntities actionContext) throws ActionException {
		List<DynamicEntity> result;
		// A non-empty query id wins, and the entity name and restriction are then ignored even
		// when set.
		if (StringUtils.isNotEmpty(actionContext.getQueryId())) {
			try {
				result = DynamicEntityModel.findByQuery(actionContext.getQueryId(), actionContext.getQueryParams());
			} catch (DataException e) {
				// A data failure is rethrown with its own error id kept on the ActionException.
				throw new ActionException(e.getId(), e);
			}
		} else {
			Criterion criterion = new Criterion(actionContext.getEntityName());
			// A restriction of any other type, or null, is skipped, so every stored entity of that
			// name is listed.
			if (actionContext.getRestriction() instanceof Restriction) {
				criterion.addRestriction((Restriction) actionContext.getRestriction());
			}
			result = DynamicEntityModel.findEntities(criterion, Boolean.FALSE);
		}
		actionContext.setResult("resultSet", result);
	}
}

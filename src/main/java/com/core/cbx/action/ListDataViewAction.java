package com.core.cbx.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.ListDataView;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * Lists the rows of a view: the stored entities of the view's entity that have the values of the
 * parameters they hold as fields, refer to the parameter "mainDoc" (a field holding that
 * document or its id) when it is given, and contain the simple search text in a column. The
 * result "result".
 */
public class ListDataViewAction extends BaseAction<ListDataView> {

	@Override
	protected void process(ListDataView actionContext) throws ActionException {
		ViewDefinition view = actionContext.getViewDefinition();
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		if (view == null || StringUtils.isEmpty(view.getEntityName())) {
			actionContext.setResult("result", result);
			return;
		}
		Map<String, Object> params = actionContext.getParams();
		String searchText = view.getViewSearching().getSimpleSearchField();
		for (DynamicEntity row : DynamicEntityModel.findEntities(new Criterion(view.getEntityName()), Boolean.FALSE)) {
			if (matchesParams(row, params) && matchesText(row, view, searchText)) {
				result.add(row);
			}
		}
		actionContext.setResult("result", result);
	}

	private boolean matchesParams(DynamicEntity row, Map<String, Object> params) {
		if (params == null) {
			return true;
		}
		for (Map.Entry<String, Object> param : params.entrySet()) {
			if ("mainDoc".equals(param.getKey())) {
				if (param.getValue() instanceof DynamicEntity && !refersTo(row, ((DynamicEntity) param.getValue()).getId())) {
					return false;
				}
			} else if (row.containsKey(param.getKey()) && !Restriction.same(row.get(param.getKey()), param.getValue())) {
				return false;
			}
		}
		return true;
	}

	private boolean refersTo(DynamicEntity row, String id) {
		for (Object value : row.values()) {
			if (value instanceof DynamicEntity && StringUtils.equals(((DynamicEntity) value).getId(), id)) {
				return true;
			}
			if (!(value instanceof Collection) && StringUtils.equals(ObjectUtils.toString(value, null), id)) {
				return true;
			}
		}
		return false;
	}

	private boolean matchesText(DynamicEntity row, ViewDefinition view, String text) {
		if (StringUtils.isBlank(text)) {
			return true;
		}
		for (ViewDefinition.ViewColumn column : view.getColumns()) {
			if (StringUtils.containsIgnoreCase(ObjectUtils.toString(row.get(column.getId())), text)) {
				return true;
			}
		}
		return false;
	}
}

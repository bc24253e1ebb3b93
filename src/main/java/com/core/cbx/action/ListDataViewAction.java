package com.core.cbx.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.actionContext.ListDataView;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.DocReadMarkWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.view.entity.ViewDefinition;
import com.core.cbx.view.entity.ViewSearching;

/**
 * Lists the rows of a view: the stored entities of the view's entity that have the values of the
 * parameters they hold as fields, refer (in a field or a child row) to the document of the
 * parameter "mainDoc" or the id "currentDocId" when given, refer to one of the modules
 * "involvedObjects" (the forum's field "referenceObjects"; none counts as "NONE"), were updated
 * within the view's date range ("PST&lt;n&gt;D": the past n days), are unread when the view shows
 * unread only, and contain the simple search text in a column. The row of id "defaultThreadId"
 * is listed whatever the filters. The result "result".
 */
public class ListDataViewAction extends BaseAction<ListDataView> {

	private static final Pattern PAST_DAYS = Pattern.compile("(?i)PST(\\d+)D");

	@Override
	protected void process(ListDataView actionContext) throws ActionException {
		ViewDefinition view = actionContext.getViewDefinition();
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		if (view == null || StringUtils.isEmpty(view.getEntityName())) {
			actionContext.setResult("result", result);
			return;
		}
		Map<String, Object> params = actionContext.getParams();
		Object defaultId = params == null ? null : params.get("defaultThreadId");
		ViewSearching searching = view.getViewSearching();
		Date since = since(searching.getDateRange());
		for (DynamicEntity row : DynamicEntityModel.findEntities(new Criterion(view.getEntityName()), Boolean.FALSE)) {
			Object updatedOn = row.get("updatedOn");
			if (StringUtils.equals(row.getId(), ObjectUtils.toString(defaultId, null))
					|| matchesParams(row, params) && matchesText(row, view, searching.getSimpleSearchField())
					&& !(since != null && updatedOn instanceof Date && ((Date) updatedOn).before(since))
					&& !(searching.isShowUnreadOnly() && DocReadMarkWorkerAction.isRead(row))) {
				result.add(row);
			}
		}
		actionContext.setResult("result", result);
	}

	/** The start of a "PST&lt;n&gt;D" date range (n days ago); null for no or another range. */
	private static Date since(String dateRange) {
		Matcher matcher = PAST_DAYS.matcher(StringUtils.defaultString(dateRange));
		if (!matcher.matches()) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(matcher.group(1)));
		return calendar.getTime();
	}

	private boolean matchesParams(DynamicEntity row, Map<String, Object> params) {
		if (params == null) {
			return true;
		}
		for (Map.Entry<String, Object> param : params.entrySet()) {
			Object value = param.getValue();
			if ("mainDoc".equals(param.getKey())) {
				if (value instanceof DynamicEntity && !refersTo(row, ((DynamicEntity) value).getId())) {
					return false;
				}
			} else if ("currentDocId".equals(param.getKey())) {
				if (value != null && !refersTo(row, value.toString())) {
					return false;
				}
			} else if ("involvedObjects".equals(param.getKey())) {
				String modules = StringUtils.defaultIfEmpty(ObjectUtils.toString(row.get("referenceObjects")), "NONE");
				if (value instanceof Collection
						&& !CollectionUtils.containsAny((Collection<?>) value, Arrays.asList(StringUtils.split(modules, ",")))) {
					return false;
				}
			} else if (row.containsKey(param.getKey()) && !Restriction.same(row.get(param.getKey()), value)) {
				return false;
			}
		}
		return true;
	}

	/** True when a field of the row, or of one of its child rows, holds the document or its id. */
	private boolean refersTo(DynamicEntity row, String id) {
		for (Object value : row.values()) {
			if (value instanceof DynamicEntity && StringUtils.equals(((DynamicEntity) value).getId(), id)) {
				return true;
			}
			if (value instanceof Collection) {
				for (Object child : (Collection<?>) value) {
					if (child instanceof DynamicEntity && refersTo((DynamicEntity) child, id)) {
						return true;
					}
				}
			} else if (StringUtils.equals(ObjectUtils.toString(value, null), id)) {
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

package com.core.cbx.ui.zk.cul.grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Frozen;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.ListModelList;

import com.core.cbx.action.HierarchyUniqueCheckAction;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.action.workerAction.SendDocumentWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.hcl.HclDef;
import com.core.cbx.hcl.HclNode;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * The read-only grid of a search view: one column per view column, one row per document of the
 * view's entity that matches the search text. A double click on a row posts "onOpenRow" with the
 * row's document.
 */
public class SearchViewGrid extends BaseGrid {

	private static final long serialVersionUID = 1L;

	public static final String ON_OPEN_ROW = "onOpenRow";

	/** View parameters of a hierarchy-limited view (AbstractPopupSelectWithHclComposer). */
	public static final String PARAM_HIERARCHY_ID = "hierarchyId";

	public static final String PARAM_RSSL = "rssl";

	/** The field of a row that holds its merchandise hierarchy node. */
	public static final String HIERARCHY_FIELD = "merchandiseHierarchy";

	private ViewDefinition view;

	private String viewParams;

	public SearchViewGrid() {
		setReadonly(true);
		setSelectionModel(SELECTION_MULTIPLE);
		setSclass("cbx-search-grid");
	}

	/**
	 * Builds the columns of a view; the view parameters are kept for the view's queries.
	 */
	public void initSearchView(ViewDefinition view, String viewParams) {
		this.view = view;
		this.viewParams = viewParams;
		if (StringUtils.isEmpty(getId())) {
			setId(view.getName() + "Grid");
		}
		if (getColumns() != null) {
			getColumns().detach();
		}
		Columns columns = new Columns();
		columns.setSizable(true);
		for (ViewDefinition.ViewColumn viewColumn : view.getColumns()) {
			BaseColumn column = new BaseColumn();
			column.setId(viewColumn.getId());
			column.setLabel(viewColumn.getLabel());
			column.setType(viewColumn.getType());
			column.setFormat(viewColumn.getFormat());
			column.setReadonly(true);
			column.setRenderer(viewColumn.getRenderer());
			column.setUiAction(viewColumn.getAction());
			column.setData(viewColumn.getModule());
			column.setIdField(viewColumn.getIdField());
			columns.appendChild(column);
		}
		appendChild(columns);
	}

	public ViewDefinition getView() {
		return view;
	}

	public String getViewParams() {
		return viewParams;
	}

	public void setViewParams(String viewParams) {
		this.viewParams = viewParams;
	}

	/**
	 * Lists the documents of the view's entity of the user's own or working domain (or of the system
	 * domain, or of none) whose values in the view's columns contain the text (all of them when it is
	 * empty); a copy delivered to another domain than the working one is left out.
	 */
	public void search(String text) {
		List<DynamicEntity> docs = StringUtils.isEmpty(view.getEntityName()) ? null
				: DynamicEntityModel.findEntities(new Criterion(view.getEntityName()), Boolean.FALSE);
		List<DynamicEntity> found = new ArrayList<DynamicEntity>();
		String workingDomainId = AuthenticationUtil.getUserWorkingDomainId();
		String[] domainIds = {null, AuthenticationUtil.ROOT_DOMAIN_ID, AuthenticationUtil.getUserCurrentDomainId(),
				workingDomainId};
		if (docs != null) {
			for (DynamicEntity doc : docs) {
				String domainId = doc.getString("domainId");
				boolean otherDomainCopy = doc.get(SendDocumentWorkerAction.SOURCE_DOC_ID) != null
						&& !StringUtils.equals(domainId, workingDomainId);
				if (!doc.isDeletedEntity() && ArrayUtils.contains(domainIds, domainId) && !otherDomainCopy
						&& matches(doc, text)) {
					found.add(doc);
				}
			}
		}
		clearCheckAll();
		setModel(new ListModelList<DynamicEntity>(found));
	}

	/**
	 * Shows rows limited by the view parameters "hierarchyId", "rssl" and "ssl" (as a popup's
	 * composer sets them from the document's merchandise hierarchy), see {@link #inHierarchy}.
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void setModel(ListModel<?> model) {
		Map<String, String> params = parseViewParams(viewParams);
		if (model instanceof ListModelList && params.containsKey(PARAM_HIERARCHY_ID)) {
			List<Object> kept = new ArrayList<Object>();
			boolean rssl = Boolean.parseBoolean(params.get(PARAM_RSSL));
			for (Object row : ((ListModelList) model).getInnerList()) {
				if (inHierarchy(row, params.get(PARAM_HIERARCHY_ID), rssl)) {
					kept.add(row);
				}
			}
			model = new ListModelList<Object>(kept);
		}
		super.setModel(model);
	}

	/**
	 * View parameters "a=1&amp;b=2" as a map; a key given twice keeps its last value.
	 */
	public static Map<String, String> parseViewParams(String viewParams) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : StringUtils.split(StringUtils.defaultString(viewParams), '&')) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
			}
		}
		return params;
	}

	/**
	 * Whether a row belongs to the hierarchy path "hierarchyId" (the ids of the nodes from the top
	 * down to the limiting level, as "/A/B"): its "merchandiseHierarchy" node lies at or below that
	 * path. Without rssl, rows classified above that level (or not at all) belong too. An empty path
	 * (the document has no hierarchy) and rows that carry no such field are not limited.
	 */
	protected boolean inHierarchy(Object row, String hierarchyId, boolean rssl) {
		if (StringUtils.isEmpty(hierarchyId) || !(row instanceof DynamicEntity)
				|| !((DynamicEntity) row).containsKey(HIERARCHY_FIELD)) {
			return true;
		}
		String path = hierarchyPath(((DynamicEntity) row).get(HIERARCHY_FIELD));
		if (path != null && (path.equals(hierarchyId) || path.startsWith(hierarchyId + "/"))) {
			return true;
		}
		return !rssl && (path == null || hierarchyId.startsWith(path + "/"));
	}

	/** The path of ids of a hierarchy node ("/A/B" for node B under A); null for no node. */
	private static String hierarchyPath(Object node) {
		String nodeId = BusinessUtil.getSaftIDValue(node);
		if (StringUtils.isEmpty(nodeId)) {
			return null;
		}
		String lineage = node instanceof DynamicEntity ? ((DynamicEntity) node).getString("lineage") : null;
		if (lineage == null) {
			for (DynamicEntity hcl : DynamicEntityModel.findEntities(new Criterion("Hcl"), Boolean.TRUE)) {
				HclNode found = new HclDef(hcl).findNodeById(nodeId);
				if (found != null) {
					lineage = found.getLineage();
					break;
				}
			}
		}
		return HierarchyUniqueCheckAction.getHclPathBySsl(lineage, nodeId, Integer.MAX_VALUE);
	}

	private boolean matches(DynamicEntity doc, String text) {
		if (StringUtils.isBlank(text)) {
			return true;
		}
		for (ViewDefinition.ViewColumn column : view.getColumns()) {
			Object value = doc.get(column.getId());
			String shown = value instanceof DynamicEntity ? ((DynamicEntity) value).getReference()
					: value == null ? null : value.toString();
			if (StringUtils.containsIgnoreCase(shown, text.trim())) {
				return true;
			}
		}
		return false;
	}

	/** Keeps the first columns in place while the others scroll. */
	public void setFrozenColumns(int count) {
		if (getFrozen() != null) {
			getFrozen().detach();
		}
		Frozen frozen = new Frozen();
		frozen.setColumns(count);
		appendChild(frozen);
	}

	public void setMinHeight(String minHeight) {
		setStyle("min-height:" + minHeight);
	}

	@Override
	protected void renderRow(final BaseRow row, final Object data, int index) {
		super.renderRow(row, data, index);
		row.addEventListener(Events.ON_DOUBLE_CLICK, new EventListener<Event>() {
			public void onEvent(Event event) {
				fireEvent(new Event(ON_OPEN_ROW, SearchViewGrid.this, data));
			}
		});
	}
}

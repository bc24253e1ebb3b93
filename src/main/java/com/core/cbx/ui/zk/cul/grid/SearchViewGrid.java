package com.core.cbx.ui.zk.cul.grid;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Frozen;
import org.zkoss.zul.ListModelList;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * The read-only grid of a search view: one column per view column, one row per document of the
 * view's entity that matches the search text. A double click on a row posts "onOpenRow" with the
 * row's document.
 */
public class SearchViewGrid extends BaseGrid {

	private static final long serialVersionUID = 1L;

	public static final String ON_OPEN_ROW = "onOpenRow";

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
	 * Lists the documents of the view's entity whose values in the view's columns contain the text
	 * (all documents when it is empty).
	 */
	public void search(String text) {
		List<DynamicEntity> docs = StringUtils.isEmpty(view.getEntityName()) ? null
				: DynamicEntityModel.findEntities(new Criterion(view.getEntityName()), Boolean.FALSE);
		List<DynamicEntity> found = new ArrayList<DynamicEntity>();
		if (docs != null) {
			for (DynamicEntity doc : docs) {
				if (!doc.isDeletedEntity() && matches(doc, text)) {
					found.add(doc);
				}
			}
		}
		clearCheckAll();
		setModel(new ListModelList<DynamicEntity>(found));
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

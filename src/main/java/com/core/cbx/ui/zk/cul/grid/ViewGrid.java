package com.core.cbx.ui.zk.cul.grid;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Div;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;

import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.view.LoadViewInterceptor;
import com.core.cbx.ui.view.MultiLingualInterceptor;
import com.core.cbx.ui.view.SecurityInterceptor;
import com.core.cbx.ui.zk.cul.Searchbox;
import com.core.cbx.ui.zk.cul.event.SearchEvent;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * A search view: a search box over the view's grid (SearchViewGrid, id "&lt;id&gt;Grid"). In a zul it
 * is set up by its viewName and built when created; in code, by init().
 */
public class ViewGrid extends Div {

	private static final long serialVersionUID = 1L;

	/** What the view was opened with (such as the main document of a history view). */
	protected final Map<String, Object> context;

	private final SearchViewGrid searchGrid = new SearchViewGrid();

	private final Searchbox searchbox = new Searchbox();

	private String viewName;

	private ViewDefinition view;

	private String viewParams;

	private String selectionMode;

	private boolean autoSearch = true;

	public ViewGrid() {
		this(null);
	}

	public ViewGrid(Map<String, Object> context) {
		this.context = context;
		setSclass("cbx-view-grid");
		addEventListener(Events.ON_CREATE, new EventListener<Event>() {
			public void onEvent(Event event) {
				if (view == null && viewName != null) {
					init();
				}
			}
		});
	}

	/** Loads the view and builds the search box and the grid; searches at once when autoSearch. */
	public void init() {
		view = loadView(viewName);
		Hlayout bar = new Hlayout();
		bar.setSclass("cbx-view-toolbar");
		new Label(view.getTitle()).setParent(bar);
		searchbox.setParent(bar);
		searchbox.addEventListener(SearchEvent.NAME, new EventListener<Event>() {
			public void onEvent(Event event) {
				search((String) event.getData());
			}
		});
		searchbox.addEventListener("onClear", new EventListener<Event>() {
			public void onEvent(Event event) {
				search(null);
			}
		});
		appendChild(bar);
		if (StringUtils.isNotEmpty(getId())) {
			searchGrid.setId(getId() + "Grid");
		}
		if (selectionMode != null) {
			searchGrid.setSelectionModel(selectionMode);
		}
		searchGrid.initSearchView(view, viewParams);
		appendChild(searchGrid);
		if (autoSearch) {
			search(null);
		}
	}

	/** The view definition with the interceptors applied. */
	public static ViewDefinition loadView(String viewName) {
		ViewDefinition view;
		try {
			view = ViewDefinition.load(viewName);
		} catch (IOException e) {
			throw new UIException("VIEW_NOT_FOUND", "View " + viewName + " cannot be read", e);
		}
		if (view == null) {
			throw new UIException("VIEW_NOT_FOUND", "No view " + viewName, (Throwable) null);
		}
		LoadViewInterceptor[] interceptors = { new MultiLingualInterceptor(), new SecurityInterceptor() };
		for (LoadViewInterceptor interceptor : interceptors) {
			interceptor.afterLoad(view);
		}
		return view;
	}

	/** Shows the rows matching a search text (all rows for none). */
	public void search(String text) {
		searchGrid.setViewParams(viewParams);
		view.getViewSearching().setSimpleSearchField(text);
		searchGrid.search(text);
	}

	public SearchViewGrid getSearchGrid() {
		return searchGrid;
	}

	public ViewDefinition getView() {
		return view;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getViewParams() {
		return viewParams;
	}

	public void setViewParams(String viewParams) {
		this.viewParams = viewParams;
	}

	/** The selection model of the grid: "Multiple", "Single" or "none". */
	public void setSelectionMode(String selectionMode) {
		this.selectionMode = selectionMode;
		searchGrid.setSelectionModel(selectionMode);
	}

	public void setAutoSearch(boolean autoSearch) {
		this.autoSearch = autoSearch;
	}

	/** Whether the view offers a date filter; its search box has none, so it is not used. */
	public void setAllowDateFilter(boolean allowDateFilter) {
	}
}

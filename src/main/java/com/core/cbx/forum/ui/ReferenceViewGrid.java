package com.core.cbx.forum.ui;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.forum.ui.action.RetrieveReferenceDataAction;
import com.core.cbx.ui.zk.action.ActionExecutor;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.UiException;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.ListModelList;

/**
 * The search view of the popupRetrieveReference popup. Its toolbar is the fellow
 * "&lt;id&gt;ToolBar"; once built it sends "onAfterInitialize", on which the popup's composer puts
 * the module filter ("moduleFilter") in the toolbar. Its rows come from RetrieveReferenceDataAction
 * (the documents of the chosen module matching the search text), searched again when the filter
 * is chosen or set.
 */
public class ReferenceViewGrid extends ViewGrid {

	private static final long serialVersionUID = 1L;

	public static final String ON_AFTER_INITIALIZE = "onAfterInitialize";

	private static final String MODULE_FILTER = "moduleFilter";

	private static final String TOOLBAR_SUFFIX = "ToolBar";

	public ReferenceViewGrid() {
		setAutoSearch(false);
	}

	@Override
	public void init() {
		super.init();
		Component toolbar = getFirstChild();
		toolbar.setId(getId() + TOOLBAR_SUFFIX);
		send(new Event(ON_AFTER_INITIALIZE, this));
		final Combobox filter = (Combobox) getFellowIfAny(MODULE_FILTER);
		if (filter == null) {
			return;
		}
		EventListener<Event> research = new EventListener<Event>() {
			public void onEvent(Event event) {
				if (filter.getSelectedIndex() >= 0) {
					search(getView().getViewSearching().getSimpleSearchField());
				}
			}
		};
		filter.addEventListener(Events.ON_SELECT, research);
		filter.addEventListener("onAfterRender", research);
	}

	/** Sends an event to this grid; outside a running desktop (as in tests) its listeners are called at once. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void send(Event event) {
		if (getDesktop() != null && Executions.getCurrent() != null) {
			Events.sendEvent(event);
			return;
		}
		for (EventListener listener : getEventListeners(event.getName())) {
			try {
				listener.onEvent(event);
			} catch (Exception e) {
				throw UiException.Aide.wrap(e);
			}
		}
	}

	/**
	 * Shows the references that RetrieveReferenceDataAction finds for the text and the chosen
	 * module; nothing before the module filter exists.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void search(String text) {
		getView().getViewSearching().setSimpleSearchField(text);
		if (getFellowIfAny(MODULE_FILTER) == null) {
			return;
		}
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("$target", this);
		Object result = ActionExecutor.execute(RetrieveReferenceDataAction.class.getName(), getId(), context);
		List<DynamicEntity> rows = result instanceof List ? (List<DynamicEntity>) result : new ArrayList<DynamicEntity>();
		getSearchGrid().clearCheckAll();
		getSearchGrid().setModel(new ListModelList<DynamicEntity>(rows));
	}
}

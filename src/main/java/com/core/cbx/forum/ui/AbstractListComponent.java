package com.core.cbx.forum.ui;

import com.core.cbx.data.entity.DynamicEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.A;
import org.zkoss.zul.Div;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.impl.XulElement;

/**
 * An editable list of entities shown inside a root element: a container of items, rendered by
 * the subclass, and a "clear" link that deletes every entry. The model wraps the list it is
 * given (live), so a document's child collection changes with it. Deleting an entity that is
 * not new only marks it deleted, so that the save can remove it; a new one leaves the list.
 */
public abstract class AbstractListComponent implements Serializable {

	private static final long serialVersionUID = 1L;

	protected final XulElement rootEl;

	/** Holds the item nodes that render() builds. */
	public Component containerEl;

	/** Holds the "clear" link; render() shows it when the list is editable and not empty. */
	public Component clearWrapper;

	public boolean editable;

	public ListModelList<DynamicEntity> model = new ListModelList<DynamicEntity>();

	protected AbstractListComponent(XulElement rootEl) {
		this.rootEl = rootEl;
		containerEl = new Div();
		((Div) containerEl).setSclass("cbx-list-items");
		rootEl.appendChild(containerEl);
		Div clear = new Div();
		clear.setSclass("cbx-list-clear");
		clear.setVisible(false);
		A clearLink = new A("x");
		clearLink.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
			public void onEvent(Event event) {
				clear();
			}
		});
		clear.appendChild(clearLink);
		clearWrapper = clear;
		rootEl.appendChild(clearWrapper);
	}

	/** Adds entities to the list and renders it again. */
	public abstract void add(Set<DynamicEntity> entities);

	/** Builds the item nodes of the list into containerEl. */
	public abstract void render();

	/**
	 * Removes a new entity from the list, or marks an existing one deleted.
	 */
	public void delete(DynamicEntity entity) {
		if (entity.isNewEntity()) {
			model.remove(entity);
		} else {
			entity.setDeletedEntity();
		}
	}

	/** Deletes every entry and renders again. */
	public void clear() {
		for (DynamicEntity entity : new ArrayList<DynamicEntity>(model.getInnerList())) {
			delete(entity);
		}
		render();
	}

	/**
	 * Shows the given list (kept live: additions and removals go into it) and renders it.
	 */
	public void setModel(List<DynamicEntity> entities) {
		this.model = new ListModelList<DynamicEntity>(entities == null ? new ArrayList<DynamicEntity>() : entities, true);
		render();
	}

	public ListModelList<DynamicEntity> getModel() {
		return model;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		render();
	}
}

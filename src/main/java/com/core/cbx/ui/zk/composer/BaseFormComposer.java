package com.core.cbx.ui.zk.composer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.UpdateDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.schema.FormDef;
import com.core.cbx.ui.zk.cul.event.CbxGridChangeEvent;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

/**
 * Composer of a document's form (WEB-INF/forms/&lt;module&gt;.zul): its datasource is the document
 * (argument "doc"), with the module ("module") and the form definition ("formConf") it was opened
 * with, and the dropdown stores its lists show ("@{$composer.dropdownStores.storeId}").
 */
public class BaseFormComposer extends GenericComposer {

	private static final long serialVersionUID = 1L;

	/** The lists that the form's dropdowns show, by store id. */
	protected Map<String, Object> dropdownStores = new HashMap<String, Object>();

	/** Stores made from a collection of the document: store id to collection id. */
	private final Map<String, String> collectionStores = new HashMap<String, String>();

	private String module;

	private FormDef formDef;

	public BaseFormComposer() {
		super();
	}

	@Override
	protected void initComposer() {
		this.module = (String) arg.get("module");
		this.formDef = (FormDef) arg.get("formConf");
		initDataSource();
		if (StringUtils.isEmpty(module) && formDef != null) {
			module = formDef.getModule();
		}
		initDropdownStores();
	}

	/** Takes the document the form shows: the argument "doc". */
	@SuppressWarnings("unchecked")
	public void initDataSource() {
		if (arg.get("doc") instanceof Map) {
			this.datasource = (Map<String, Object>) arg.get("doc");
		}
		super.initComposer();
	}

	/** Fills the dropdown stores: those given as the argument "dropdownStores". */
	@SuppressWarnings("unchecked")
	public void initDropdownStores() {
		if (arg.get("dropdownStores") instanceof Map) {
			dropdownStores.putAll((Map<String, Object>) arg.get("dropdownStores"));
		}
	}

	/**
	 * Rebuilds the store of a field from a collection of the document: the store "fieldId" lists the
	 * rows of "collectionId" that are not deleted and have a value in the field (e.g. the item
	 * numbers that the shipment rows can choose from).
	 */
	public void refreshDDS(String fieldId, String collectionId) {
		collectionStores.put(fieldId, collectionId);
		List<Object> store = new ArrayList<Object>();
		Object rows = datasource == null ? null : datasource.get(collectionId);
		if (rows instanceof Collection) {
			for (Object row : (Collection<?>) rows) {
				if (row instanceof DynamicEntity && ((DynamicEntity) row).isDeletedEntity()) {
					continue;
				}
				if (row instanceof Map && ((Map<?, ?>) row).get(fieldId) != null) {
					store.add(row);
				}
			}
		}
		dropdownStores.put(fieldId, store);
	}

	/**
	 * Reloads one store: a store made from a collection again from it; else the list the document
	 * holds under the store id, if any.
	 */
	protected void reloadDropdownStore(String storeId) {
		if (collectionStores.containsKey(storeId)) {
			refreshDDS(storeId, collectionStores.get(storeId));
		} else if (datasource != null && datasource.get(storeId) instanceof List) {
			dropdownStores.put(storeId, new ArrayList<Object>((List<?>) datasource.get(storeId)));
		}
	}

	/**
	 * Shows another state of the document (e.g. as stored after an action): it becomes the
	 * datasource, the stores made from its collections are made again and the form is bound.
	 */
	public void reload(DynamicEntity doc) {
		this.datasource = doc;
		for (Map.Entry<String, String> store : new HashMap<String, String>(collectionStores).entrySet()) {
			refreshDDS(store.getKey(), store.getValue());
		}
		dataBinding();
	}

	/**
	 * Recalculates the document on the server (UpdateDoc, run by its module's UpdateDocAction) and
	 * binds the form again, so that totals follow an edit at once.
	 */
	public void updateDoc() {
		DynamicEntity doc = (DynamicEntity) datasource;
		try {
			ActionDispatcher.execute(new UpdateDoc(doc));
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		reload(doc);
	}

	/**
	 * Makes every change of a cell in the grids inside the component (the form's view:
	 * "onCbxGridChange", also sent by a colour/size popup's OK) recalculate the document: see
	 * {@link #updateDoc()}. For the forms of modules that have their own UpdateDocAction.
	 */
	protected void updateDocOnGridChange(Component comp) {
		for (Component child : comp.getChildren()) {
			if (child instanceof BaseGrid) {
				child.addEventListener(CbxGridChangeEvent.NAME, new EventListener<Event>() {
					public void onEvent(Event event) {
						updateDoc();
					}
				});
			} else {
				updateDocOnGridChange(child);
			}
		}
	}

	@SuppressWarnings("rawtypes")
	public Map getDropdownStores() {
		return dropdownStores;
	}

	public String getModule() {
		return module;
	}

	public FormDef getFormDef() {
		return formDef;
	}
}

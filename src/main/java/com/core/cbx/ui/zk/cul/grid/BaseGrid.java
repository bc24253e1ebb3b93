package com.core.cbx.ui.zk.cul.grid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.IdSpace;
import org.zkoss.zk.ui.UiException;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zkplus.databind.BindingListModelList;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Column;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;
import org.zkoss.zul.RowRenderer;
import org.zkoss.zul.RowRendererExt;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.event.GridRowDelEvent;
import com.core.cbx.ui.zk.cul.grid.renderer.CheckboxCellRenderer;
import com.core.cbx.ui.zk.cul.grid.renderer.DateCellRenderer;
import com.core.cbx.ui.zk.cul.grid.renderer.DefaultCellRenderer;
import com.core.cbx.ui.zk.cul.grid.renderer.DropdownCellRenderer;
import com.core.cbx.ui.zk.cul.grid.renderer.IconCellRenderer;
import com.core.cbx.ui.zk.cul.grid.renderer.LinkCellRenderer;
import com.core.cbx.ui.zk.cul.grid.renderer.NumberCellRenderer;
import com.core.cbx.ui.zk.cul.grid.renderer.TextCellRenderer;

/**
 * A grid of records (DynamicEntity rows). Its rows come from its model, which is the collection of
 * the composer's datasource named by the grid's id (bound with model="@{...}", or loaded by
 * loadRows); each BaseColumn's cells are drawn by the column's cell renderer. With the selection
 * model "Multiple" (or "Single") a check box column selects rows; rows can be added and deleted,
 * and a deletion posts "onAfterDelRow" (GridRowDelEvent). A grid is an ID space of its own, so
 * its columns take the ids of the fields they show without clashing with the form's fields.
 */
public class BaseGrid extends Grid implements IdSpace {

	private static final long serialVersionUID = 1L;

	public static final String SELECTION_MULTIPLE = "Multiple";

	public static final String SELECTION_SINGLE = "Single";

	public static final String SELECTION_NONE = "NONE";

	/** Attribute naming the composer of the view the grid is in. */
	public static final String ATTR_COMPOSER = "composer";


	private boolean readonly;

	private String selectionModel = SELECTION_NONE;

	private String entityName;

	private boolean showRowNum;

	/** Selected records, by identity (two new rows may hold equal values). */
	private final Set<Object> selected = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

	private Column selectColumn;

	private Checkbox checkAll;

	private Column rowNumColumn;

	/** The model of a grid outside a running desktop. */
	private transient ListModel<?> detachedModel;

	private transient Map<String, DefaultCellRenderer> renderers = new HashMap<String, DefaultCellRenderer>();

	public BaseGrid() {
		setSclass("cbx-grid");
		setRowRenderer(new Renderer());
		addEventListener(Events.ON_CREATE, new EventListener<Event>() {
			public void onEvent(Event event) {
				if (getModel() == null) {
					loadRows();
				}
			}
		});
	}

	/** The composer of the view the grid is in: the "composer" attribute, else the nearest "$composer". */
	@Override
	public Object getAttribute(String name) {
		Object value = super.getAttribute(name);
		if (value == null && ATTR_COMPOSER.equals(name)) {
			value = getComposer();
		}
		return value;
	}

	protected GenericComposer getComposer() {
		Object composer = super.getAttribute(ATTR_COMPOSER);
		for (Component c = this; composer == null && c != null; c = c.getParent()) {
			composer = c.getAttribute("$composer");
		}
		return composer instanceof GenericComposer ? (GenericComposer) composer : null;
	}

	/**
	 * The key of the rows' collection in the composer's datasource: the "collectionKey" attribute of
	 * the grid or a parent (e.g. the HCL form's level grids, each showing a part of "hclNodes"), else
	 * the grid's id.
	 */
	protected String getCollectionKey() {
		Object key = getAttribute("collectionKey", true);
		return key instanceof String ? (String) key : getId();
	}

	/**
	 * The rows' collection in the composer's datasource; with create, an empty list is put there when
	 * there is none.
	 */
	@SuppressWarnings("unchecked")
	protected Collection<Object> getDataCollection(boolean create) {
		GenericComposer composer = getComposer();
		Map<String, Object> datasource = composer == null ? null : composer.getDatasource();
		if (datasource == null || StringUtils.isEmpty(getCollectionKey())) {
			return null;
		}
		Object collection = datasource.get(getCollectionKey());
		if (collection == null && create) {
			collection = new ArrayList<Object>();
			datasource.put(getCollectionKey(), collection);
		}
		return (Collection<Object>) collection;
	}

	/** Whether the grid edits a collection of the document (rows are added to it). */
	protected boolean isFormCollection() {
		return false;
	}

	/**
	 * Shows the rows of the datasource's collection; a form grid puts an empty one there when there
	 * is none.
	 */
	@SuppressWarnings("unchecked")
	public void loadRows() {
		Collection<Object> rows = getDataCollection(isFormCollection());
		if (rows != null) {
			setModel(rows instanceof List ? new BindingListModelList((List<Object>) rows, true)
					: new BindingListModelList(new ArrayList<Object>(rows), true));
		}
	}

	/**
	 * Adds a new row: a new record of the grid's entity, put into the datasource's collection and the
	 * model.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DynamicEntity addItem() {
		GenericComposer composer = getComposer();
		Object parent = composer == null ? null : composer.getDatasource();
		NewDoc newDoc = new NewDoc(getEntityName(), parent instanceof DynamicEntity ? (DynamicEntity) parent : null);
		try {
			ActionDispatcher.execute(newDoc);
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		DynamicEntity item = newDoc.getDoc();
		Collection<Object> rows = getDataCollection(true);
		ListModel model = getModel();
		List inner = model instanceof ListModelList ? ((ListModelList) model).getInnerList() : null;
		if (inner != null) {
			// The model may show a part of the collection: the row goes into both.
			if (rows != null && inner != rows) {
				rows.add(item);
			}
			if (isLive()) {
				((ListModelList) model).add(item);
			} else {
				inner.add(item);
				setModel(model);
			}
		} else {
			List<Object> list = rows instanceof List ? (List<Object>) rows : new ArrayList<Object>();
			if (rows != null) {
				rows.add(item);
				if (list != rows) {
					list.addAll(rows);
				}
			} else {
				list.add(item);
			}
			setModel(new BindingListModelList(list, true));
		}
		return item;
	}

	/**
	 * Deletes the selected rows: a saved record is marked deleted (its save removes it) and its row
	 * hidden; a new one is taken out. Then posts "onAfterDelRow" with the deleted records.
	 */
	@SuppressWarnings("rawtypes")
	public List<Object> deleteSelectedRows() {
		List<Object> deleted = new ArrayList<Object>(getSelectedRecords());
		if (deleted.isEmpty()) {
			return deleted;
		}
		Set<Row> rows = getSelectedRows();
		Collection<Object> collection = getDataCollection(false);
		ListModel model = getModel();
		for (Object record : deleted) {
			if (record instanceof DynamicEntity && !((DynamicEntity) record).isNewEntity()) {
				((DynamicEntity) record).setDeletedEntity();
				continue;
			}
			if (model instanceof ListModelList) {
				removeByIdentity(((ListModelList) model).getInnerList(), record);
			}
			if (collection != null) {
				removeByIdentity(collection, record);
			}
		}
		for (Row row : rows) {
			Object data = ((BaseRow) row).getData();
			if (data instanceof DynamicEntity && ((DynamicEntity) data).isDeletedEntity()) {
				((BaseRow) row).setDeleted(true);
			}
		}
		clearCheckAll();
		if (model instanceof ListModelList) {
			setModel(model);
		}
		fireEvent(new GridRowDelEvent(this, deleted));
		return deleted;
	}

	@SuppressWarnings("rawtypes")
	private static void removeByIdentity(Collection collection, Object record) {
		for (java.util.Iterator it = collection.iterator(); it.hasNext();) {
			if (it.next() == record) {
				it.remove();
				return;
			}
		}
	}

	/** Whether the grid is in a running desktop (else, as in tests, it renders and notifies at once). */
	protected boolean isLive() {
		return getDesktop() != null && Executions.getCurrent() != null;
	}

	/**
	 * Sets the rows' model. Outside a running desktop (as in tests), where a grid cannot post its
	 * rendering, the rows are drawn here at once.
	 */
	@Override
	public void setModel(ListModel<?> model) {
		syncLeadColumns();
		if (Executions.getCurrent() != null || model == null) {
			detachedModel = null;
			super.setModel(model);
			return;
		}
		detachedModel = model;
		if (getRows() == null) {
			appendChild(new Rows());
		}
		getRows().getChildren().clear();
		for (int i = 0; i < model.getSize(); i++) {
			BaseRow row = new BaseRow();
			getRows().appendChild(row);
			renderRow(row, model.getElementAt(i), i);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> ListModel<T> getModel() {
		return detachedModel != null ? (ListModel<T>) detachedModel : super.<T>getModel();
	}

	/**
	 * Posts an event to the grid; outside a running desktop (as in tests) its listeners are called at
	 * once.
	 */
	public void fireEvent(Event event) {
		CbxEvents.post(event);
	}

	/** The selected records, in the order of the rows. */
	@SuppressWarnings("rawtypes")
	public Set<Object> getSelectedRecords() {
		Set<Object> records = new LinkedHashSet<Object>();
		ListModel model = getModel();
		if (model != null) {
			for (int i = 0; i < model.getSize(); i++) {
				Object record = model.getElementAt(i);
				if (selected.contains(record)) {
					records.add(record);
				}
			}
		} else {
			records.addAll(selected);
		}
		return records;
	}

	/** The rendered rows whose records are selected. */
	public Set<Row> getSelectedRows() {
		Set<Row> rows = new LinkedHashSet<Row>();
		if (getRows() != null) {
			for (Component c : getRows().getChildren()) {
				if (c instanceof BaseRow && selected.contains(((BaseRow) c).getData())) {
					rows.add((Row) c);
				}
			}
		}
		return rows;
	}

	/** Selects or unselects a record, as its check box does. */
	public void setSelected(Object record, boolean select) {
		if (!select) {
			selected.remove(record);
			if (checkAll != null) {
				checkAll.setChecked(false);
			}
			return;
		}
		if (SELECTION_SINGLE.equalsIgnoreCase(selectionModel)) {
			clearCheckAll();
		}
		selected.add(record);
		syncCheckboxes();
	}

	/** Unselects all rows. */
	public void clearCheckAll() {
		selected.clear();
		if (checkAll != null) {
			checkAll.setChecked(false);
		}
		syncCheckboxes();
	}

	private void syncCheckboxes() {
		if (getRows() == null || selectColumn == null) {
			return;
		}
		for (Component c : getRows().getChildren()) {
			if (c instanceof BaseRow && c.getFirstChild() != null && c.getFirstChild().getFirstChild() instanceof Checkbox) {
				((Checkbox) c.getFirstChild().getFirstChild()).setChecked(selected.contains(((BaseRow) c).getData()));
			}
		}
	}

	public String getSelectionModel() {
		return selectionModel;
	}

	/** "Multiple", "Single" or "NONE"/"none" (no selection column). */
	public void setSelectionModel(String selectionModel) {
		this.selectionModel = selectionModel;
		syncLeadColumns();
	}

	protected boolean isSelectable() {
		return SELECTION_MULTIPLE.equalsIgnoreCase(selectionModel) || SELECTION_SINGLE.equalsIgnoreCase(selectionModel);
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	/** The entity of the rows; by default the grid's id with a capital ("vpoItem" gives "VpoItem"). */
	public String getEntityName() {
		return entityName != null ? entityName : StringUtils.capitalize(getId());
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public boolean isShowRowNum() {
		return showRowNum;
	}

	public void setShowRowNum(boolean showRowNum) {
		this.showRowNum = showRowNum;
		syncLeadColumns();
	}

	/** New columns (such as the ones CbxComponentUtils.removeNonDefaultColumns puts) get the lead columns at once. */
	@Override
	public boolean insertBefore(Component newChild, Component refChild) {
		boolean added = super.insertBefore(newChild, refChild);
		if (added && newChild instanceof Columns) {
			syncLeadColumns();
		}
		return added;
	}

	/** Puts the selection and row number columns first, or takes them out. */
	private void syncLeadColumns() {
		Columns columns = getColumns();
		if (columns == null) {
			return;
		}
		// Columns replaced or emptied (Change Type, LookupComposer): the stored lead columns are stale.
		if (selectColumn != null && selectColumn.getParent() != columns) {
			selectColumn = null;
			checkAll = null;
		}
		if (rowNumColumn != null && rowNumColumn.getParent() != columns) {
			rowNumColumn = null;
		}
		if (isSelectable() && selectColumn == null) {
			selectColumn = new Column();
			selectColumn.setWidth("32px");
			checkAll = new Checkbox();
			checkAll.setVisible(SELECTION_MULTIPLE.equalsIgnoreCase(selectionModel));
			checkAll.addEventListener(Events.ON_CHECK, new EventListener<Event>() {
				@SuppressWarnings("rawtypes")
				public void onEvent(Event event) {
					boolean all = checkAll.isChecked();
					clearCheckAll();
					checkAll.setChecked(all);
					ListModel model = getModel();
					for (int i = 0; all && model != null && i < model.getSize(); i++) {
						selected.add(model.getElementAt(i));
					}
					syncCheckboxes();
				}
			});
			selectColumn.appendChild(checkAll);
			columns.insertBefore(selectColumn, columns.getFirstChild());
		} else if (!isSelectable() && selectColumn != null) {
			selectColumn.detach();
			selectColumn = null;
			checkAll = null;
		}
		if (showRowNum && rowNumColumn == null) {
			rowNumColumn = new Column("#");
			rowNumColumn.setWidth("40px");
			columns.insertBefore(rowNumColumn, selectColumn == null ? columns.getFirstChild() : selectColumn.getNextSibling());
		} else if (!showRowNum && rowNumColumn != null) {
			rowNumColumn.detach();
			rowNumColumn = null;
		}
	}

	/** The renderer of a column's cells: the column's renderer class, else the one of its type. */
	protected DefaultCellRenderer getCellRenderer(BaseColumn col) {
		String name = col.getRenderer();
		if (StringUtils.isEmpty(name)) {
			String type = StringUtils.defaultString(col.getType());
			if ("Number".equalsIgnoreCase(type) || "Decimal".equalsIgnoreCase(type) || "Integer".equalsIgnoreCase(type)) {
				name = NumberCellRenderer.class.getName();
			} else if ("Date".equalsIgnoreCase(type)) {
				name = DateCellRenderer.class.getName();
			} else if ("Checkbox".equalsIgnoreCase(type) || "Boolean".equalsIgnoreCase(type)) {
				name = CheckboxCellRenderer.class.getName();
			} else if ("Icon".equalsIgnoreCase(type)) {
				name = IconCellRenderer.class.getName();
			} else if ("Link".equalsIgnoreCase(type)) {
				name = LinkCellRenderer.class.getName();
			} else if ("Dropdown".equalsIgnoreCase(type)) {
				name = DropdownCellRenderer.class.getName();
			} else if ("Label".equalsIgnoreCase(type)) {
				name = DefaultCellRenderer.class.getName();
			} else {
				name = TextCellRenderer.class.getName();
			}
		}
		if (renderers == null) {
			renderers = new HashMap<String, DefaultCellRenderer>();
		}
		DefaultCellRenderer renderer = renderers.get(name);
		if (renderer == null) {
			try {
				renderer = (DefaultCellRenderer) Class.forName(name, true, Thread.currentThread().getContextClassLoader()).newInstance();
			} catch (Exception e) {
				throw new UiException("Cell renderer " + name + " of column " + col.getId() + " cannot be created", e);
			}
			renderers.put(name, renderer);
		}
		return renderer;
	}

	/** Draws the cells of a row; subclasses may add to the row afterwards. */
	protected void renderRow(final BaseRow row, final Object data, int index) {
		row.setData(data);
		if (data instanceof DynamicEntity && ((DynamicEntity) data).isDeletedEntity()) {
			row.setDeleted(true);
		}
		syncLeadColumns();
		Columns columns = getColumns();
		if (columns == null) {
			return;
		}
		for (Component c : new ArrayList<Component>(columns.getChildren())) {
			Cell cell = new Cell();
			cell.setParent(row);
			if (c == selectColumn) {
				final Checkbox check = new Checkbox();
				check.setChecked(selected.contains(data));
				check.addEventListener(Events.ON_CHECK, new EventListener<Event>() {
					public void onEvent(Event event) {
						setSelected(data, check.isChecked());
					}
				});
				cell.appendChild(check);
			} else if (c == rowNumColumn) {
				cell.appendChild(new Label(String.valueOf(index + 1)));
			} else if (c instanceof BaseColumn) {
				getCellRenderer((BaseColumn) c).render(cell, (BaseColumn) c, data);
			} else {
				Object value = data instanceof Map ? ((Map<?, ?>) data).get(c.getId()) : null;
				cell.appendChild(new Label(value == null ? "" : value.toString()));
			}
		}
	}

	/** Creates a BaseRow for each record and draws it with renderRow. */
	private class Renderer implements RowRenderer<Object>, RowRendererExt, java.io.Serializable {

		private static final long serialVersionUID = 1L;

		public Row newRow(Grid grid) {
			return new BaseRow();
		}

		public Component newCell(Row row) {
			return null;
		}

		public int getControls() {
			return DETACH_ON_RENDER;
		}

		public void render(Row row, Object data, int index) {
			renderRow((BaseRow) row, data, index);
		}
	}
}

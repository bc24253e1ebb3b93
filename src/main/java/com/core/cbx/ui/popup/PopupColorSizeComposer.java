package com.core.cbx.ui.popup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Column;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;
import org.zkoss.zul.Longbox;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.composer.BasePopupComposer;

/**
 * Colour/size popup of an order item row ("$popupDatasource", else the "rowData" of the grid icon
 * that opened it): it works on a copy of the row, in
 * which it makes sure that every colour and size pair has a colour/size row, and shows the
 * quantities as a matrix (colours down, sizes across) in the popup's "colorSizeMatrix" (else in the
 * popup itself). Its OK action copies the edited rows back to the original row.
 * <p>
 * The subclass names the collections and keys in setAttributeMap: colorCollectionId,
 * sizeCollectionId, csCollectionId, colorKey, sizeKey, csColorKey, csSizeKey (and optionally qtyKey,
 * else the opener's argument qtyKey, default colorSizeQty; and csEntityName).
 */
public class PopupColorSizeComposer extends BasePopupComposer {

	private static final long serialVersionUID = 1L;

	/** The id of the component that receives the matrix. */
	public static final String MATRIX_ID = "colorSizeMatrix";

	protected final Map<String, String> attributeMap = new HashMap<String, String>();

	/** The row the popup was opened on. */
	protected DynamicEntity originalDataSource;

	protected PopupColorSizeComposer() {
		super();
	}

	/** Names the collections and keys of the module's rows. */
	protected void setAttributeMap(Map<String, String> attributeMap) {
	}

	@Override
	protected void initComposer() {
		setAttributeMap(attributeMap);
		if (!arg.containsKey(ARG_POPUP_DATASOURCE) && arg.get("rowData") instanceof DynamicEntity) {
			arg.put(ARG_POPUP_DATASOURCE, arg.get("rowData"));
		}
		super.initComposer();
		if (datasource instanceof DynamicEntity) {
			originalDataSource = (DynamicEntity) datasource;
			datasource = copyOf(originalDataSource);
			fillColorSizes();
		}
	}

	@Override
	protected void afterDataBinding() {
		super.afterDataBinding();
		if (datasource != null) {
			renderMatrix();
		}
	}

	public DynamicEntity getOriginalDataSource() {
		return originalDataSource;
	}

	public Map<String, String> getAttributeMap() {
		return attributeMap;
	}

	protected String attr(String key, String defaultValue) {
		return StringUtils.defaultIfEmpty(attributeMap.get(key), defaultValue);
	}

	protected String getColorKey() {
		return attr("colorKey", "specColorId");
	}

	protected String getSizeKey() {
		return attr("sizeKey", "specSizeId");
	}

	protected String getCsColorKey() {
		return attr("csColorKey", attr("keySpecColorId", getColorKey()));
	}

	protected String getCsSizeKey() {
		return attr("csSizeKey", attr("keySpecSizeId", getSizeKey()));
	}

	protected String getQtyKey() {
		return attr("qtyKey", StringUtils.defaultIfEmpty((String) arg.get("qtyKey"), "colorSizeQty"));
	}

	protected String getCsCollectionId() {
		return attr("csCollectionId", attr("shipDtlCs", null));
	}

	protected String getCsEntityName() {
		String name = attr("csEntityName", attr("orderShipDtlCsEntityName", null));
		if (name == null) {
			name = StringUtils.capitalize(getCsCollectionId());
			name = name.endsWith("Css") ? name.substring(0, name.length() - 1) : name;
		}
		return name;
	}

	/** The colours of the matrix. */
	protected List<DynamicEntity> getColors() {
		return liveRows(datasource.get(attr("colorCollectionId", null)));
	}

	/** The sizes of the matrix. */
	protected List<DynamicEntity> getSizes() {
		return liveRows(datasource.get(attr("sizeCollectionId", null)));
	}

	/** The colour/size rows of the copy. */
	protected Collection<DynamicEntity> getCsRows() {
		return ((DynamicEntity) datasource).getEntityCollection(getCsCollectionId());
	}

	/** Adds a colour/size row for each colour and size pair that has none. */
	protected void fillColorSizes() {
		Collection<DynamicEntity> csRows = getCsRows();
		for (DynamicEntity color : getColors()) {
			for (DynamicEntity size : getSizes()) {
				if (findCs(color, size) == null) {
					DynamicEntity cs = new DynamicEntityImp(getCsEntityName(),
							((DynamicEntity) datasource).getEntityVersion());
					cs.setNewEnity();
					cs.put(getCsColorKey(), color.get(getColorKey()));
					cs.put(getCsSizeKey(), size.get(getSizeKey()));
					csRows.add(cs);
				}
			}
		}
	}

	/** The colour/size row of a colour and a size, or null. */
	protected DynamicEntity findCs(DynamicEntity color, DynamicEntity size) {
		for (DynamicEntity cs : getCsRows()) {
			if (!cs.isDeletedEntity() && StringUtils.equals(idOf(cs.get(getCsColorKey())), idOf(color.get(getColorKey())))
					&& StringUtils.equals(idOf(cs.get(getCsSizeKey())), idOf(size.get(getSizeKey())))) {
				return cs;
			}
		}
		return null;
	}

	/** Draws the quantity matrix; a changed box writes its quantity into its colour/size row. */
	protected void renderMatrix() {
		Component holder = view.getFellowIfAny(MATRIX_ID);
		holder = holder == null ? view : holder;
		Component old = holder.getFellowIfAny(MATRIX_ID + "Grid");
		if (old != null) {
			old.detach();
		}
		Grid grid = new Grid();
		grid.setId(MATRIX_ID + "Grid");
		Columns columns = new Columns();
		columns.appendChild(new Column());
		List<DynamicEntity> sizes = getSizes();
		for (DynamicEntity size : sizes) {
			columns.appendChild(new Column(nameOf(size, "size")));
		}
		grid.appendChild(columns);
		Rows rows = new Rows();
		grid.appendChild(rows);
		for (DynamicEntity color : getColors()) {
			Row row = new Row();
			row.appendChild(new Label(nameOf(color, "color")));
			for (DynamicEntity size : sizes) {
				final DynamicEntity cs = findCs(color, size);
				final Longbox box = new Longbox();
				Object qty = cs.get(getQtyKey());
				box.setValue(qty instanceof Number ? Long.valueOf(((Number) qty).longValue()) : null);
				box.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
					public void onEvent(Event event) {
						cs.putValue(getQtyKey(), box.getValue());
					}
				});
				row.appendChild(box);
			}
			rows.appendChild(row);
		}
		holder.appendChild(grid);
	}

	private static String nameOf(DynamicEntity row, String prefix) {
		Object name = row.get(prefix + "Name");
		if (name == null) {
			name = row.get(prefix + "Code");
		}
		return name == null ? idOf(row.get("spec" + StringUtils.capitalize(prefix) + "Id")) : name.toString();
	}

	/** The id of a reference (a record or its id). */
	protected static String idOf(Object value) {
		if (value instanceof DynamicEntity) {
			return ((DynamicEntity) value).getId();
		}
		return ObjectUtils.toString(value, null);
	}

	protected static List<DynamicEntity> liveRows(Object rows) {
		List<DynamicEntity> list = new ArrayList<DynamicEntity>();
		if (rows instanceof Collection) {
			for (Object row : (Collection<?>) rows) {
				if (row instanceof DynamicEntity && !((DynamicEntity) row).isDeletedEntity()) {
					list.add((DynamicEntity) row);
				}
			}
		}
		return list;
	}

	/**
	 * A working copy of a row: its collections are new lists of copied rows that keep their new and
	 * deleted marks, so the copied-back rows are saved as the originals would be.
	 */
	protected static DynamicEntity copyOf(DynamicEntity row) {
		DynamicEntity copy = new DynamicEntityImp(row.getEntityName(), row.getEntityVersion());
		for (Map.Entry<String, Object> entry : row.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Collection) {
				List<Object> list = new ArrayList<Object>();
				for (Object child : (Collection<?>) value) {
					list.add(child instanceof DynamicEntity ? copyRow((DynamicEntity) child) : child);
				}
				value = list;
			}
			copy.put(entry.getKey(), value);
		}
		if (row.isNewEntity()) {
			copy.setNewEnity();
		}
		return copy;
	}

	private static DynamicEntity copyRow(DynamicEntity row) {
		DynamicEntity copy = row.clone();
		if (row.isNewEntity()) {
			copy.setNewEnity();
		}
		if (row.isDeletedEntity()) {
			copy.setDeletedEntity();
		}
		return copy;
	}
}

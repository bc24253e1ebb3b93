package com.core.cbx.ui.zk.cul.grid.renderer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.DocLink;
import com.core.cbx.ui.zk.cul.event.CbxGridChangeEvent;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

/**
 * Renders a grid cell as a label with the row's value of the column's field, formatted by the
 * column's format. The base of every cell renderer: subclasses read and write the value here.
 */
public class DefaultCellRenderer {

	protected static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

	public DefaultCellRenderer() {
	}

	/**
	 * Shows the value as a label; a referred document whose module has a form as a link that opens
	 * it read-only (OpenModuleDocAction with the grid, the row and the column's field).
	 */
	public void render(Cell cell, BaseColumn col, Object data) {
		Object raw = getRawValue(col, data);
		String module = DocLink.formModule(raw);
		if (module != null && data instanceof DynamicEntity && col.getId() != null && col.getId().indexOf('.') < 0) {
			Map<String, Object> context = new HashMap<String, Object>();
			Grid grid = ((Row) cell.getParent()).getGrid();
			context.put("moduleId", module);
			context.put("gridId", grid == null ? col.getId() : StringUtils.defaultIfEmpty(grid.getId(), col.getId()));
			context.put("fieldId", col.getId());
			context.put("rowData", data);
			context.put("docVersion", ((DynamicEntity) raw).getEntityVersion());
			cell.appendChild(new DocLink((String) getFieldValue(col, data), DocLink.OPEN_MODULE_DOC, context));
			return;
		}
		Label label = new Label((String) getFieldValue(col, data));
		label.setSclass(col.getFormaterClass());
		cell.appendChild(label);
	}

	/**
	 * The row's value of the column's field as display text: a referred document by its reference,
	 * numbers and dates by the column's format.
	 */
	protected Object getFieldValue(BaseColumn col, Object data) {
		Object value = getRawValue(col, data);
		if (value == null) {
			return "";
		}
		if (value instanceof DynamicEntity) {
			return ((DynamicEntity) value).getReference();
		}
		if (value instanceof Date) {
			return new SimpleDateFormat(StringUtils.defaultIfEmpty(col.getFormat(), DEFAULT_DATE_FORMAT)).format(value);
		}
		if (value instanceof Number && StringUtils.isNotEmpty(col.getFormat())) {
			return new DecimalFormat(col.getFormat()).format(value instanceof BigDecimal ? value : ((Number) value).doubleValue());
		}
		return value.toString();
	}

	/** The row's value of the column's field; a dotted id ("vendor.code") reads into referred records. */
	protected Object getRawValue(BaseColumn col, Object data) {
		Object value = valueAt(data, col.getId());
		return value == data ? null : value;
	}

	/** The value at the dotted path inside data, or null where a step is not a record. */
	private static Object valueAt(Object data, String path) {
		Object value = data;
		for (String part : StringUtils.split(StringUtils.defaultString(path), '.')) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(part);
		}
		return value;
	}

	/** A cell can be edited unless its grid or its column is read-only. */
	protected boolean isEditable(Cell cell, BaseColumn col) {
		Grid grid = ((Row) cell.getParent()).getGrid();
		boolean gridReadonly = grid instanceof BaseGrid && ((BaseGrid) grid).isReadonly();
		return !gridReadonly && !col.isReadonly();
	}

	/**
	 * Writes what the user entered into the row's record (a dotted id into the referred record, as
	 * getRawValue reads it) and tells the grid ("onCbxGridChange").
	 */
	@SuppressWarnings("unchecked")
	protected void setFieldValue(Cell cell, BaseColumn col, Object data, Object value) {
		String key = col.getId();
		int dot = key == null ? -1 : key.lastIndexOf('.');
		Object target = dot < 0 ? data : valueAt(data, key.substring(0, dot));
		if (target instanceof Map) {
			((Map<String, Object>) target).put(dot < 0 ? key : key.substring(dot + 1), value);
		}
		Grid grid = ((Row) cell.getParent()).getGrid();
		if (grid instanceof BaseGrid) {
			((BaseGrid) grid).fireEvent(new CbxGridChangeEvent(grid, col, data));
		}
	}

	/**
	 * Writes the document chosen into the row's record (setFieldValue), with its fields that the
	 * column's custom attribute "copyFields" names under the same names ("itemNo": an order item row
	 * choosing its item); the grid's rows are then drawn again to show those.
	 */
	@SuppressWarnings("unchecked")
	protected void setChosenValue(Cell cell, BaseColumn col, Object data, DynamicEntity chosen) {
		String[] fields = StringUtils.split(StringUtils.defaultString((String) col.getAttribute("copyFields")), ", ");
		for (String field : fields) {
			((Map<String, Object>) data).put(field, chosen == null ? null : chosen.get(field));
		}
		Grid grid = ((Row) cell.getParent()).getGrid();
		setFieldValue(cell, col, data, chosen);
		if (fields.length > 0 && grid instanceof BaseGrid) {
			((BaseGrid) grid).loadRows();
		}
	}
}

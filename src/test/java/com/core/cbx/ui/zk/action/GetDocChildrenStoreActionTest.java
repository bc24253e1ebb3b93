/*
 * Checks that a Dropdown column of a form grid draws its choices from the document's child
 * collection named by the column's data and selects the row's current value. It also checks that
 * naming an absent collection leaves an empty List stored in the document. choices() composes a
 * Div with the document, adds a grid with one such column and a one-row model, then reads the
 * combobox out of the first cell of the first rendered row.
 */
package com.core.cbx.ui.zk.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Div;
import org.zkoss.zul.ListModelList;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.BaseRow;

/**
 * A grid's dropdown column gets its choices from the document's child collection through
 * GetDocChildrenStoreAction, which puts an empty one into the document when it has none.
 */
public class GetDocChildrenStoreActionTest {

	@Test
	public void dropdownCellListsTheStoreOrCreatesIt() throws Exception {
		DynamicEntity small = entity("SpecSampleSize", "S");
		DynamicEntity medium = entity("SpecSampleSize", "M");
		List<DynamicEntity> store = new ArrayList<DynamicEntity>();
		store.add(small);
		store.add(medium);
		DynamicEntity spec = entity("Spec", "SP-79");
		spec.put("sampleSizeStore", store);
		DynamicEntity row = entity("SpecSize", "R1");
		// The row's sampleSize is the same entity as the store's second entry, so M is expected to
		// be the selected choice.
		row.put("sampleSize", medium);

		assertEquals("[S, M] M", choices(spec, row, "sampleSizeStore"));
		// No fitSizeStore is set on spec, so the list prints empty and nothing is selected, which
		// leaves only the trailing space.
		assertEquals("[] ", choices(spec, row, "fitSizeStore"));
		assertTrue(spec.get("fitSizeStore") instanceof List);
	}

	/** The choices of the dropdown cell of a form grid column on the store, and the one chosen. */
	private static String choices(final DynamicEntity doc, DynamicEntity row, String store) throws Exception {
		Div form = new Div();
		new BaseFormComposer() {
			private static final long serialVersionUID = 1L;
			{
				arg.put("doc", doc);
			}
		}.doAfterCompose(form);
		BaseGrid grid = new BaseGrid();
		grid.setId("specSize");
		Columns columns = new Columns();
		BaseColumn column = new BaseColumn();
		column.setId("sampleSize");
		column.setType("Dropdown");
		column.setData(store);
		columns.appendChild(column);
		grid.appendChild(columns);
		form.appendChild(grid);
		grid.setModel(new ListModelList<DynamicEntity>(new DynamicEntity[] {row}));

		Cell cell = (Cell) ((BaseRow) grid.getRows().getFirstChild()).getFirstChild();
		Combobox box = (Combobox) cell.getFirstChild();
		List<String> labels = new ArrayList<String>();
		for (Object item : box.getItems()) {
			labels.add(((org.zkoss.zul.Comboitem) item).getLabel());
		}
		return labels + " " + (box.getSelectedItem() == null ? "" : box.getSelectedItem().getLabel());
	}

	private static DynamicEntity entity(String name, String ref) {
		// Ids come out as name-ref, e.g. SpecSampleSize-S, and the label holds the ref, which is
		// what the combobox items show.
		DynamicEntity e = new DynamicEntityImp(name, Integer.valueOf(1));
		e.setId(name + "-" + ref);
		e.put("label", ref);
		return e;
	}
}

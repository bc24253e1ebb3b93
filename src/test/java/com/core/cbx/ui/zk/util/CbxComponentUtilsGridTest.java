package com.core.cbx.ui.zk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;

/**
 * J62: changing a codelist book's type clears its rows. The form's grid shows the rows of the
 * document's collection named by its id; cleanUpGridData marks them deleted and empties the grid.
 */
public class CbxComponentUtilsGridTest {

	@Test
	public void cleanUpGridDataDeletesTheRowsOfTheDocumentCollection() {
		final DynamicEntity book = new DynamicEntityImp("CodelistBook", 1);
		List<DynamicEntity> codelists = new ArrayList<DynamicEntity>();
		for (String code : new String[] { "A", "B" }) {
			DynamicEntity row = new DynamicEntityImp("Codelist", 1);
			row.put("code", code);
			codelists.add(row);
		}
		book.put("codelists", codelists);
		BaseFormComposer composer = new BaseFormComposer() {
			{
				datasource = book;
			}
		};
		Div form = new Div();
		form.setAttribute("$composer", composer);
		BaseGrid grid = new CbxFormGrid();
		grid.setId("codelists");
		Columns columns = new Columns();
		BaseColumn code = new BaseColumn();
		code.setId("code");
		columns.appendChild(code);
		grid.appendChild(columns);
		form.appendChild(grid);

		grid.loadRows();
		assertEquals(2, grid.getRows().getChildren().size());

		CbxComponentUtils.cleanUpGridData(grid, composer);

		for (DynamicEntity row : codelists) {
			assertTrue(row.isDeletedEntity());
		}
		assertEquals(0, grid.getRows().getChildren().size());
	}
}

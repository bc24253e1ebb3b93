package com.core.cbx.ui.zk.cul.grid;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.zkoss.zul.Auxheader;
import org.zkoss.zul.Columns;
import org.zkoss.zul.ListModelList;

/**
 * A form grid's header has the columns of its rows: the add and delete toolbar spans them and the
 * grid's filler column, and adds none (a wider span pushes each cell right of its header).
 */
public class CbxFormGridTest {

	@Test
	public void toolbarSpansTheCellsOfARowAndTheFiller() {
		CbxFormGrid grid = new CbxFormGrid();
		Columns columns = new Columns();
		columns.appendChild(new BaseColumn());
		columns.appendChild(new BaseColumn());
		grid.appendChild(columns);

		grid.setModel(new ListModelList<Object>(Collections.singletonList(new HashMap<String, Object>())));

		Auxheader toolbar = (Auxheader) grid.getFirstChild().getFirstChild();
		assertEquals(grid.getRows().getFirstChild().getChildren().size() + 1, toolbar.getColspan());
	}
}

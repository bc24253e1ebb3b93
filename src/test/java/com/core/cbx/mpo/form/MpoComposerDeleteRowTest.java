/*
 * Checks that deleting an item row on the MPO form removes that item from the composer's itemNo
 * dropdown store. The test first builds an MPO entity with two items, I-1 and I-2. It then builds
 * a form with an mpoItems grid and an mpoCharges grid under the main window's panel, and a
 * composer whose arg carries the document. The steps run in a fixed order: compose, render, load
 * the rows, select and delete the first item, then read the store back from the composer.
 */
package com.core.cbx.mpo.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;

/**
 * Deleting MPO item rows. The items grid shows the document's mpoItems; deleting the selected
 * row marks it deleted and posts onAfterDelRow, on which the MPO form rebuilds its item number
 * store from the rows left.
 */
public class MpoComposerDeleteRowTest {

	@Test
	public void deletedItemRowLeavesTheItemNoStore() throws Exception {
		MainWin mainWin = new MainWin();
		final DynamicEntity mpo = new DynamicEntityImp("Mpo", 1);
		List<DynamicEntity> items = new ArrayList<DynamicEntity>();
		for (String itemNo : new String[] { "I-1", "I-2" }) {
			DynamicEntity item = new DynamicEntityImp("MpoItem", 1);
			item.put("itemNo", itemNo);
			items.add(item);
		}
		mpo.put("mpoItems", items);
		Div form = new Div();
		form.appendChild(grid("mpoItems"));
		form.appendChild(grid("mpoCharges"));
		form.setParent(mainWin.getMainPanel());
		// The instance initializer fills the composer's arg map, so the document is in place when
		// doAfterCompose runs.
		MpoComposer composer = new MpoComposer() {
			{
				arg.put("doc", mpo);
			}
		};
		composer.doAfterCompose(form);
		mainWin.renderForm(form);
		CbxFormGrid itemsGrid = (CbxFormGrid) form.getFellow("mpoItems");
		itemsGrid.loadRows();
		// Two rows, one for each item, show that the grid is bound to mpoItems before anything is
		// deleted.
		assertEquals(2, itemsGrid.getRows().getChildren().size());

		itemsGrid.setSelected(items.get(0), true);
		itemsGrid.deleteSelectedRows();

		// The deleted item stays in the items list and is only flagged as deleted. The store must
		// then hold exactly one entry, and it must be the I-2 instance itself, as assertSame
		// checks identity.
		assertTrue(items.get(0).isDeletedEntity());
		List<?> store = (List<?>) composer.getDropdownStores().get("itemNo");
		assertEquals(1, store.size());
		assertSame(items.get(1), store.get(0));
	}

	/**
	 * Builds a grid with the given id and a single itemNo column; both grids on the form use this
	 * same column set.
	 */
	private static CbxFormGrid grid(String id) {
		CbxFormGrid grid = new CbxFormGrid();
		grid.setId(id);
		Columns columns = new Columns();
		BaseColumn itemNo = new BaseColumn();
		itemNo.setId("itemNo");
		columns.appendChild(itemNo);
		grid.appendChild(columns);
		return grid;
	}
}

/*
 * Stores an item with status "inProgress", runs the "itemView" search view for its item number,
 * and checks that the status cell shows the label "In Progress" rather than the raw code. The
 * store is managed by the keptStore rule from TestDocuments.
 */
package com.core.cbx.catalog;

import static com.core.cbx.TestDocuments.keptStore;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.grid.BaseRow;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

/**
 * The item search view shows an item's status by its label (ItemStatusCellRenderer on the
 * view's status column).
 */
public class ItemStatusCellRendererTest {

	@Rule
	public final ExternalResource store = keptStore();

	@Test
	public void itemViewShowsStatusLabel() throws Exception {
		DynamicEntity item = DynamicEntityModel.createDynamicEntity("Item");
		item.put("itemNo", "IT-J80");
		item.put("status", "inProgress");
		DynamicEntityModel.saveEntity(item);

		ViewGrid view = new ViewGrid();
		view.setId("itemView");
		view.setViewName("itemView");
		view.init();
		view.search("IT-J80");

		SearchViewGrid grid = view.getSearchGrid();
		// The status column is found by its position among the columns, so the test does not
		// depend on the view's column order.
		int column = grid.getColumns().getChildren().indexOf(grid.getColumns().getFellow("status"));
		BaseRow row = (BaseRow) grid.getRows().getFirstChild();
		Component cell = row.getChildren().get(column);
		assertEquals("In Progress", ((Label) cell.getFirstChild()).getValue());
	}
}

/*
 * Runs PopChangeCodelistTypeOkAction twice on a code list book form and its Change Type popup,
 * both built by hand under one MainWin. The form grid starts with seqNo, code and name columns,
 * and composing it with the book adds the type's description column. The popup's typeId combobox
 * holds one item whose value is a DataListType, and its composer gets the form composer as
 * parentComposer, which links the popup to the book and grid. Both runs share one context map that
 * hands the popup composer to the action.
 */
package com.core.cbx.ui.zk.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;

import com.core.cbx.codelist.form.CodelistComposer;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.popup.PopChangeCodelistTypeComposer;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.CbxCombobox;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.util.MessageUtil;

/**
 * A code list book's form (codelist.zul) shows a column per enabled field of its data list
 * type (shipped type DLT_CODELIST: "description"); the Change Type popup (popChangeCodelistType.zul)
 * refuses OK with no type chosen, and with the lookup-list type DLT_LOOKUP_CCY chosen stores it in
 * the book, marks the rows deleted and rebuilds the columns.
 */
public class PopChangeCodelistTypeOkActionTest {

	@Test
	public void changeTypeStoresTypeClearsRowsAndRebuildsColumns() throws Exception {
		MainWin mainWin = new MainWin();
		final DynamicEntity book = new DynamicEntityImp("CodelistBook", 1);
		book.put("typeId", "DLT_CODELIST");
		// The book holds one row, code A, which the type change is expected to mark deleted.
		DynamicEntity row = new DynamicEntityImp("Codelist", 1);
		row.put("code", "A");
		List<DynamicEntity> rows = new ArrayList<DynamicEntity>();
		rows.add(row);
		book.put("codelists", rows);

		Div form = new Div();
		form.appendChild(label("type"));
		CbxFormGrid grid = new CbxFormGrid();
		grid.setId("codelists");
		Columns columns = new Columns();
		for (String id : new String[] {"seqNo", "code", "name"}) {
			BaseColumn col = new BaseColumn();
			col.setId(id);
			columns.appendChild(col);
		}
		grid.appendChild(columns);
		form.appendChild(grid);
		// The form joins the main panel before it is composed and rendered.
		form.setParent(mainWin.getMainPanel());
		final CodelistComposer formComposer = new CodelistComposer() {
			{
				arg.put("doc", book);
			}
		};
		formComposer.doAfterCompose(form);
		mainWin.renderForm(form);
		// Only three columns were declared, so description comes from the book's DLT_CODELIST
		// type.
		assertNotNull(grid.getColumns().getFellowIfAny("description"));

		PopupCustomWin popup = new PopupCustomWin();
		CbxCombobox typeId = new CbxCombobox();
		typeId.setId("typeId");
		popup.appendChild(typeId);
		DynamicEntity lookupType = new DynamicEntityImp("DataListType", 1);
		lookupType.put("id", "DLT_LOOKUP_CCY");
		// The type's id and entityVersion are set as plain fields of the entity.
		lookupType.put("entityVersion", Long.valueOf(1));
		Comboitem item = new Comboitem("Exchange rate");
		item.setValue(lookupType);
		item.setParent(typeId);
		popup.setParent(mainWin);
		PopChangeCodelistTypeComposer popupComposer = new PopChangeCodelistTypeComposer() {
			{
				arg.put("parentComposer", formComposer);
			}
		};
		popupComposer.doAfterCompose(popup);
		Map<String, Object> ctx = new HashMap<String, Object>();
		// The action finds the popup composer in the context under $composer.
		ctx.put("$composer", popupComposer);

		new PopChangeCodelistTypeOkAction().execute(ctx);
		// Nothing is selected yet, so the first run is refused and changes nothing.
		assertTrue(MessageUtil.getLastMessage().contains("Mandatory field is missing"));
		assertEquals("DLT_CODELIST", book.getString("typeId"));
		assertNotNull(popup.getParent());

		typeId.setSelectedItem(item);
		// The same map is reused, so the result key is cleared before the second run.
		ctx.remove(AbstractChangeDataTypeOkAction.V_RESULT_KEY);
		new PopChangeCodelistTypeOkAction().execute(ctx);
		assertEquals("DLT_LOOKUP_CCY", book.getString("typeId"));
		// The book's type takes the chosen item's label.
		assertEquals("Exchange rate", book.getString("type"));
		assertTrue(row.isDeletedEntity());
		Component cols = grid.getColumns();
		assertNull(cols.getFellowIfAny("description"));
		assertNotNull(cols.getFellowIfAny("custDecimal1"));
		// After the rebuild, the last column is disabled and the first holds a tick Checkbox.
		assertEquals("disabled", cols.getLastChild().getId());
		assertTrue("tick column", cols.getFirstChild().getFirstChild() instanceof Checkbox);
		assertNull(popup.getParent());
	}

	private static Label label(String id) {
		Label label = new Label();
		label.setId(id);
		return label;
	}
}

/*
 * Checks that composing a read-only notification profile form removes the row that follows the BCC
 * row and leaves the other rows in place. The test builds a grid of three rows: a BCC row with the
 * bccEmail textbox inside a cell, a hint row, and a subject row. It passes the profile and a
 * read-only FormDef through the composer's arg, runs doAfterCompose, and then inspects the rows.
 */
package com.core.cbx.notificationprofile.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Div;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;
import org.zkoss.zul.Textbox;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.schema.FormDef;

/**
 * A notification profile's form (notificationProfile.zul: the BCC field in a cell of its row,
 * the address hint in the next row) shown read-only loses the hint row, and only it.
 */
public class NotificationProfileComposerReadonlyTest {

	@Test
	public void readonlyFormDropsTheRowAfterBcc() throws Exception {
		final DynamicEntity profile = new DynamicEntityImp("NotificationProfile", 1);
		profile.put("bccEmail", "audit@buyer.local");
		final FormDef formDef = new FormDef("notificationProfile", "1");
		// The read-only flag on the FormDef is the condition this test exercises.
		formDef.setReadonly(true);
		Div form = new Div();
		Grid grid = new Grid();
		Rows rows = new Rows();
		grid.appendChild(rows);
		form.appendChild(grid);
		Row bccRow = new Row();
		bccRow.appendChild(new Label("BCC"));
		// The textbox sits inside a Cell, so the BCC row is its grandparent rather than its direct
		// parent.
		Cell cell = new Cell();
		Textbox bcc = new Textbox();
		bcc.setId("bccEmail");
		cell.appendChild(bcc);
		bccRow.appendChild(cell);
		rows.appendChild(bccRow);
		Row hintRow = new Row();
		hintRow.appendChild(new Label("Separate several addresses with a semicolon (;)."));
		rows.appendChild(hintRow);
		Row subjectRow = new Row();
		subjectRow.appendChild(new Label("Subject"));
		rows.appendChild(subjectRow);
		NotificationProfileComposer composer = new NotificationProfileComposer() {
			{
				arg.put("doc", profile);
				arg.put("formConf", formDef);
			}
		};
		composer.doAfterCompose(form);

		// Three checks pin the removal down: the hint row is detached, two rows remain, and the
		// subject row now directly follows the BCC row, so no other row was removed or reordered.
		assertNull(hintRow.getParent());
		assertEquals(2, rows.getChildren().size());
		assertEquals(subjectRow, bccRow.getNextSibling());
	}
}

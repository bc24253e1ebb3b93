/*
 * Tests DataListTypeComposer on a form with an "applyToEntity" radio group and a
 * "dataListTypeItems" grid. In the first test, a check event on the second radio must fill the new
 * type's item collection from the code list custom fields. In the second test, a stored type whose
 * choice is "1" is loaded through LoadDoc, and the loaded document must already carry rows built
 * from an AprvProfile custom field definition stored in the user's domain.
 */
package com.core.cbx.datalisttype.form;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zkoss.zk.ui.event.CheckEvent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;
import org.zkoss.zul.Radio;
import org.zkoss.zul.Radiogroup;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;

/**
 * On a new data list type's form (dataListType.zul), choosing "Code list" in the radio group
 * "applyToEntity" adds a row per custom field of code list rows (shipped CustomFieldDef
 * CFD_CODELIST: description, custText1, custDecimal1), not enabled and not mandatory; loading a
 * type adds the rows of the same entity as its choice on the form.
 */
public class DataListTypeComposerApplyToTest {

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Test
	public void applyToCodelistAddsRowsForItsCustomFields() throws Exception {
		MainWin mainWin = new MainWin();
		NewDoc newDoc = new NewDoc("DataListType");
		ActionDispatcher.execute(newDoc);
		final DynamicEntity type = newDoc.getDoc();
		Div form = new Div();
		Radiogroup applyTo = new Radiogroup();
		applyTo.setId("applyToEntity");
		// The radios carry the values 1 to 4 in order, so index 1 below is the value "2".
		for (String value : new String[] {"1", "2", "3", "4"}) {
			Radio radio = new Radio(value);
			radio.setValue(value);
			applyTo.appendChild(radio);
		}
		form.appendChild(applyTo);
		CbxFormGrid items = new CbxFormGrid();
		items.setId("dataListTypeItems");
		// The grid only needs an empty Columns to be composed; the test checks the document's
		// collection, not the rendered rows.
		items.appendChild(new Columns());
		form.appendChild(items);
		form.setParent(mainWin.getMainPanel());
		DataListTypeComposer composer = new DataListTypeComposer() {
			{
				arg.put("doc", type);
			}
		};
		composer.doAfterCompose(form);

		// The radio is selected first, and then every ON_CHECK listener of the group is called
		// directly with a check event for that radio.
		applyTo.setSelectedIndex(1);
		CheckEvent check = new CheckEvent(Events.ON_CHECK, applyTo.getItemAtIndex(1), true);
		for (EventListener listener : applyTo.getEventListeners(Events.ON_CHECK)) {
			((EventListener<Event>) listener).onEvent(check);
		}

		List<DynamicEntity> rows = new ArrayList<DynamicEntity>(type.getEntityCollection("dataListTypeItems"));
		// Expected rows: description, custText1 and custDecimal1 in that order, so the third row
		// is the number field.
		assertEquals(3, rows.size());
		assertEquals("description", rows.get(0).getString("fieldId"));
		assertEquals("Number", rows.get(2).getString("fieldType"));
		// TRUE is the default, so a false result means the flag was actually stored as false, not
		// left unset.
		assertFalse(rows.get(0).getBoolean("enabled", Boolean.TRUE));
		assertFalse(rows.get(0).getBoolean("mandatory", Boolean.TRUE));
	}

	@Test
	public void loadingTheFirstChoiceAddsTheRowsOfTheFormsEntity() throws Exception {
		new MainWin();
		// Stores a definition with one field, custText9, for AprvProfile in the current user's
		// domain.
		stored("CustomFieldDef", "domainId", AuthenticationUtil.getUserCurrentDomainId(), "entityName", "AprvProfile",
				"customFields", list(row("CustomField", "lineNo", Long.valueOf(1), "fieldId", "custText9", "fieldType", "Text")));
		DynamicEntity type = stored("DataListType", "name", "Approval fields", "applyToEntity", "1");
		LoadDoc load = new LoadDoc(type.getId(), 1, "dataListType");

		ActionDispatcher.execute(load);

		// The first row loaded is the AprvProfile field, showing that choice "1" gives rows of
		// that entity on load as well.
		DynamicEntity row = load.getDoc().getEntityCollection("dataListTypeItems").iterator().next();
		assertEquals("custText9", row.getString("fieldId"));
	}
}

/*
 * Checks the VQ composer's reactions to the vendor choice and other field events on component
 * trees built by hand. Each test creates a new Vq, composes it with VqComposer over a Div placed
 * in the main window's panel, then posts ZK events through CbxEvents.post and reads the composer's
 * datasource. The first test covers the factory, the inherited vendor fields, the Open Costing
 * checkbox and the spec mark. The second first edits a vendor through a plain BaseFormComposer
 * with a contacts grid, saves it, and then expects a new quotation choosing that vendor to take on
 * its "Default for Quote" contact.
 */
package com.core.cbx.vq.form;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Decimalbox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.cul.grid.renderer.CodelistSelectionsCellRenderer;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * On the VQ form (as vq.zul builds it), choosing the vendor fills its one latest active
 * factory and inherits the vendor's data (vqSelectVendor); "Open Costing" disables the unit cost;
 * the spec mark is hidden while the quotation has no spec; the vendor's "Default for Quote" contact
 * becomes the quotation's contact.
 */
public class VqComposerVendorTest {

	@Test
	public void choosingTheVendorFillsItsFactoryAndTerms() throws Exception {
		MainWin mainWin = new MainWin();
		// Both factories are active but only this one is latest; the test expects it, not F-OLD,
		// in the factory box.
		DynamicEntity fact = stored("Fact", "factCode", "F-VQ", "isLatest", Boolean.TRUE, "docStatus", "active");
		DynamicEntity oldFact = stored("Fact", "factCode", "F-OLD", "isLatest", Boolean.FALSE, "docStatus", "active");
		List<DynamicEntity> facts = new ArrayList<DynamicEntity>();
		facts.add(row("VendorFact", "factId", fact));
		facts.add(row("VendorFact", "factId", oldFact));
		DynamicEntity vendor = stored("Vendor", "vendorCode", "V-VQ", "businessName", "Quoting Vendor", "paymentTerm", "30 days",
				"facts", facts);
		// A new, unsaved quotation; setNewEnity marks it new before the composer sees it.
		final DynamicEntity vq = DynamicEntityModel.createDynamicEntity("Vq");
		vq.setNewEnity();

		Div form = new Div();
		Selectionbox vendorBox = selectionbox(form, "vendorId");
		Selectionbox factoryBox = selectionbox(form, "factoryId");
		Checkbox openCosting = new Checkbox();
		openCosting.setId("openCosting");
		form.appendChild(openCosting);
		Decimalbox unitCost = new Decimalbox();
		unitCost.setId("unitCost");
		form.appendChild(unitCost);
		Label specMark = new Label("(spec required)");
		specMark.setId("reqSpecIcon");
		form.appendChild(specMark);
		// The form is parented to the main panel before composing, as the composer runs inside a
		// rendered main window.
		form.setParent(mainWin.getMainPanel());
		VqComposer composer = new VqComposer() {
			{
				arg.put("doc", vq);
				arg.put("module", "vq");
			}
		};
		composer.doAfterCompose(form);
		mainWin.renderForm(form);
		// The quotation has no spec yet, so the mark is expected to be hidden right after
		// composing.
		assertFalse(specMark.isVisible());

		vendorBox.setValues(vendor);
		// The box value is set first, and the event also carries the vendor as its data.
		CbxEvents.post(new Event(Events.ON_CHANGE, vendorBox, vendor));

		// Compared by id, since the box may hold a different object for the same factory.
		assertEquals(fact.getId(), ((DynamicEntity) factoryBox.getValues()).getId());
		DynamicEntity doc = (DynamicEntity) composer.getDatasource();
		assertEquals("V-VQ", doc.getString("vendorCode"));
		assertEquals("30 days", doc.getString("paymentTerm"));

		openCosting.setChecked(true);
		// A click after checking, so the listener sees the box already checked.
		CbxEvents.post(new Event(Events.ON_CLICK, openCosting));
		assertTrue(unitCost.isDisabled());
	}

	/**
	 * A vendor contact typed "Default for Quote" on the vendor form's contacts grid (as vendor.zul
	 * builds it) becomes the contact of a quotation choosing the vendor.
	 */
	@Test
	public void vendorsDefaultForQuoteContactIsTheQuotationsContact() throws Exception {
		MainWin mainWin = new MainWin();
		// One contact with no type yet; the type is set through the grid below.
		final DynamicEntity vendor = DynamicEntityModel.createDynamicEntity("Vendor");
		vendor.put("contacts", list(row("VendorContact", "firstName", "Ann", "lastName", "Lee", "email", "ann@v.test",
				"telNo", "555-1")));
		Div vendorForm = new Div();
		CbxFormGrid contacts = new CbxFormGrid();
		contacts.setId("contacts");
		contacts.appendChild(new Columns());
		BaseColumn type = new BaseColumn();
		type.setId("contactTypeId");
		type.setData("CONTACT_TYPE");
		// The renderer shows the CONTACT_TYPE codelist as checkboxes in the cell, which the loop
		// below finds by label.
		type.setRenderer(CodelistSelectionsCellRenderer.class.getName());
		contacts.getColumns().appendChild(type);
		vendorForm.appendChild(contacts);
		vendorForm.setParent(mainWin.getMainPanel());
		new BaseFormComposer() {
			{
				arg.put("doc", vendor);
			}
		}.doAfterCompose(vendorForm);
		contacts.loadRows();
		// Only the first row, the one contact, is searched, and only the checkbox labelled
		// "Default for Quote" is checked and posted.
		for (Component box : contacts.getRows().getFirstChild().queryAll("checkbox")) {
			if ("Default for Quote".equals(((Checkbox) box).getLabel())) {
				((Checkbox) box).setChecked(true);
				CbxEvents.post(new Event(Events.ON_CHECK, box));
			}
		}
		// Saved so the quotation's vendor choice can read the contact and its type.
		DynamicEntityModel.saveEntity(vendor);

		final DynamicEntity vq = DynamicEntityModel.createDynamicEntity("Vq");
		vq.setNewEnity();
		Div form = new Div();
		Selectionbox vendorBox = selectionbox(form, "vendorId");
		form.setParent(mainWin.getMainPanel());
		VqComposer composer = new VqComposer() {
			{
				arg.put("doc", vq);
			}
		};
		composer.doAfterCompose(form);
		mainWin.renderForm(form);
		// Unlike the first test, the box value is not set; the vendor travels only as the event's
		// data.
		CbxEvents.post(new Event(Events.ON_CHANGE, vendorBox, vendor));

		// First and last name joined with a space: "Ann" + "Lee" gives "Ann Lee".
		assertEquals("Ann Lee", composer.getDatasource().get("contactName"));
		assertEquals("ann@v.test", composer.getDatasource().get("contactEmail"));
		assertEquals("555-1", composer.getDatasource().get("contactTelNo"));
	}

	private static Selectionbox selectionbox(Div form, String id) {
		// Adds an id'd Selectionbox to the form; the composer finds its fields by these ids.
		Selectionbox box = new Selectionbox();
		box.setId(id);
		form.appendChild(box);
		return box;
	}
}

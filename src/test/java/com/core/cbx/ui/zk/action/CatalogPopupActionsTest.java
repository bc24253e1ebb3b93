/*
 * Tests several OK actions against forms and popups built as their views build them. The form
 * helper puts a view under the main panel, sets the composer's arg to the document, composes it,
 * and renders it. The popup helper opens a popup window over the main window with an initialized
 * view grid and selects the record with the given id. The context helper composes a popup composer
 * on that window and returns the map, with the composer under $composer, that each action's
 * execute receives. The order matters because the popup is composed after the form exists, so each
 * test builds the form first, then the popup, then runs the action.
 */
package com.core.cbx.ui.zk.action;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Auxhead;
import org.zkoss.zul.Auxheader;
import org.zkoss.zul.Button;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;
import org.zkoss.zul.ListModel;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.PopupApplySpecTmpl;
import com.core.cbx.brief.form.BriefComposer;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.offersheet.form.OffersheetComposer;
import com.core.cbx.ui.popup.PopupRfqVendorAddContactComposer;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.CbxCombobox;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

/**
 * The OK actions of the spec, brief, RFQ, offer sheet and vendor popups
 * and the offer sheet's row copy: a spec takes a template's requirement rows only (not its
 * sample size), or a filled row for each of its detail rows; a brief takes its item, the item's responsible parties and
 * its default spec as the only applied specification; a copied offer sheet row gets the next lot;
 * the RFQ contacts popup lists only the row's vendor's contacts. On forms and popups built as
 * their views build them: the form in the main panel, the popup window with its view grid, the OK
 * action run on the popup's composer.
 */
public class CatalogPopupActionsTest {

	/**
	 * JUnit creates a new test instance for each test method, so each test gets its own main
	 * window.
	 */
	private final MainWin mainWin = new MainWin();

	@Test
	public void specTemplatesAddTheirRequirements() throws Exception {
		// The template's sample size is 2 and the spec's is 3. The spec still holding 3 afterwards
		// shows that only the requirement rows were taken.
		DynamicEntity template = stored("SpecTemplate", "specTemplateName", "Care labels", "sampleSize", "2", "specRequirements",
				list(row("SpecRequirement", "description", "Care label"), row("SpecRequirement", "description", "Size label")));
		DynamicEntity spec = DynamicEntityModel.createDynamicEntity("Spec");
		spec.put("sampleSize", "3");
		form(new BaseFormComposer(), spec, new Div());
		PopupCustomWin win = popup("specTmplViewGrid", "specTmplViewGrid", template.getId());

		// The action finds its popup composer in the context under $composer.
		new PopupApplySpecTmplAction().execute(context(new BasePopupComposer(), win));

		assertEquals(2, spec.getEntityCollection("specRequirements").size());
		assertEquals("3", spec.getString("sampleSize"));
		// A null parent means the popup window was detached, that is, closed.
		assertNull(win.getParent());
	}

	@Test
	public void appliedTemplateDetailsFillTheNewRequirementRows() throws Exception {
		DynamicEntity template = stored("SpecTemplate", "specTemplateName", "Care labels");
		// The detail is stored on its own and linked to the template by parentId, not held in a
		// collection on the template.
		stored("SpecTemplateDetail", "parentId", template.getId(), "requirementType", "Label", "description", "Care label");
		DynamicEntity spec = DynamicEntityModel.createDynamicEntity("Spec");
		// This route runs through the dispatcher with the template in the action context's popup
		// entity list, and its rows land in the specRequirement collection.
		PopupApplySpecTmpl apply = new PopupApplySpecTmpl(spec);
		apply.getPopupEntityList().add(template);

		ActionDispatcher.execute(apply);

		DynamicEntity requirement = spec.getEntityCollection("specRequirement").iterator().next();
		assertEquals("Label", requirement.getString("requirementType"));
		assertEquals("Care label", requirement.getString("description"));
	}

	@Test
	public void chosenItemIsInheritedIntoTheBrief() throws Exception {
		DynamicEntity defaultSpec = stored("Spec", "specNo", "SP-DEF");
		DynamicEntity item = stored("Item", "itemNo", "I-BRIEF", "itemDesc", "Polo", "defaultSpec", defaultSpec,
				"planner", stored("User", "userName", "Item planner"));
		DynamicEntity brief = DynamicEntityModel.createDynamicEntity("Brief");
		// The brief starts with a buyer and the spec SP-OLD, and both are expected to change.
		brief.put("buyer", row("User", "userName", "Old buyer"));
		brief.put("specId", stored("Spec", "specNo", "SP-OLD"));
		Div view = new Div();
		CbxCombobox appliedSpec = new CbxCombobox();
		appliedSpec.setId("appliedSpecification");
		view.appendChild(appliedSpec);
		BaseFormComposer briefForm = form(new BaseFormComposer(), brief, view);
		PopupCustomWin win = popup("popupItemViewGrid", "popupItemListView", item.getId());
		Map<String, Object> ctx = context(new BasePopupComposer(), win);
		// The chosen item is also passed to the action as selectedData.
		ctx.put("selectedData", item);

		new PopupAddItemAction().execute(ctx);

		// After the action, the buyer is cleared, the item's planner is copied, the item becomes
		// itemId, the item's default spec replaces SP-OLD, and the spec dropdown store holds one
		// entry.
		assertNull(brief.get("buyer"));
		assertEquals("Item planner", brief.getEntity("planner").getString("userName"));
		assertEquals(item.getId(), brief.getEntity("itemId").getId());
		assertEquals(defaultSpec.getId(), brief.getEntity("specId").getId());
		assertEquals(1, ((List<?>) briefForm.getDropdownStores().get("spec")).size());
		assertNull(win.getParent());
	}

	@Test
	public void chosenContactsEmailsAreAddedToTheRfqVendorRow() throws Exception {
		DynamicEntity vendor = stored("Vendor", "vendorCode", "V-RFQ-C", "contacts",
				list(row("VendorContact", "firstName", "Ann", "email", "ann@v.local"),
						row("VendorContact", "firstName", "Bob", "email", "bob@v.local")));
		// This second vendor's contact must not show in the popup, which lists the row's vendor
		// only.
		stored("Vendor", "vendorCode", "V-OTHER", "contacts", list(row("VendorContact", "email", "x@o.local")));
		DynamicEntity rfqVendor = row("RfqVendor", "vendorId", vendor, "email", "sales@v.local");
		DynamicEntity rfq = DynamicEntityModel.createDynamicEntity("Rfq");
		rfq.put("rfqVendor", list(rfqVendor));
		form(new BaseFormComposer(), rfq, new Div());
		PopupCustomWin win = new PopupCustomWin();
		win.setParent(mainWin);
		ViewGrid viewGrid = new ViewGrid();
		viewGrid.setId("popupRfqVendorAddContactGrid");
		viewGrid.setViewName("popupRfqVendorAddContactGrid");
		win.appendChild(viewGrid);
		PopupRfqVendorAddContactComposer composer = new PopupRfqVendorAddContactComposer();
		Map<String, Object> arg = new HashMap<String, Object>();
		arg.put("rowData", rfqVendor);
		// The contacts composer gets the RFQ vendor row through its arg as rowData.
		setArg(composer, arg);
		Map<String, Object> ctx = context(composer, win);
		// Two contacts, Ann and Bob of the row's vendor; the second is selected, and the result
		// shows that it is Bob's.
		ListModel<?> contacts = viewGrid.getSearchGrid().getModel();
		assertEquals(2, contacts.getSize());
		viewGrid.getSearchGrid().setSelected(contacts.getElementAt(1), true);

		new PopupRfqVendorAddContactOkAction().execute(ctx);

		// The chosen address is appended to the row's existing email, separated by a semicolon.
		assertEquals("sales@v.local;bob@v.local", rfqVendor.get("email"));
	}

	@Test
	public void offerSheetTakesTheChosenCustomerAndCopiesRows() throws Exception {
		DynamicEntity cust = stored("Cust", "custCode", "C-OS", "custName", "Offer Customer");
		DynamicEntity item = stored("Item", "itemNo", "I-OS");
		DynamicEntity os = DynamicEntityModel.createDynamicEntity("Offersheet");
		// The existing row holds lot 1, so a copy of it is expected to get lot 2.
		os.put("osItem", list(row("OsItem", "itemId", item, "itemNo", "I-OS", "lotNo", Long.valueOf(1))));
		Div view = new Div();
		CbxFormGrid osItem = new CbxFormGrid();
		osItem.setId("osItem");
		Columns columns = new Columns();
		BaseColumn itemNo = new BaseColumn();
		itemNo.setId("itemNo");
		columns.appendChild(itemNo);
		osItem.appendChild(columns);
		// The copy button sits in an auxheader of the grid and serves as the source component of
		// the copy UI action.
		Auxhead auxhead = new Auxhead();
		Auxheader auxheader = new Auxheader();
		Button copy = new Button("Copy");
		auxheader.appendChild(copy);
		auxhead.appendChild(auxheader);
		osItem.appendChild(auxhead);
		view.appendChild(osItem);
		form(new OffersheetComposer(), os, view);
		PopupCustomWin win = popup("lookupOsCusts", "lookupCusts", cust.getId());
		Map<String, Object> ctx = context(new BasePopupComposer(), win);
		ctx.put("selectedData", cust);

		new OsSelectCustOkAction().execute(ctx);
		assertEquals(cust.getId(), os.getEntity("custId").getId());

		osItem.loadRows();
		osItem.setSelected(osItem.getModel().getElementAt(0), true);
		// Runs OsCopyItemAction by name from the main window with the copy button as source,
		// acting on the selected first row.
		mainWin.doUiAction("OsCopyItemAction", copy, null);

		List<DynamicEntity> rows = new ArrayList<DynamicEntity>(os.getEntityCollection("osItem"));
		assertEquals(2, rows.size());
		assertEquals("I-OS", rows.get(1).get("itemNo"));
		assertEquals(Long.valueOf(2), rows.get(1).getLong("lotNo"));
	}

	@Test
	public void offerSheetAddsTheChosenItemsWithLotNumbers() throws Exception {
		DynamicEntity item = stored("Item", "itemNo", "I-OS-ADD", "itemDesc", "Scarf");
		DynamicEntity os = DynamicEntityModel.createDynamicEntity("Offersheet");
		// With no existing rows, the first item added is expected to get lot 1.
		os.put("osItem", new ArrayList<DynamicEntity>());
		form(new BaseFormComposer(), os, new Div());
		PopupCustomWin win = popup("popupSelectOsItemViewGrid", "popupSelectOsItemViewGrid", item.getId());

		new PopupOsSelectItemOkAction().execute(context(new BasePopupComposer(), win));

		DynamicEntity added = os.getEntityCollection("osItem").iterator().next();
		assertEquals("I-OS-ADD", added.get("itemNo"));
		assertEquals(Long.valueOf(1), added.getLong("lotNo"));
	}

	@Test
	public void chosenCustomersBecomeVendorCustomerRows() throws Exception {
		DynamicEntity cust = stored("Cust", "custCode", "C-VEN", "custName", "Vendor's Customer");
		DynamicEntity vendor = DynamicEntityModel.createDynamicEntity("Vendor");
		form(new BaseFormComposer(), vendor, new Div());
		PopupCustomWin win = popup("lookupCusts", "lookupCusts", cust.getId());

		new LookupCustsOkAction().execute(context(new BasePopupComposer(), win));

		// Each chosen customer becomes a row in the vendor's custs collection that refers to that
		// customer through custId.
		DynamicEntity vendorCust = vendor.getEntityCollection("custs").iterator().next();
		assertEquals(cust.getId(), vendorCust.getEntity("custId").getId());
		assertNull(win.getParent());
	}

	/** The form of a document in the main panel, with its composer. */
	private <T extends BaseFormComposer> T form(T composer, DynamicEntity doc, Div view) throws Exception {
		// Attaches the view under the main panel before composing it, then renders it once the
		// composer has run.
		view.setParent(mainWin.getMainPanel());
		Map<String, Object> arg = new HashMap<String, Object>();
		arg.put("doc", doc);
		setArg(composer, arg);
		composer.doAfterCompose(view);
		mainWin.renderForm(view);
		return composer;
	}

	/** A popup window over the form with a view grid, the record of that id selected in it. */
	private PopupCustomWin popup(String viewGridId, String viewName, String selectedId) {
		// Selects every row whose id matches, so an id that appears twice selects both rows, and
		// an id that is not found leaves nothing selected.
		PopupCustomWin win = new PopupCustomWin();
		win.setParent(mainWin);
		ViewGrid viewGrid = new ViewGrid();
		viewGrid.setId(viewGridId);
		viewGrid.setViewName(viewName);
		win.appendChild(viewGrid);
		viewGrid.init();
		ListModel<?> model = viewGrid.getSearchGrid().getModel();
		for (int i = 0; i < model.getSize(); i++) {
			if (selectedId.equals(((DynamicEntity) model.getElementAt(i)).getId())) {
				viewGrid.getSearchGrid().setSelected(model.getElementAt(i), true);
			}
		}
		return win;
	}

	/** Composes the popup (its parent: the form in the main panel) and gives the OK action's context. */
	private Map<String, Object> context(BasePopupComposer composer, Component win) throws Exception {
		// Composes the popup composer on the window, then puts it in a fresh context map under
		// $composer.
		composer.doAfterCompose(win);
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("$composer", composer);
		return ctx;
	}

	/** The arguments a view is created with. */
	private static void setArg(com.core.cbx.ui.zk.composer.GenericComposer composer, Map<String, Object> arg) throws Exception {
		// Sets GenericComposer's declared field arg by reflection, replacing whatever map the
		// composer held with the given one.
		java.lang.reflect.Field field = com.core.cbx.ui.zk.composer.GenericComposer.class.getDeclaredField("arg");
		field.setAccessible(true);
		field.set(composer, arg);
	}

	@Test
	public void briefShowsItsSpecUntilAnItemWithoutSpecIsChosen() throws Exception {
		DynamicEntity spec = stored("Spec", "specNo", "SP-BRIEF");
		DynamicEntity item = stored("Item", "itemNo", "I-NO-SPEC");
		DynamicEntity brief = stored("Brief", "briefNo", "BR-SPEC", "specId", spec);
		Div view = new Div();
		CbxCombobox appliedSpec = new CbxCombobox();
		appliedSpec.setId("appliedSpecification");
		view.appendChild(appliedSpec);
		BriefComposer briefForm = form(new BriefComposer(), brief, view);
		// Composing the brief fills the spec store, with the brief's own spec as its first entry.
		assertEquals(spec.getId(), ((DynamicEntity) ((List<?>) briefForm.getDropdownStores().get("spec")).get(0)).getId());
		// the text the binding shows for the brief's spec
		appliedSpec.setValue("SP-BRIEF");
		PopupCustomWin win = popup("popupItemViewGrid", "popupItemListView", item.getId());
		Map<String, Object> ctx = context(new BasePopupComposer(), win);
		ctx.put("selectedData", item);

		new PopupAddItemAction().execute(ctx);

		// Choosing an item that has no default spec clears the brief's specId and empties the text
		// of the applied specification box.
		assertNull(brief.get("specId"));
		assertEquals("", appliedSpec.getValue());
	}
}

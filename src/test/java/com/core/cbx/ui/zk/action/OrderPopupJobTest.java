/*
 * Runs the OK and Update actions of the order and invoice popups against forms holding MPO, CPO,
 * customer invoice and vendor invoice documents. Each test stores its source documents and
 * composes a form through form(), either directly or via mpoForm, custInvForm or viForm. ok() then
 * puts a view grid and an OK button in a popup under the shared MainWin, composes the popup, fills
 * the grid, ticks the rows whose ids are given and runs the named action, expecting the popup to
 * close. Results are read back from the document's child collections, mostly through only(), which
 * also requires exactly one row.
 */
package com.core.cbx.ui.zk.action;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Button;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;

import com.core.cbx.custinv.form.CustInvComposer;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.mpo.form.MpoComposer;
import com.core.cbx.ui.popup.DocRowViewGrid;
import com.core.cbx.ui.popup.PopCpoShipDtlciComposer;
import com.core.cbx.ui.popup.PopSelectShipmentAdviceItemComposer;
import com.core.cbx.ui.popup.PopVpoShipDtlShipItemComposer;
import com.core.cbx.ui.popup.PopupMpoItemColorSizeComposer;
import com.core.cbx.ui.popup.PopupQuoteCustomerItemNoComposer;
import com.core.cbx.ui.popup.PopupSelectItemComposer;
import com.core.cbx.ui.popup.PopupSelectProjectItemComposer;
import com.core.cbx.ui.popup.QuotedItemViewGrid;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.HclGroup;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.vendorinvoice.form.VendorInvoiceComposer;

/**
 * The OK (or Update) actions of the MPO, CPO, customer and vendor
 * invoice popups, on component trees built as WEB-INF/forms/{mpo,cpo,custInv,vendorInvoice}.zul and
 * their popups/popup*.zul build them, with the rows listed as the popups' view grids list them.
 */
public class OrderPopupJobTest {

	/**
	 * Each test method gets its own MainWin, which hosts the forms and popups and runs the
	 * actions.
	 */
	private final MainWin mainWin = new MainWin();

	@Test
	public void mpoItemsArePricedAndLockTheVendorBox() throws Exception {
		DynamicEntity item = item("I-J22");
		// The quotation costs 10 in USD and is confirmed and active, while the order below is in
		// HKD.
		stored("Vq", "itemId", item, "totalCost", new BigDecimal("10"), "currency", ref("Codelist", "CL_CCY_USD"),
				"status", "confirmedToBuy", "docStatus", "active");
		DynamicEntity mpo = row("Mpo", "currency", ref("Codelist", "CL_CCY_HKD"), "vendor", ref("Vendor", "VENDOR_V001"));
		BaseFormComposer form = mpoForm(mpo);
		Selectionbox vendor = (Selectionbox) form.getView().getFellow("vendor");
		// The vendor box shows the order's vendor before the popup opens, so the later check sees
		// it disabled after the add.
		vendor.setValues(mpo.getEntity("vendor"));
		// The row to tick is picked by the item's customer-row id, which is what the item grid's
		// rows carry.
		ok("PopupAddMpoItemAction", new PopupSelectItemComposer(), form, itemGrid("popupItemViewGrid"), custRowOf(item));

		DynamicEntity line = only(mpo, "mpoItems");
		assertEquals("C-I-J22", line.getString("custItemNo"));
		assertEquals(Long.valueOf(1), line.getLong("lotNo"));
		// Four colour-size rows, from the item's two colours times its two sizes.
		assertEquals(4, line.getEntityCollection("mpoItemCs").size());
		// The expected 78 differs from the quotation's 10 USD on an HKD order; compareTo is used
		// so that the BigDecimal's scale does not matter.
		assertEquals(0, new BigDecimal("78").compareTo(line.getBigDecimal("price")));
		assertTrue(vendor.isDisabled());
	}

	@Test
	public void projectItemsBecomeMpoItemsInTheItemNoStore() throws Exception {
		DynamicEntity project = stored("Project", "projectItems", list(row("ProjectItem", "itemNo", "I-J23", "custItemNo", "P-J23")));
		DynamicEntity mpo = row("Mpo");
		BaseFormComposer form = mpoForm(mpo);
		// The id ticked is that of the stored project's single ProjectItem row.
		ok("PopupMpoSelectProjectItemOkAction", new PopupSelectProjectItemComposer(), form,
				view(new ViewGrid(), "popupSelectProjectItemViewGrid"), project.getEntityCollection("projectItems").iterator().next().getId());

		DynamicEntity line = only(mpo, "mpoItems");
		assertEquals("P-J23", line.getString("custItemNo"));
		// The new MPO line is expected to be the one entry of the itemNo store.
		assertEquals(1, ((List<?>) form.getDropdownStores().get("itemNo")).size());
	}

	@Test
	public void quotedItemsArePricedFromTheirQuotation() throws Exception {
		DynamicEntity item = item("I-J24");
		DynamicEntity vq = stored("Vq", "vqNo", "VQ-J24", "itemId", item, "totalCost", new BigDecimal("6"),
				"status", "confirmedToBuy", "docStatus", "active");
		DynamicEntity mpo = row("Mpo");
		// Set up like itemGrid(), but on a QuotedItemViewGrid, so the row ticked is again the
		// item's customer row.
		QuotedItemViewGrid grid = view(new QuotedItemViewGrid(), "lookupQuoteCustomerItemNos");
		grid.setDocEntity("Item");
		grid.setDocFields("itemId=@, merchandiseHierarchy");
		ok("PopupMpoSelectVqItemOkAction", new PopupQuoteCustomerItemNoComposer(), mpoForm(mpo), grid, custRowOf(item));

		DynamicEntity line = only(mpo, "mpoItems");
		assertEquals("I-J24", line.getString("itemNo"));
		assertEquals("C-I-J24", line.getString("custItemNo"));
		assertEquals(vq.getId(), line.getEntity("quotation").getId());
		// With no currencies on either document, the price is the quotation's totalCost of 6 as it
		// stands.
		assertEquals(0, new BigDecimal("6").compareTo(line.getBigDecimal("price")));
		assertEquals(Long.valueOf(1), line.getLong("lotNo"));
	}

	@Test
	public void updateTotalsTheColourAndItemQuantities() throws Exception {
		// Ordered qty 10, two colours and one size, and no colour-size rows yet.
		DynamicEntity line = row("MpoItem", "qty", new BigDecimal("10"), "mpoItemColors", list(row("MpoItemColor", "specColorId", "RED"), row("MpoItemColor", "specColorId", "BLU")),
				"mpoItemSizes", list(row("MpoItemSize", "specSizeId", "S")), "mpoItemCs", list());
		DynamicEntity mpo = row("Mpo", "mpoItems", list(line));
		// The returned composer is not needed; the call only composes and renders the MPO form in
		// the main window.
		mpoForm(mpo);
		// This popup is built by hand rather than through ok(): its composer takes the line as
		// rowData, and the action starts from an Update button with no view grid.
		PopupCustomWin win = new PopupCustomWin();
		win.setParent(mainWin);
		Button update = new Button("Update");
		win.appendChild(update);
		final DynamicEntity row = line;
		new PopupMpoItemColorSizeComposer() {
			{
				arg.put("rowData", row);
			}
		}.doAfterCompose(win);
		List<DynamicEntity> cs = new ArrayList<DynamicEntity>(line.getEntityCollection("mpoItemCs"));
		// Composing the popup made the colour-size rows: two colours times one size gives 2.
		assertEquals(2, cs.size());
		cs.get(0).put("colorSizeQty", Long.valueOf(3));
		cs.get(1).put("colorSizeQty", Long.valueOf(4));

		mainWin.doUiAction("PopupMpoItemColorSizeUpdateAction", update, null);

		// 3 + 4 = 7 replaces the typed quantity and also becomes the assorted quantity.
		assertEquals(Long.valueOf(7), line.get("qty"));
		assertEquals(Long.valueOf(7), line.get("assortQty"));
		// the typed 10 less the 7 of the colours and sizes
		assertEquals(Long.valueOf(3), line.get("variance"));
		// The first colour, RED, totals 3, the quantity put on the first colour-size row, whose
		// only size is S.
		assertEquals(Long.valueOf(3), line.getEntityCollection("mpoItemColors").iterator().next().get("colorQty"));
	}

	@Test
	public void cpoItemsGetLotAndColourSizeRows() throws Exception {
		DynamicEntity item = item("I-J26");
		DynamicEntity cpo = row("Cpo");
		final DynamicEntity doc = cpo;
		// The CPO form uses the plain BaseFormComposer with a cpoItem grid.
		ok("PopupCpoAddCpoItemHandlerAction", new PopupSelectItemComposer(), form(new BaseFormComposer() {
			{
				arg.put("doc", doc);
			}
		}, "cpoItem"),
				itemGrid("popupItemViewGrid"), custRowOf(item));

		DynamicEntity line = only(cpo, "cpoItem");
		assertEquals("I-J26", line.getString("itemNo"));
		assertEquals("C-I-J26", line.getString("custItemNo"));
		assertEquals(Long.valueOf(1), line.getLong("lotNo"));
		// Again, two colours times two sizes from item().
		assertEquals(4, line.getEntityCollection("cpoItemCs").size());
	}

	@Test
	public void itemsAreAddedToTheInvoices() throws Exception {
		DynamicEntity item = item("I-J31");
		DynamicEntity custInv = row("CustInv");
		// Here the grid's id and view name differ, and the row ticked is the item itself, not a
		// customer row.
		ok("PopupCustInvSelectItemOkAction", new PopupSelectItemComposer(), custInvForm(custInv),
				view(new ViewGrid(), "popupItemViewGrid", "popupItemListView"), item.getId());
		assertEquals(Long.valueOf(1), only(custInv, "custInvItem").getLong("lotNo"));
		assertEquals("I-J31", only(custInv, "custInvItem").getString("itemNo"));

		DynamicEntity invoice = row("VendorInvoice");
		// The same stored item is then added to an empty vendor invoice in the same way.
		ok("PopupAddVendorInvoiceItemAction", new PopupSelectItemComposer(), viForm(invoice),
				view(new ViewGrid(), "popupItemViewGrid", "popupItemListView"), item.getId());
		assertEquals(Long.valueOf(1), only(invoice, "vendorInvoiceShipItems").getLong("lotNo"));
		assertEquals(item.getId(), only(invoice, "vendorInvoiceShipItems").getEntity("item").getId());
	}

	@Test
	public void cpoShipDetailsFillTheInvoiceAndKeepItsCustomer() throws Exception {
		DynamicEntity cust = stored("Cust", "custCode", "C-J32");
		// The stored CPO belongs to cust and has one ship detail: item I-J32, lot 2, qty 5.
		DynamicEntity cpo = stored("Cpo", "cpoNo", "CPO-J32", "custId", cust, "cpoShipDtl",
				list(row("CpoShipDtl", "itemNo", "I-J32", "lotNo", Long.valueOf(2), "qty", new BigDecimal("5"))));
		DynamicEntity custInv = row("CustInv");
		BaseFormComposer form = custInvForm(custInv);
		DocRowViewGrid grid = view(new DocRowViewGrid(), "popCpoShipDtlciGrid");
		grid.setDocEntity("Cpo");
		grid.setDocFields("cpoId=id, cpoNo, custId");
		ok("PopCpoShipDtlciOkAction", new PopCpoShipDtlciComposer(), form, grid,
				cpo.getEntityCollection("cpoShipDtl").iterator().next().getId());

		DynamicEntity line = only(custInv, "custInvItem");
		assertEquals("I-J32", line.getString("itemNo"));
		assertEquals(cpo.getId(), line.getEntity("cpoId").getId());
		assertEquals(cust.getId(), custInv.getEntity("custId").getId());
		// The customer lands both in the document and in the custId selection box.
		assertEquals(cust.getId(), ((DynamicEntity) ((Selectionbox) form.getView().getFellow("custId")).getValues()).getId());

		// the customer the popup filled is kept as after reopening; another one is refused
		CbxEvents.post(new Event(Events.ON_CHANGE, form.getView().getFellow("custId"), stored("Cust", "custCode", "D-J32")));
		assertEquals(CbxUiUtils.getLabel("lbl.message.custInv.infoChangeCust"), MessageUtil.getLastMessage());
		assertEquals(cust.getId(), custInv.getEntity("custId").getId());
	}

	@Test
	public void invoiceQtyIsWhatIsLeftOfTheShippedQty() throws Exception {
		// One VPO ship detail of qty 30, and a shipment advice line that sent 12 of it.
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-J39", "vpoShipDtl", list(row("VpoShipDtl", "itemNo", "I-J39", "qty", new BigDecimal("30"))));
		DynamicEntity shipDtl = vpo.getEntityCollection("vpoShipDtl").iterator().next();
		DynamicEntity advice = stored("ShipmentAdvice", "shipmentAdviceNo", "SA-J40", "vesselOrFlightNo", "VS-J40",
				"shipmentAdviceShipmentItems", list(row("ShipmentAdviceShipmentItem", "vendorPO", vpo,
						"vendorPOShipmentItem", shipDtl, "itemNo", "I-J39", "sentQty", new BigDecimal("12"))));
		DynamicEntity invoice = row("VendorInvoice");
		BaseFormComposer form = viForm(invoice);
		DocRowViewGrid saGrid = view(new DocRowViewGrid(), "popShipAdviceItemViewGrid");
		saGrid.setDocEntity("ShipmentAdvice");
		saGrid.setDocFields("shipmentAdviceId=id, shipmentAdviceNo");
		// The first OK adds a line from the shipment advice line.
		ok("PopupVendorInvSelectShipmentAdviceShipItemOkAction", new PopSelectShipmentAdviceItemComposer(), form, saGrid,
				advice.getEntityCollection("shipmentAdviceShipmentItems").iterator().next().getId());
		DocRowViewGrid vpoGrid = view(new DocRowViewGrid(), "popVpoShipDtlShipItemGrid");
		vpoGrid.setDocEntity("Vpo");
		vpoGrid.setDocFields("vpoId=id, vpoNo, vendorId");
		// The second OK, on the same form, adds a line straight from the VPO ship detail that the
		// advice line refers to.
		ok("PopupVendorInvSelectVendorPOShipmentItemOkAction", new PopVpoShipDtlShipItemComposer(), form, vpoGrid, shipDtl.getId());

		List<DynamicEntity> lines = new ArrayList<DynamicEntity>(invoice.getEntityCollection("vendorInvoiceShipItems"));
		assertEquals(2, lines.size());
		assertEquals("VS-J40", lines.get(0).getString("vesselFlightNo"));
		// The advice line's invoice quantity is the detail's whole 30, not the 12 sent.
		assertEquals(0, new BigDecimal("30").compareTo(lines.get(0).getBigDecimal("invoiceQty")));
		assertEquals(vpo.getId(), lines.get(1).getEntity("vpo").getId());
		// So the second line from the same detail has 30 − 30 = 0 left to invoice.
		assertEquals(0, BigDecimal.ZERO.compareTo(lines.get(1).getBigDecimal("invoiceQty")));
	}

	// ----------------------------------------------------------------- forms and popups

	/**
	 * The popup's view grid (id and view name) and its composer, opened on the form in the main panel;
	 * the rows of the ids selected, then OK.
	 */
	private void ok(String action, BasePopupComposer composer, BaseFormComposer form, ViewGrid grid, String... ids) throws Exception {
		PopupCustomWin win = new PopupCustomWin();
		// The popup hangs under the main window before composing and is expected to have left it
		// once the action is done.
		win.setParent(mainWin);
		win.appendChild(grid);
		Button ok = new Button("OK");
		win.appendChild(ok);
		composer.doAfterCompose(win);
		// init() runs after the composer, and only then is the search grid's model scanned.
		grid.init();
		for (int i = 0; i < grid.getSearchGrid().getModel().getSize(); i++) {
			DynamicEntity record = (DynamicEntity) grid.getSearchGrid().getModel().getElementAt(i);
			// Rows are ticked by id; an id not listed in the model is skipped here and only shows
			// up later as a missing or miscounted row.
			if (Arrays.asList(ids).contains(record.getId())) {
				grid.getSearchGrid().setSelected(record, true);
			}
		}
		// The action starts from the OK button with no context map.
		mainWin.doUiAction(action, ok, null);
		assertNull(win.getParent());
	}

	private static <T extends ViewGrid> T view(T grid, String id, String... viewName) {
		grid.setId(id);
		// With no view name given, the id doubles as the view name.
		grid.setViewName(viewName.length > 0 ? viewName[0] : id);
		return grid;
	}

	/** The item popup of mpo/cpo: the customer items, each with its item. */
	private static DocRowViewGrid itemGrid(String id) {
		DocRowViewGrid grid = view(new DocRowViewGrid(), id);
		grid.setDocEntity("Item");
		// The doc fields name merchandiseHierarchy, the id that form() gives its HclGroup.
		grid.setDocFields("itemId=@, merchandiseHierarchy");
		return grid;
	}

	private BaseFormComposer mpoForm(final DynamicEntity mpo) throws Exception {
		// The MPO form has an item grid and a charge grid.
		return form(new MpoComposer() {
			{
				arg.put("doc", mpo);
			}
		}, "mpoItems", "mpoCharges");
	}

	private BaseFormComposer custInvForm(final DynamicEntity custInv) throws Exception {
		return form(new CustInvComposer() {
			{
				arg.put("doc", custInv);
			}
		}, "custInvItem");
	}

	private BaseFormComposer viForm(final DynamicEntity invoice) throws Exception {
		return form(new VendorInvoiceComposer() {
			{
				arg.put("doc", invoice);
			}
		}, "vendorInvoiceShipItems");
	}

	/** A form: the hierarchy group, the selection boxes and the grids, the composer applied with the document. */
	private BaseFormComposer form(BaseFormComposer composer, String... grids) throws Exception {
		Div view = new Div();
		HclGroup hierarchy = new HclGroup();
		// This id matches the merchandiseHierarchy doc field of the item grids.
		hierarchy.setId("merchandiseHierarchy");
		hierarchy.setHclName("PRODUCT_HIERARCHY");
		view.appendChild(hierarchy);
		// Each form gets all three selection boxes, whichever document it holds.
		for (String id : new String[] { "vendor", "customer", "custId" }) {
			Selectionbox box = new Selectionbox();
			box.setId(id);
			view.appendChild(box);
		}
		for (String id : grids) {
			CbxFormGrid grid = new CbxFormGrid();
			grid.setId(id);
			Columns columns = new Columns();
			BaseColumn itemNo = new BaseColumn();
			itemNo.setId("itemNo");
			columns.appendChild(itemNo);
			grid.appendChild(columns);
			view.appendChild(grid);
		}
		// The tree is complete before the composer runs, and rendering in the main window comes
		// last.
		composer.doAfterCompose(view);
		mainWin.renderForm(view);
		// The composer is returned, not the view; tests reach the view through getView().
		return composer;
	}

	// ----------------------------------------------------------------- documents

	/** An item (made as in the item form) with two colours, two sizes and one customer row. */
	private static DynamicEntity item(String no) throws Exception {
		// Two colours and two sizes give the four colour-size rows that the MPO and CPO tests
		// expect; the customer item no is C- followed by the item no.
		return stored("Item", "itemNo", no, "itemColor", list(row("ItemColor", "specColorId", "RED"), row("ItemColor", "specColorId", "BLU")),
				"itemSize", list(row("ItemSize", "specSizeId", "S"), row("ItemSize", "specSizeId", "M")),
				"itemCust", list(row("ItemCust", "custItemNo", "C-" + no)));
	}

	private static String custRowOf(DynamicEntity item) {
		return item.getEntityCollection("itemCust").iterator().next().getId();
	}

	private static DynamicEntity only(DynamicEntity doc, String collection) {
		// Fails the test unless the collection holds exactly one row, then returns that row.
		assertEquals(1, doc.getEntityCollection(collection).size());
		return doc.getEntityCollection(collection).iterator().next();
	}

	private static DynamicEntity ref(String entityName, String id) throws Exception {
		// Loads the header of a stored entity by its id, as the currency and vendor references
		// above use.
		return DynamicEntityModel.getEntityHeaderById(entityName, id);
	}

	@Test
	public void projectsAreListedInTheirModule() throws Exception {
		// A project is stored, then the project module is opened and its view grid searched for
		// it.
		stored("Project", "projectNo", "PRJ-J23-M", "projectItems", list(row("ProjectItem", "itemNo", "I-J23-M")));
		mainWin.openModule("project");

		ViewGrid projects = (ViewGrid) mainWin.getFellow("projectView");
		boolean listed = false;
		for (int i = 0; i < projects.getSearchGrid().getModel().getSize(); i++) {
			// |= keeps listed true once any row matches, whatever rows follow.
			listed |= "PRJ-J23-M".equals(((DynamicEntity) projects.getSearchGrid().getModel().getElementAt(i)).get("projectNo"));
		}
		assertTrue(listed);
		// ProjectItem rows are expected to belong to the project module as well.
		assertEquals("project", EntityDefManager.getModuleCodeByEntityName("ProjectItem"));
	}
}

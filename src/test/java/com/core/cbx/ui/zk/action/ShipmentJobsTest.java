/*
 * Drives the shipment-related OK actions, the QC template change and Save and Confirm end to end,
 * and checks the rows they add to the open document. Each test stores its source documents first,
 * mostly a VPO from storedVpo, and opens the target form with openForm. It then builds and
 * searches a popup grid with pick and fires the action by name through run, with the popup
 * composer as "$composer". Forms and popups hang off the one MainWin, so actions that look up the
 * parent form or its fellows find them there. Assertions read the form's datasource, or the stored
 * document after a save.
 */
package com.core.cbx.ui.zk.action;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Div;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.qc.form.QcComposer;
import com.core.cbx.shipment.form.ShipmentComposer;
import com.core.cbx.ui.popup.DocRowViewGrid;
import com.core.cbx.ui.popup.PopQcTempItemComposer;
import com.core.cbx.ui.popup.PopShipmentBookingShipmentItemComposer;
import com.core.cbx.ui.popup.PopVpoShipDtlComposer;
import com.core.cbx.ui.popup.PopVpoShipDtlShipItemComposer;
import com.core.cbx.ui.popup.VpoShipDtlViewGrid;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.HclGroup;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * Shipment bookings, shipment advices, shipments, inspect checks and QCs through the UI actions, on forms and popups built as their views build
 * them (WEB-INF/forms/shipmentBooking, shipmentAdvice, shipment, inspectCheck, qc.zul and the
 * popups they open), on VPOs stored as the VPO form saves them: shipment details that name their
 * item and shipment only by numbers.
 */
public class ShipmentJobsTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own window. The
	 * forms and popups of one test share that window, and getFellow looks components up in it.
	 */
	private final MainWin mainWin = new MainWin();

	@Test
	public void bookingTakesTheShipmentDetailsLeftQtyAndColorSizes() throws Exception {
		// Two colours, while the colour/size rows storedVpo writes are always RED 60 and BLUE 40
		// on a detail of 100.
		storedVpo("VPO-J41", vendor("J41"), "RED", "BLUE");
		DynamicEntity booking = DynamicEntityModel.createDynamicEntity("ShipmentBooking");
		BaseFormComposer form = openForm("shipmentBooking", booking, new BaseFormComposer());
		BasePopupComposer popup = new PopVpoShipDtlShipItemComposer();
		// The grid id doubles as the view name, and every row whose search matches VPO-J41 is
		// selected before OK.
		pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlShipItemGrid", "popVpoShipDtlShipItemGrid", "VPO-J41");

		run("PopupShipBookSelectVpoShipDtlOkAction", popup);

		DynamicEntity item = only(form.getDatasource(), "shipmentBookingShipmentItems");
		assertEquals("VPO-J41", item.getString("vpoNo"));
		// compareTo is used because BigDecimal.equals also compares scale, so 100 and 100.00 would
		// differ.
		assertEquals(0, new BigDecimal("100").compareTo(item.getBigDecimal("bookedQty")));
		assertEquals(2, item.getEntityCollection("shipmentBookingItemCS").size());
		// 100 equals both the detail's qty and the RED 60 + BLUE 40 of its colour/size rows.
		assertEquals(Long.valueOf(100), item.get("qty"));

		// a second OK before the save leaves the colour/size rows of the first row as they were
		storedVpo("VPO-TWO", vendor("TWO"), "RED", "BLUE");
		// Each pick builds a new popup window and grid, so the second OK needs a fresh composer
		// too.
		popup = new PopVpoShipDtlShipItemComposer();
		pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlShipItemGrid", "popVpoShipDtlShipItemGrid", "VPO-TWO");
		run("PopupShipBookSelectVpoShipDtlOkAction", popup);
		assertEquals(2, item.getEntityCollection("shipmentBookingItemCS").size());
		assertEquals(Long.valueOf(100), item.get("qty"));
	}

	@Test
	public void adviceTakesTheShipmentDetailsQtyAsSentQty() throws Exception {
		storedVpo("VPO-J42", vendor("J42"), "RED");
		DynamicEntity advice = DynamicEntityModel.createDynamicEntity("ShipmentAdvice");
		BaseFormComposer form = openForm("shipmentAdvice", advice, new BaseFormComposer());
		BasePopupComposer popup = new PopVpoShipDtlShipItemComposer();
		pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlShipItemGrid", "popVpoShipDtlShipItemGrid", "VPO-J42");

		// This is the advice's own action name; the popup composer and grid are the same ones the
		// booking test uses.
		run("PopupShipmentAdviceSelectVendorPOShipmentItemOkAction", popup);

		DynamicEntity item = only(form.getDatasource(), "shipmentAdviceShipmentItems");
		assertEquals("VPO-J42", item.getEntity("vendorPO").getString("vpoNo"));
		assertEquals(0, new BigDecimal("100").compareTo(item.getBigDecimal("sentQty")));
		// The detail lists only RED, and the assertion expects one colour/size row carrying RED's
		// 60.
		assertEquals(Long.valueOf(60), only(item, "shipmentAdviceItemCS").get("colorSizeQty"));
	}

	@Test
	public void adviceTakesTheBookedItems() throws Exception {
		DynamicEntity booking = DynamicEntityModel.createDynamicEntity("ShipmentBooking");
		booking.put("shipmentBookingNo", "SB-J43");
		// The booked item is built in memory with 40 booked and one RED/M row of 40; saving the
		// booking below is what lets the grid find it.
		DynamicEntity bookedItem = row("ShipmentBookingShipmentItem", "itemNo", "I-J43", "bookedQty", Long.valueOf(40));
		bookedItem.put("shipmentBookingItemColors", rows("ShipmentBookingItemColor", "RED"));
		bookedItem.put("shipmentBookingItemSizes", list(row("ShipmentBookingItemSize", "specSizeId", "M")));
		bookedItem.put("shipmentBookingItemCS", list(row("ShipmentBookingItemCS", "specColorId", "RED", "specSizeId", "M",
				"colorSizeQty", Long.valueOf(40))));
		booking.put("shipmentBookingShipmentItems", list(bookedItem));
		DynamicEntityModel.saveEntity(booking);
		DynamicEntity advice = DynamicEntityModel.createDynamicEntity("ShipmentAdvice");
		BaseFormComposer form = openForm("shipmentAdvice", advice, new BaseFormComposer());
		// A DocRowViewGrid here searches ShipmentBooking documents by their shipmentBookingNo, so
		// the text SB-J43 picks this booking's rows.
		DocRowViewGrid grid = new DocRowViewGrid();
		grid.setDocEntity("ShipmentBooking");
		grid.setDocFields("shipmentBookingNo");
		BasePopupComposer popup = new PopShipmentBookingShipmentItemComposer();
		pick(popup, grid, "popShipmentBookingShipmentItemGrid", "popShipmentBookingShipmentItemGrid", "SB-J43");

		run("PopupShipmentAdviceSelectShipmentBookingShipmentItemOkAction", popup);

		DynamicEntity item = only(form.getDatasource(), "shipmentAdviceShipmentItems");
		assertEquals("I-J43", item.getString("itemNo"));
		// The advice row's sentQty comes from the booked 40, not from any VPO quantity.
		assertEquals(Long.valueOf(40), item.get("sentQty"));
		assertEquals("SB-J43", item.getEntity("shipmentBooking").getString("shipmentBookingNo"));
		assertEquals(Long.valueOf(40), only(item, "shipmentAdviceItemCS").get("colorSizeQty"));
	}

	@Test
	public void shipmentTakesNumberedShipItemsWithColorSizesAndSentQty() throws Exception {
		storedVpo("VPO-J44", vendor("J44"), "RED");
		DynamicEntity shipment = DynamicEntityModel.createDynamicEntity("Shipment");
		BaseFormComposer form = openForm("shipment", shipment, new ShipmentComposer());
		BasePopupComposer popup = new PopVpoShipDtlShipItemComposer();
		pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlShipItemGrid", "popVpoShipDtlShipItemGrid", "VPO-J44");

		run("PopupVpoShipDtlShipItemOkAction", popup);

		DynamicEntity item = only(form.getDatasource(), "shipItem");
		assertEquals("VPO-J44", item.getString("vpoNo"));
		assertEquals(1, item.getEntityCollection("shipItemCs").size());
		// The detail's qty is 100, but the expected sentQty is 60, the colour/size qty of the
		// single RED colour.
		assertEquals(Long.valueOf(60), item.get("sentQty"));
		// Only that a line number was given is checked, not its value.
		assertTrue(item.get("lineNo") != null);
	}

	@Test
	public void inspectCheckListsOnlyItsVendorsShipmentsAndAddsThemWithTheCheckList() throws Exception {
		DynamicEntity vendor = vendor("J45");
		storedVpo("VPO-J45", vendor, "RED");
		// A second VPO under another vendor; its number also starts with VPO-J45.
		storedVpo("VPO-J45-OTHER", vendor("J45-OTHER"), "RED");
		DynamicEntity check = DynamicEntityModel.createDynamicEntity("InspectCheck");
		check.put("vendorId", vendor);
		check.put("checkList", DynamicEntityModel.getFullEntity("QcChecklistTemplate", "QCT_FINAL"));
		check.put("merchandiseHierarchy", DynamicEntityModel.getFullEntity("HclNode", "PH_APP"));
		BaseFormComposer form = openForm("inspectCheck", check, new BaseFormComposer());
		BasePopupComposer popup = new PopVpoShipDtlComposer();
		ViewGrid grid = pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlGrid", "popVpoShipDtlGrid", "VPO-J45");
		// The test expects the other vendor's VPO to be left out of the grid even though its
		// number starts with the same text.
		assertEquals(1, grid.getSearchGrid().getModel().getSize());

		run("PopVpoShipDtlOkAction", popup);

		DynamicEntity item = only(form.getDatasource(), "inspectCheckItem");
		assertEquals("VPO-J45", item.getString("vpoNo"));
		assertEquals("S1", item.getString("shipmentNo"));
		assertEquals("I-VPO-J45", item.getString("itemNo"));
		// Three checklist lines are expected from the check's QCT_FINAL template.
		assertEquals(3, item.getEntityCollection("checkList").size());
		// After items are added, the form's hierarchy group is expected to be disabled.
		assertTrue(((HclGroup) mainWin.getFellow("merchandiseHierarchy")).isDisabled());
	}

	@Test
	public void qcAddsShipmentsWithItsShipmentCheckList() throws Exception {
		storedVpo("VPO-J46", vendor("J46"), "RED");
		DynamicEntity qc = DynamicEntityModel.createDynamicEntity("Qc");
		qc.put("shipmentCheckList", DynamicEntityModel.getFullEntity("QcChecklistTemplate", "QCT_INLINE"));
		BaseFormComposer form = openForm("qc", qc, new QcComposer());
		// The QC popup uses the plain popup composer; the grid id and action name set it apart.
		BasePopupComposer popup = new BasePopupComposer();
		pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlQcGrid", "popVpoShipDtlQcGrid", "VPO-J46");

		run("PopVpoShipDtlQcOkAction", popup);

		DynamicEntity item = only(form.getDatasource(), "qcItem");
		assertEquals("VPO-J46", item.getString("vpoNo"));
		assertEquals("S1", item.getString("shipmentNo"));
		// Two lines are expected from QCT_INLINE, the same template whose Material and Workmanship
		// lines the template-change test checks.
		assertEquals(2, item.getEntityCollection("qcItemCheckList").size());
	}

	@Test
	public void checkItemTakesTheChosenTemplateItems() throws Exception {
		DynamicEntity check = DynamicEntityModel.createDynamicEntity("InspectCheck");
		// The row's id is set so that parentId on the added checklist line can be matched to it.
		DynamicEntity checkItem = row("InspectCheckItem", "id", "J47-ITEM", "itemNo", "I-1");
		check.put("inspectCheckItem", list(checkItem));
		openForm("inspectCheck", check, new BaseFormComposer());
		final DynamicEntity rowData = checkItem;
		// The instance initializer puts the row into arg before doAfterCompose, which is how the
		// popup learns which check item it serves.
		BasePopupComposer popup = new PopQcTempItemComposer() {
			{
				arg.put("rowData", rowData);
			}
		};
		DocRowViewGrid grid = new DocRowViewGrid();
		grid.setDocEntity("QcChecklistTemplate");
		grid.setDocFields("qcChecklistTemplateName");
		pick(popup, grid, "popQcTempItemGrid", "popQcTempItemGrid", "Packing");

		run("PopQcTempItemOkAction", popup);

		DynamicEntity added = only(checkItem, "itemCheckList");
		assertEquals("J47-ITEM", added.getString("parentId"));
		// The expected seqNo of 3 is what the action gives the added line; the test does not
		// derive it from the data.
		assertEquals(Long.valueOf(3), added.get("seqNo"));
		assertEquals("Packing", added.getString("type"));
		// The added line also shows up in the check's top-level itemCheckList, once.
		assertEquals(1, check.getEntityCollection("itemCheckList").size());
	}

	@Test
	public void qcTemplateChoiceReplacesTheCheckListLines() throws Exception {
		DynamicEntity qc = DynamicEntityModel.createDynamicEntity("Qc");
		// The first line has an id, so it counts as saved; the second has none.
		DynamicEntity saved = row("QcCheckList", "id", "J48-OLD", "type", "Old");
		qc.put("qcCheckList", list(saved, row("QcCheckList", "type", "Unsaved")));
		BaseFormComposer form = openForm("qc", qc, new QcComposer());
		// This is the Selectionbox made by openForm, found through the form's view.
		Selectionbox box = (Selectionbox) form.getView().getFellow("itemCheckList");

		change(box, DynamicEntityModel.getFullEntity("QcChecklistTemplate", "QCT_INLINE"));

		List<DynamicEntity> lines = new ArrayList<DynamicEntity>(qc.getEntityCollection("qcCheckList"));
		// Three lines remain: the saved line, kept and marked deleted, then the template's two
		// lines. The unsaved line is dropped.
		assertEquals(3, lines.size());
		assertTrue(lines.get(0).isDeletedEntity());
		assertEquals("Material", lines.get(1).getString("type"));
		assertEquals("Workmanship", lines.get(2).getString("type"));
	}

	@Test
	public void qcSaveAndConfirmStoresADraftWithItsCosts() throws Exception {
		DynamicEntity qc = DynamicEntityModel.createDynamicEntity("Qc");
		qc.put("qcNo", "QC-J49");
		// USD is the document currency; the first cost has no currency of its own, the second is
		// in HKD.
		qc.put("currency", DynamicEntityModel.getFullEntity("Codelist", "CL_CCY_USD"));
		qc.put("qualityChecklistCosts", list(row("QualityChecklistCost", "cost", new BigDecimal("15")),
				row("QualityChecklistCost", "cost", new BigDecimal("100"), "costCurrency",
						DynamicEntityModel.getFullEntity("Codelist", "CL_CCY_HKD"))));
		BaseFormComposer form = openForm("qc", qc, new QcComposer());

		run("SaveAndConfirmAction", form);

		// The save gives the datasource its id, and the stored copy is read back through it.
		DynamicEntity stored = DynamicEntityModel.getFullEntity("Qc", form.getDatasource().get("id").toString());
		// Save and Confirm is still expected to leave the stored QC in draft status.
		assertEquals("draft", stored.getString("status"));
		// 100 HKD at the CCY_EXCHANGE_RATE lookup's rate is 12.8205 USD
		assertEquals(0, new BigDecimal("27.8205").compareTo(stored.getBigDecimal("totalCost")));
	}

	@Test
	public void bookingAndAdviceRowsTakeTheItemsDescription() throws Exception {
		storedVpo("VPO-J41D", vendor("J41D"), "RED");
		BasePopupComposer popup = new PopVpoShipDtlShipItemComposer();
		BaseFormComposer booking = openForm("shipmentBooking", DynamicEntityModel.createDynamicEntity("ShipmentBooking"),
				new BaseFormComposer());
		pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlShipItemGrid", "popVpoShipDtlShipItemGrid", "VPO-J41D");
		// The booking form stays open while the advice form is opened, and both datasources are
		// checked at the end.
		run("PopupShipBookSelectVpoShipDtlOkAction", popup);
		BaseFormComposer advice = openForm("shipmentAdvice", DynamicEntityModel.createDynamicEntity("ShipmentAdvice"),
				new BaseFormComposer());
		popup = new PopVpoShipDtlShipItemComposer();
		pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlShipItemGrid", "popVpoShipDtlShipItemGrid", "VPO-J41D");
		run("PopupShipmentAdviceSelectVendorPOShipmentItemOkAction", popup);

		assertEquals("Shirt", only(booking.getDatasource(), "shipmentBookingShipmentItems").getString("itemDesc"));
		assertEquals("Shirt", only(advice.getDatasource(), "shipmentAdviceShipmentItems").getString("itemDesc"));
	}

	// ------------------------------------------------------------------ forms, popups, data

	/**
	 * The form as its view builds it: the header hierarchy group, the selection boxes the composers
	 * read, the module's composer, shown in the main panel.
	 */
	private BaseFormComposer openForm(String module, DynamicEntity doc, BaseFormComposer composer) throws Exception {
		// A bare Div stands for the form's view; only the components the composers look up are
		// placed in it.
		Div view = new Div();
		HclGroup hcl = new HclGroup();
		hcl.setId("merchandiseHierarchy");
		hcl.setHclName("PRODUCT_HIERARCHY");
		view.appendChild(hcl);
		// Composers find these boxes by id through fellows, so the ids must match the form views.
		for (String id : new String[] { "itemCheckList", "itemId" }) {
			Selectionbox box = new Selectionbox();
			box.setId(id);
			view.appendChild(box);
		}
		Map<String, Object> arg = new HashMap<String, Object>();
		arg.put("doc", doc);
		arg.put("module", module);
		// The composer comes from the caller, so its arg map cannot be filled by an initializer
		// block and is filled by reflection instead.
		setArgs(composer, arg);
		composer.doAfterCompose(view);
		// Rendering puts the view into the main window, so popups parented to mainWin can reach
		// the form.
		mainWin.renderForm(view);
		return composer;
	}

	/**
	 * The popup as its view builds it (a PopupCustomWin holding the view grid, its composer applied,
	 * then the grid made and searched as on its creation), with the rows matching the text selected.
	 */
	private ViewGrid pick(BasePopupComposer composer, ViewGrid grid, String gridId, String viewName, String text)
			throws Exception {
		PopupCustomWin win = new PopupCustomWin();
		// The window is attached before composing, so the composer and the later action can walk
		// up to mainWin.
		win.setParent(mainWin);
		grid.setId(gridId);
		grid.setViewName(viewName);
		win.appendChild(grid);
		// The composer runs before init and search, the same order the popup's view uses.
		composer.doAfterCompose(win);
		grid.init();
		grid.search(text);
		// Every matching row is selected, so each test's OK acts on the whole search result.
		for (int i = 0; i < grid.getSearchGrid().getModel().getSize(); i++) {
			grid.getSearchGrid().setSelected(grid.getSearchGrid().getModel().getElementAt(i), true);
		}
		return grid;
	}

	/** Runs a UI action by its name, as the button that forwards it does. */
	private static void run(String action, Object composer) {
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("$composer", composer);
		// The action runs under the fixed button id btnOk, with the given composer as the
		// context's "$composer".
		ActionExecutor.execute(action, "btnOk", ctx);
	}

	/** Chooses a record in a selection box, as the user does. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void change(Selectionbox box, DynamicEntity value) throws Exception {
		// The value is set first and ON_CHANGE is then sent straight to each listener, because
		// there is no browser event loop to deliver it.
		box.setValues(value);
		for (EventListener listener : box.getEventListeners(Events.ON_CHANGE)) {
			listener.onEvent(new Event(Events.ON_CHANGE, box, value));
		}
	}

	/** Gives the composer the arguments OpenDocAction creates the form with. */
	@SuppressWarnings("unchecked")
	private static void setArgs(BaseFormComposer composer, Map<String, Object> arg) throws Exception {
		// The arg map is declared on GenericComposer, so the field is looked up there and made
		// accessible.
		java.lang.reflect.Field field = com.core.cbx.ui.zk.composer.GenericComposer.class.getDeclaredField("arg");
		field.setAccessible(true);
		((Map<String, Object>) field.get(composer)).putAll(arg);
	}

	/**
	 * A VPO as the VPO form stores it: an item in the colours and one size, a shipment, and a
	 * shipment detail of 100 pieces (60 of the first colour) that names them by item, lot and
	 * shipment numbers.
	 */
	private static DynamicEntity storedVpo(String vpoNo, DynamicEntity vendor, String... colors) throws Exception {
		DynamicEntity vpo = DynamicEntityModel.createDynamicEntity("Vpo");
		vpo.put("vpoNo", vpoNo);
		vpo.put("vendorId", vendor);
		// The item's description Shirt is what the booking and advice rows are expected to copy.
		DynamicEntity item = row("VpoItem", "itemNo", "I-" + vpoNo, "lotNo", "L1", "itemDesc", "Shirt", "qty", Long.valueOf(100));
		item.put("vpoItemColor", rows("VpoItemColor", colors));
		item.put("vpoItemSize", list(row("VpoItemSize", "specSizeId", "M")));
		vpo.put("vpoItem", list(item));
		vpo.put("vpoShip", list(row("VpoShip", "shipmentNo", "S1")));
		DynamicEntity dtl = row("VpoShipDtl", "shipmentNo", "S1", "itemNo", "I-" + vpoNo, "lotNo", "L1", "qty", Long.valueOf(100));
		dtl.put("vpoShipDtlColor", rows("VpoShipDtlColor", colors));
		dtl.put("vpoShipDtlSize", list(row("VpoShipDtlSize", "specSizeId", "M")));
		// These two rows are written whatever colours are passed, 60 + 40 making up the detail's
		// 100.
		dtl.put("vpoShipDtlCs", list(row("VpoShipDtlCs", "specColorId", "RED", "specSizeId", "M", "colorSizeQty", Long.valueOf(60)),
				row("VpoShipDtlCs", "specColorId", "BLUE", "specSizeId", "M", "colorSizeQty", Long.valueOf(40))));
		vpo.put("vpoShipDtl", list(dtl));
		DynamicEntityModel.saveEntity(vpo);
		// Reloaded so callers get the entity as the store holds it after the save, ids included.
		return DynamicEntityModel.getFullEntity("Vpo", vpo.getId());
	}

	private static DynamicEntity vendor(String code) throws Exception {
		return stored("Vendor", "vendorCode", code);
	}

	private static List<DynamicEntity> rows(String entityName, String... colors) {
		List<DynamicEntity> rows = new ArrayList<DynamicEntity>();
		for (String color : colors) {
			rows.add(row(entityName, "specColorId", color));
		}
		return rows;
	}

	private static DynamicEntity only(Map<String, Object> doc, String collectionId) {
		// Fails the test unless the collection holds exactly one row, then returns that row.
		Collection<DynamicEntity> rows = ((DynamicEntity) doc).getEntityCollection(collectionId);
		assertEquals(1, rows.size());
		return rows.iterator().next();
	}

	/**
	 * A booking on a shipment detail as the VPO form makes it (a typed 70, no colour/size rows) of an item
	 * in colours and sizes: the booking row keeps the detail's qty.
	 */
	@Test
	public void bookingKeepsTheQtyOfADetailWithoutColorSizes() throws Exception {
		// Unlike storedVpo, this item has no description and its detail has no colour/size rows.
		DynamicEntity item = row("VpoItem", "itemNo", "I-J41B", "lotNo", "L1", "qty", Long.valueOf(100));
		item.put("vpoItemColor", rows("VpoItemColor", "RED", "BLUE"));
		item.put("vpoItemSize", list(row("VpoItemSize", "specSizeId", "M")));
		stored("Vpo", "vpoNo", "VPO-J41B", "vendorId", vendor("J41B"), "vpoItem", list(item), "vpoShip",
				list(row("VpoShip", "shipmentNo", "S1")), "vpoShipDtl", list(row("VpoShipDtl", "shipmentNo", "S1",
						"itemNo", "I-J41B", "lotNo", "L1", "qty", Long.valueOf(70))));
		BaseFormComposer form = openForm("shipmentBooking", DynamicEntityModel.createDynamicEntity("ShipmentBooking"),
				new BaseFormComposer());
		BasePopupComposer popup = new PopVpoShipDtlShipItemComposer();
		pick(popup, new VpoShipDtlViewGrid(), "popVpoShipDtlShipItemGrid", "popVpoShipDtlShipItemGrid", "VPO-J41B");

		run("PopupShipBookSelectVpoShipDtlOkAction", popup);

		// 70 means the booking row took the detail's own qty, not the item's qty or a sum over
		// colour/size rows.
		assertEquals(70L, only(form.getDatasource(), "shipmentBookingShipmentItems").getLong("qty").longValue());
	}
}

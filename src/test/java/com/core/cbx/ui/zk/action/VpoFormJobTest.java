/*
 * Drives the UI actions of the VPO and VPO acknowledgement forms on hand-built ZK component trees,
 * then checks the documents they change. Each test builds its document with the TestDocuments
 * helpers (stored, row, list) and applies a composer through form(), which adds a toolbar button,
 * runs doAfterCompose and renders the view in the shared mainWin. Actions are then fired by name,
 * through mainWin.doUiAction with a button or through ActionExecutor.execute with a context
 * holding the composer. Grid cells are driven by setting a box's value and calling its listeners
 * directly, as the helpers choose() and the item-row test do.
 */
package com.core.cbx.ui.zk.action;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Auxhead;
import org.zkoss.zul.Auxheader;
import org.zkoss.zul.Button;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Div;

import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.popup.DocRowViewGrid;
import com.core.cbx.ui.popup.PopupSelectItemComposer;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.HclGroup;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.cul.grid.renderer.SelectionCellRenderer;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.vpoack.form.VpoAckComposer;

/**
 * Accepting proposed changes, adding items, copying charges and the shipment details' numbers through the UI actions of the VPO and VPO acknowledgement forms, on component trees
 * built as WEB-INF/forms/vpo.zul, vpoAck.zul and popups/popupVpoSelectItem.zul build them (a customer item
 * of an item made in the item form is listed with its item).
 */
public class VpoFormJobTest {

	/**
	 * Holds every form and popup a test renders; JUnit 4 makes a new test instance for each test
	 * method, so no test sees another's main window.
	 */
	private final MainWin mainWin = new MainWin();

	@Test
	public void changeAcceptedCopiesTheAckShipmentDatesOntoTheConfirmedVpo() throws Exception {
		// 86400000 ms is one day, so this is 30 days ahead; the long literal matters because
		// 86400000 * 30 = 2,592,000,000 would overflow an int.
		DateTime proposed = new DateTime(System.currentTimeMillis() + 86400000L * 30);
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-J09", "status", "releasedToVendor", "vpoShip",
				list(row("VpoShip", "shipmentNo", "S-1")));
		// The id of the VPO's only ship row, which the ack's ship row names in vpoShipId so the
		// accepted date can be matched back to it.
		String shipId = vpo.getEntityCollection("vpoShip").iterator().next().getId();
		DynamicEntity ack = stored("VpoAck", "vpo", vpo, "vpoNo", "VPO-J09", "status", "poChangeProposed",
				"vpoAckShips", list(row("VpoAckShip", "vpoShipId", shipId, "shipmentDate", proposed)));
		// The alias is what the anonymous composer's instance initializer captures, putting it
		// into arg as the form's document before form() calls doAfterCompose.
		final DynamicEntity doc = ack;
		BaseFormComposer form = form(new VpoAckComposer() {
			{
				arg.put("doc", doc);
			}
		}, new Div());

		// button() gives the Action button that form() appended the id btnChangeAccepted before
		// the action runs on it.
		mainWin.doUiAction("ChangeAcceptedStatusAction", button(form.getView(), "btnChangeAccepted"), null);

		assertEquals("changeAccepted", form.getDatasource().get("status"));
		assertEquals(CbxUiUtils.getLabel("lbl.popup.message.markAsChangeAcceptedSuccess"), MessageUtil.getLastMessage());
		// Reads the VPO back from storage, so the asserts check what the action saved and not the
		// in-memory vpo.
		DynamicEntity confirmed = DynamicEntityModel.getFullEntity("Vpo", vpo.getId());
		assertEquals("vendorConfirmed", confirmed.getString("status"));
		// Compared as milliseconds, so the test expects the ack's proposed date to end up exactly
		// on the VPO ship row.
		assertEquals(proposed.getTime(), confirmed.getEntityCollection("vpoShip").iterator().next().getDateTime("shipmentDate").getTime());
	}

	@Test
	public void addItemPopupAddsThePricedItemWithLotAndColorSizeRows() throws Exception {
		// Two colours and two sizes, so the added VPO item is expected to carry 2 × 2 = 4
		// colour/size rows.
		DynamicEntity item = stored("Item", "itemNo", "I-J12", "merchandiseHierarchy", DynamicEntityModel.getEntityHeaderById(
				"HclNode", "PH_APP_MEN"), "itemColor", list(row("ItemColor", "specColorId", "RED"), row("ItemColor", "specColorId", "BLU")),
				"itemSize", list(row("ItemSize", "specSizeId", "S"), row("ItemSize", "specSizeId", "M")),
				"itemCust", list(row("ItemCust", "custItemNo", "C-J12")));
		// a Womenswear item too, which the popup lists with it on a VPO of Apparel
		DynamicEntity wom = stored("Item", "itemNo", "I-WOM", "merchandiseHierarchy", DynamicEntityModel.getEntityHeaderById(
				"HclNode", "PH_APP_WOM"), "itemCust", list(row("ItemCust", "custItemNo", "C-WOM")));
		// An active, confirmed-to-buy quotation in USD for the item; the VPO is in HKD, and the
		// asserted sell price of 78 comes out of this setup.
		stored("Vq", "itemId", item, "totalCost", new BigDecimal("10"), "currency", codelist("CL_CCY_USD"),
				"status", "confirmedToBuy", "docStatus", "active");
		// The VPO is built in memory only and is never stored; the added items are read from its
		// vpoItem collection.
		final DynamicEntity vpo = row("Vpo", "currency", codelist("CL_CCY_HKD"), "merchandiseHierarchy",
				DynamicEntityModel.getEntityHeaderById("HclNode", "PH_APP"));
		Div view = new Div();
		// The hierarchy field that the popup's keyHierarchy argument names; it sits in the form's
		// view so the popup composer can find it there.
		HclGroup hierarchy = new HclGroup();
		hierarchy.setId("merchandiseHierarchy");
		hierarchy.setHclName("PRODUCT_HIERARCHY");
		view.appendChild(hierarchy);
		final BaseFormComposer form = form(new BaseFormComposer() {
			{
				arg.put("doc", vpo);
			}
		}, view);

		// The popup is parented to mainWin; pressing OK is expected to detach it, which is why its
		// parent is null afterwards.
		PopupCustomWin win = new PopupCustomWin();
		win.setParent(mainWin);
		DocRowViewGrid viewGrid = new DocRowViewGrid();
		viewGrid.setId("popupItemViewGrid");
		viewGrid.setViewName("popupItemViewGrid");
		viewGrid.setDocEntity("Item");
		viewGrid.setDocFields("itemId=@, merchandiseHierarchy");
		win.appendChild(viewGrid);
		Button ok = new Button("OK");
		win.appendChild(ok);
		new PopupSelectItemComposer() {
			{
				arg.put("keyHierarchy", "merchandiseHierarchy");
				arg.put("parentComposer", form);
			}
		}.doAfterCompose(win);
		// Loads the search grid's model, which the loop below scans; the records it lists are the
		// customer items.
		viewGrid.init();
		// Selects the record whose id matches each customer item; a customer item the grid does
		// not list is simply left unselected.
		for (DynamicEntity itemCust : list(item.getEntityCollection("itemCust").iterator().next(), wom.getEntityCollection("itemCust").iterator().next())) {
			for (int i = 0; i < viewGrid.getSearchGrid().getModel().getSize(); i++) {
				DynamicEntity record = (DynamicEntity) viewGrid.getSearchGrid().getModel().getElementAt(i);
				if (itemCust.getId().equals(record.getId())) {
					viewGrid.getSearchGrid().setSelected(record, true);
				}
			}
		}

		// The OK button is the component the action runs from.
		mainWin.doUiAction("PopupAddVpoItemAction", ok, null);

		assertNull(win.getParent());
		// items.get(0) relies on the collection iterating in the order the action added the items.
		List<DynamicEntity> items = new ArrayList<DynamicEntity>(vpo.getEntityCollection("vpoItem"));
		// One VPO item for each selected customer item, the Womenswear one included.
		assertEquals(2, items.size());
		assertEquals("I-J12", items.get(0).getString("itemNo"));
		assertEquals("C-J12", items.get(0).getString("custItemNo"));
		assertEquals(Long.valueOf(1), items.get(0).getLong("lotNo"));
		assertEquals(4, items.get(0).getEntityCollection("vpoItemCs").size());
		assertEquals(0, new BigDecimal("78").compareTo(items.get(0).getBigDecimal("sellPrice")));
	}

	@Test
	public void chargeCopyKeepsTheOrderItemOfTheCopiedCharge() throws Exception {
		DynamicEntity vpoItem = row("VpoItem", "itemNo", "I-J16");
		// The charge points at the VpoItem object itself, so the copy can be checked for sharing
		// that very instance.
		DynamicEntity charge = row("VpoCharge", "chargeDesc", "Freight", "vpoItemId", vpoItem);
		final DynamicEntity vpo = row("Vpo", "vpoItem", list(vpoItem), "vpoCharge", list(charge));
		Div view = new Div();
		// The grid's id matches the document's vpoCharge collection, and the copy button sits in
		// its Auxheader.
		CbxFormGrid charges = new CbxFormGrid();
		charges.setId("vpoCharge");
		Auxhead auxhead = new Auxhead();
		Auxheader auxheader = new Auxheader();
		Button copy = new Button("Copy");
		auxheader.appendChild(copy);
		auxhead.appendChild(auxheader);
		charges.appendChild(auxhead);
		Columns columns = new Columns();
		BaseColumn desc = new BaseColumn();
		desc.setId("chargeDesc");
		columns.appendChild(desc);
		charges.appendChild(columns);
		view.appendChild(charges);
		form(new BaseFormComposer() {
			{
				arg.put("doc", vpo);
			}
		}, view);
		// Rows are built from the document first, so the charge has a row to be selected.
		charges.loadRows();
		charges.setSelected(charge, true);

		mainWin.doUiAction("VpoChargeCopyAction", copy, null);

		List<DynamicEntity> copies = new ArrayList<DynamicEntity>(vpo.getEntityCollection("vpoCharge"));
		assertEquals(2, copies.size());
		assertEquals("Freight", copies.get(1).getString("chargeDesc"));
		// assertSame: the copy refers to the same VpoItem instance, not to a duplicate.
		assertSame(vpoItem, copies.get(1).get("vpoItemId"));
		assertNull(copies.get(1).get("flag"));
		// The grid is expected to show the copy as a second row.
		assertEquals(2, charges.getRows().getChildren().size());
	}

	@Test
	public void shipDetailTakesTheNumbersOfTheShipmentAndItemChosen() throws Exception {
		DynamicEntity detail = row("VpoShipDtl");
		final DynamicEntity vpo = row("Vpo", "vpoShip", list(row("VpoShip", "shipmentNo", "S1")),
				"vpoItem", list(row("VpoItem", "itemNo", "I-J41")), "vpoShipDtl", list(detail));
		Div view = new Div();
		CbxFormGrid details = new CbxFormGrid();
		details.setId("vpoShipDtl");
		Columns columns = new Columns();
		// Columns are in this order, so choose(details, 0) picks the shipment and choose(details,
		// 1) picks the item.
		columns.appendChild(dropdown("vpoShipId", "vpoShip", "shipmentNo"));
		columns.appendChild(dropdown("vpoItemId", "vpoItem", "itemNo"));
		details.appendChild(columns);
		view.appendChild(details);
		form(new BaseFormComposer() {
			{
				arg.put("doc", vpo);
			}
		}, view);
		details.loadRows();

		// Index n counts the first row's comboboxes, not its cells.
		choose(details, 0);
		choose(details, 1);

		assertEquals("S1", detail.getString("shipmentNo"));
		assertEquals("I-J41", detail.getString("itemNo"));
	}

	/** A dropdown column of vpo.zul's shipment details: its store, the field shown and copied. */
	private static BaseColumn dropdown(String id, String store, String field) {
		// labelField and copyFields are the same field, so the chosen record's value is shown and
		// copied to the row, e.g. shipmentNo S1 onto the detail.
		BaseColumn column = new BaseColumn();
		column.setId(id);
		column.setType("Dropdown");
		column.setData(store);
		column.setAttribute("labelField", field);
		column.setAttribute("copyFields", field);
		return column;
	}

	/** Chooses the first record in the n-th dropdown of the grid's first row, as the user does. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void choose(CbxFormGrid grid, int n) throws Exception {
		// Gathers the first row's comboboxes in column order and skips cells without one; an n
		// beyond their count throws IndexOutOfBoundsException.
		List<Combobox> boxes = new ArrayList<Combobox>();
		for (Object cell : grid.getRows().getFirstChild().getChildren()) {
			if (((Component) cell).getFirstChild() instanceof Combobox) {
				boxes.add((Combobox) ((Component) cell).getFirstChild());
			}
		}
		Combobox box = boxes.get(n);
		// The selection is set before the listeners run, since they read it from the box; the
		// ON_SELECT listeners are called directly and synchronously, without the event queue.
		box.setSelectedIndex(0);
		for (EventListener listener : box.getEventListeners(Events.ON_SELECT)) {
			listener.onEvent(new Event(Events.ON_SELECT, box));
		}
	}

	/**
	 * An item row added with the grid's Add row chooses its Item in the item column (as vpo.zul
	 * has it), and Propose Change on a ship detail of that row gives the acknowledgement.
	 */
	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void itemRowAddedInTheFormChoosesItsItemAndProposeChangeGivesTheAck() throws Exception {
		// The item is stored so that the selection box can hold it as its value.
		DynamicEntity item = stored("Item", "itemNo", "I-J05");
		DynamicEntity ship = row("VpoShip", "shipmentNo", "S-1");
		final DynamicEntity vpo = row("Vpo", "vpoNo", "VPO-J05", "status", "releasedToVendor", "vpoShip", list(ship));
		Div view = new Div();
		CbxFormGrid items = new CbxFormGrid();
		items.setId("vpoItem");
		items.setEntityName("VpoItem");
		Columns columns = new Columns();
		BaseColumn itemColumn = new BaseColumn();
		itemColumn.setId("itemId");
		itemColumn.setData("Item");
		// The renderer puts a Selectionbox in each cell of this column; the loop below looks for
		// one.
		itemColumn.setRenderer(SelectionCellRenderer.class.getName());
		itemColumn.setAttribute("copyFields", "itemNo");
		columns.appendChild(itemColumn);
		items.appendChild(columns);
		view.appendChild(items);
		BaseFormComposer form = form(new BaseFormComposer() {
			{
				arg.put("doc", vpo);
			}
		}, view);
		items.loadRows();
		// The VPO starts with no items, so the row added here is the grid's only row, which is why
		// row 0 is the one searched.
		DynamicEntity line = items.addItem();
		for (org.zkoss.zk.ui.Component cell : items.getRows().getChildren().get(0).getChildren()) {
			if (cell.getFirstChild() instanceof Selectionbox) {
				Selectionbox box = (Selectionbox) cell.getFirstChild();
				// The value is set before ON_CHANGE fires, and the event also carries the item as
				// its data.
				box.setValues(item);
				for (EventListener listener : box.getEventListeners(Events.ON_CHANGE)) {
					listener.onEvent(new Event(Events.ON_CHANGE, box, item));
				}
			}
		}
		// The ship detail is added straight to the collection, not through a grid, and links the
		// new line and the ship by object.
		vpo.getEntityCollection("vpoShipDtl").add(row("VpoShipDtl", "vpoItemId", line, "vpoShipId", ship, "qty", new BigDecimal("5")));

		Map<String, Object> context = new HashMap<String, Object>();
		// Under the $composer key the action finds the form whose document it acts on.
		context.put("$composer", form);
		Object ack = ActionExecutor.execute("VpoProposeChangeVpoAckAction", "btnProposeChange", context);

		assertEquals("I-J05", line.getString("itemNo"));
		DynamicEntity ackItem = ((DynamicEntity) ack).getEntityCollection("vpoAckItems").iterator().next();
		assertEquals("I-J05", ackItem.getString("itemNo"));
		// assertSame: the ack's ship detail refers to the ack item instance itself.
		assertSame(ackItem, ((DynamicEntity) ack).getEntityCollection("vpoAckShipDtls").iterator().next().get("vpoAckItem"));
	}

	/** The form: the view with a toolbar button, the composer applied with the document, shown in the main panel. */
	private BaseFormComposer form(BaseFormComposer composer, Div view) throws Exception {
		// The button is appended last, so button() can fetch it as the view's last child; it must
		// be in place before doAfterCompose so the composer sees it.
		view.appendChild(new Button("Action"));
		composer.doAfterCompose(view);
		mainWin.renderForm(view);
		return composer;
	}

	private static Button button(org.zkoss.zk.ui.Component view, String id) {
		// Throws ClassCastException if the view's last child is not a Button, i.e. if form() was
		// not applied to this view.
		Button button = (Button) view.getLastChild();
		button.setId(id);
		return button;
	}

	private static DynamicEntity codelist(String id) throws Exception {
		return DynamicEntityModel.getEntityHeaderById("Codelist", id);
	}
}

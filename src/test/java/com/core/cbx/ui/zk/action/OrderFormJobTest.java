/*
 * Drives the customer invoice, vendor invoice and item forms through change events and named UI
 * actions on a MainWin, using a hand-built component tree. form() gives every form vendor and
 * custId selection boxes, one CbxFormGrid per id with a Copy button in its auxiliary header and an
 * itemNo column, and a trailing Action button, then composes and renders it. copy() ticks a grid's
 * first row and runs a copy action from that button. The tests check that an invoiced customer
 * cannot be swapped, that copied rows join the itemNo dropdown store and leave it when deleted,
 * and that an item yields a new vendor invoice.
 */
package com.core.cbx.ui.zk.action;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Auxhead;
import org.zkoss.zul.Auxheader;
import org.zkoss.zul.Button;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;

import com.core.cbx.custinv.form.CustInvComposer;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.vendorinvoice.form.VendorInvoiceComposer;

/**
 * The customer invoice, vendor invoice and item forms' boxes, grids and buttons,
 * on component trees built as WEB-INF/forms/{custInv,vendorInvoice,item}.zul build them.
 */
public class OrderFormJobTest {

	/**
	 * JUnit 4 makes a new instance for each test method, so each test works on its own MainWin.
	 */
	private final MainWin mainWin = new MainWin();

	@Test
	public void customerOfTheInvoicedCposCannotBeReplaced() throws Exception {
		DynamicEntity cust = stored("Cust", "custCode", "C-J30");
		DynamicEntity other = stored("Cust", "custCode", "D-J30");
		DynamicEntity cpo = stored("Cpo", "cpoNo", "CPO-J30", "custId", cust);
		// The invoice's only line points at a CPO of cust, and other is a second customer for the
		// change below.
		final DynamicEntity custInv = row("CustInv", "custId", cust, "custInvItem", list(row("CustInvItem", "cpoId", cpo)));
		Div view = form(new CustInvComposer() {
			{
				// The initializer runs when the composer is built, so arg already holds the
				// document by the time doAfterCompose runs.
				arg.put("doc", custInv);
			}
		}, "custInvItem");

		CbxEvents.post(new Event(Events.ON_CHANGE, view.getFellow("custId"), other));

		assertEquals(CbxUiUtils.getLabel("lbl.message.custInv.infoChangeCust"), MessageUtil.getLastMessage());
		assertEquals(cust.getId(), custInv.getEntity("custId").getId());
	}

	@Test
	public void copiedInvoiceRowsJoinTheItemNoStore() throws Exception {
		final DynamicEntity custInv = row("CustInv", "custInvItem", list(row("CustInvItem", "itemNo", "I-J34", "lotNo", Long.valueOf(1))));
		BaseFormComposer composer = new CustInvComposer() {
			{
				arg.put("doc", custInv);
			}
		};
		Div view = form(composer, "custInvItem");

		copy(view, "custInvItem", "CustInvItemCopyAction");

		List<DynamicEntity> lines = new ArrayList<DynamicEntity>(custInv.getEntityCollection("custInvItem"));
		assertEquals(2, lines.size());
		assertEquals("I-J34", lines.get(1).getString("itemNo"));
		// Both the original line and its copy are expected in the itemNo store, hence size 2.
		assertEquals(2, ((List<?>) composer.getDropdownStores().get("itemNo")).size());
	}

	@Test
	public void newVendorInvoiceFromTheItemForm() throws Exception {
		final DynamicEntity item = stored("Item", "itemNo", "I-J35", "itemColor", list(row("ItemColor", "specColorId", "RED")),
				"itemSize", list(row("ItemSize", "specSizeId", "S")));
		// No grid ids are passed, so the view's last child is the Action button that the action
		// below starts from.
		Div view = form(new BaseFormComposer() {
			{
				arg.put("doc", item);
			}
		});
		Map<String, Object> context = new HashMap<String, Object>();

		mainWin.doUiAction("ItemNewVendorInvoiceAction", view.getLastChild(), context);

		DynamicEntity invoice = (DynamicEntity) context.get("docEntity");
		assertEquals("VendorInvoice", invoice.getEntityName());
		// One item was chosen, so the new invoice is expected to count one item.
		assertEquals(1, invoice.get("totalItems"));
		DynamicEntity line = invoice.getEntityCollection("vendorInvoiceShipItems").iterator().next();
		assertEquals(item.getId(), line.getEntity("item").getId());
		assertEquals(Long.valueOf(1), line.getLong("lotNo"));
	}

	@Test
	public void vendorBoxInheritsAndRowsAreCopiedAndDeleted() throws Exception {
		DynamicEntity vendor = DynamicEntityModel.getEntityHeaderById("Vendor", "VENDOR_V001");
		// The currency is set on the loaded vendor in memory, so the change below has an HKD
		// currency to carry into the invoice.
		vendor.put("currency", DynamicEntityModel.getEntityHeaderById("Codelist", "CL_CCY_HKD"));
		final DynamicEntity invoice = row("VendorInvoice", "vendorInvoiceShipItems", list(row("VendorInvoiceShipItem", "itemNo", "I-J37")));
		BaseFormComposer composer = new VendorInvoiceComposer() {
			{
				arg.put("doc", invoice);
			}
		};
		Div view = form(composer, "vendorInvoiceShipItems");

		CbxEvents.post(new Event(Events.ON_CHANGE, view.getFellow("vendor"), vendor));
		assertEquals("VENDOR_V001", invoice.getEntity("vendor").getId());
		assertEquals("HKD", invoice.getEntity("currency").getString("code"));

		copy(view, "vendorInvoiceShipItems", "VendorInvItemCopyAction");
		CbxFormGrid grid = (CbxFormGrid) view.getFellow("vendorInvoiceShipItems");
		List<DynamicEntity> lines = new ArrayList<DynamicEntity>(invoice.getEntityCollection("vendorInvoiceShipItems"));
		assertEquals(2, lines.size());
		grid.setSelected(lines.get(0), true);
		// The original line, lines.get(0), is deleted, so only the copy stays in the document and
		// in the itemNo store.
		grid.deleteSelectedRows();

		assertEquals(1, invoice.getEntityCollection("vendorInvoiceShipItems").size());
		assertEquals(1, ((List<?>) composer.getDropdownStores().get("itemNo")).size());
		assertTrue(((List<?>) composer.getDropdownStores().get("itemNo")).contains(lines.get(1)));
	}

	/** Ticks the grid's first row and clicks the Copy button of its header. */
	private void copy(Div view, String gridId, String action) {
		CbxFormGrid grid = (CbxFormGrid) view.getFellow(gridId);
		// Rows are loaded before the model is read, so element 0 is the document's first line.
		grid.loadRows();
		grid.setSelected(grid.getModel().getElementAt(0), true);
		// The grid's first child is the Auxhead appended first in form(); its first child is the
		// Auxheader holding the Copy button.
		mainWin.doUiAction(action, grid.getFirstChild().getFirstChild().getFirstChild(), null);
	}

	/** A form: the selection boxes, the grids (each with a Copy button in its header), a toolbar button. */
	private Div form(BaseFormComposer composer, String... grids) throws Exception {
		Div view = new Div();
		for (String id : new String[] { "vendor", "custId" }) {
			Selectionbox box = new Selectionbox();
			box.setId(id);
			view.appendChild(box);
		}
		for (String id : grids) {
			CbxFormGrid grid = new CbxFormGrid();
			grid.setId(id);
			Auxhead auxhead = new Auxhead();
			Auxheader auxheader = new Auxheader();
			auxheader.appendChild(new Button("Copy"));
			auxhead.appendChild(auxheader);
			grid.appendChild(auxhead);
			Columns columns = new Columns();
			BaseColumn itemNo = new BaseColumn();
			itemNo.setId("itemNo");
			columns.appendChild(itemNo);
			grid.appendChild(columns);
			view.appendChild(grid);
		}
		view.appendChild(new Button("Action"));
		// The composer runs on the finished tree, and only then is the view rendered in the main
		// window.
		composer.doAfterCompose(view);
		mainWin.renderForm(view);
		return view;
	}
}

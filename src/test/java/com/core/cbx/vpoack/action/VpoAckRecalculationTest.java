/*
 * Checks that typing a sell price into the VpoAck item grid recalculates the acknowledgement from
 * that edit alone. The test saves an ack with one item, one ship detail and colour/size rows, an
 * item percentage charge and a document amount discount, then reloads it. It composes the form
 * with VpoAckComposer over a grid with a single number column. box() finds that column's
 * Decimalbox, type() sets a value and fires its change listeners synchronously, and the asserts
 * read the totals back from the reloaded ack.
 */
package com.core.cbx.vpoack.action;

import static com.core.cbx.TestDocuments.list;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Decimalbox;
import org.zkoss.zul.Div;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.vpoack.form.VpoAckComposer;

/**
 * The vendor's edit of an acknowledgement, the recalculation while editing: a price typed into the item grid of the VpoAck form (built
 * as WEB-INF/forms/vpoAck.zul builds it) recalculates the acknowledgement at once (UpdateDoc): the
 * items, the item and document charges and the header totals.
 */
public class VpoAckRecalculationTest {

	@Test
	public void typedPriceRecomputesItemsChargesAndHeaderTotals() throws Exception {
		// Sell price 1 before the edit, and 100 planned pieces; the asserted variance of 70 equals
		// 100 less the 30 shipped.
		DynamicEntity item = row("VpoAckItem", "plannedQty", 100L, "sellPrice", new BigDecimal("1"));
		item.put("vpoAckItemCss", list(row("VpoAckItemCs", "specColorId", "RED", "specSizeId", "S", "price",
				new BigDecimal("3")), row("VpoAckItemCs", "specColorId", "RED", "specSizeId", "M")));
		// Quantity starts at 0, so the asserted 30 can only come from the colour/size quantities,
		// 10 + 20.
		DynamicEntity shipDtl = row("VpoAckShipDtl", "vpoAckItem", item, "qty", 0L);
		shipDtl.put("vpoAckShipDtlCss", list(row("VpoAckShipDtlCs", "specColorId", "RED", "specSizeId", "S",
				"colorSizeQty", 10L), row("VpoAckShipDtlCs", "specColorId", "RED", "specSizeId", "M", "colorSizeQty", 20L)));
		// A 10% charge on the item: 10% of the item total of 70 gives the asserted 7.
		DynamicEntity itemCharge = row("VpoAckCharge", "vpoAckItem", item, "chargeValue", new BigDecimal("10"),
				"calculateType", code("PERCENTAGE"), "chargeType", code("CHARGE"));
		// A fixed discount of 5; the header total is then 70 + 7 − 5 = 72.
		DynamicEntity docCharge = row("VpoAckChargeOnDoc", "chargeValue", new BigDecimal("5"),
				"calculateType", code("AMOUNT"), "chargeType", code("DISCOUNT"));
		DynamicEntity stored = row("VpoAck", "vpoAckNo", "ACK-J06");
		stored.put("vpoAckItems", list(item));
		stored.put("vpoAckShipDtls", list(shipDtl));
		stored.put("vpoAckShips", list(row("VpoAckShip")));
		stored.put("vpoAckCharges", list(itemCharge));
		stored.put("vpoAckChargeOnDocs", list(docCharge));
		// Saved and reloaded so the composer edits the stored form of the document, not the rows
		// built above.
		DynamicEntityModel.saveEntity(stored);
		final DynamicEntity ack = DynamicEntityModel.getFullEntity("VpoAck", stored.getId());
		Div view = new Div();
		CbxFormGrid items = new CbxFormGrid();
		items.setId("vpoAckItems");
		Columns columns = new Columns();
		BaseColumn price = new BaseColumn();
		price.setId("sellPrice");
		price.setType("Number");
		columns.appendChild(price);
		items.appendChild(columns);
		view.appendChild(items);
		new VpoAckComposer() {
			{
				arg.put("doc", ack);
			}
		}.doAfterCompose(view);
		// Rows must exist before box() can find a Decimalbox inside them.
		items.loadRows();

		type(box(items.getRows()), "2");

		// Re-read from ack, since the locals are the rows that were saved, not necessarily those
		// of the reloaded document the composer changed.
		item = first(ack, "vpoAckItems");
		shipDtl = first(ack, "vpoAckShipDtls");
		itemCharge = first(ack, "vpoAckCharges");
		docCharge = first(ack, "vpoAckChargeOnDocs");
		// colour/size rows: 10 x 3 (own price) + 20 x 2 (typed item price) = 70 for 30 pieces
		assertEquals(30L, shipDtl.getLong("qty").longValue());
		assertAmount("70", item.getBigDecimal("totalAmt"));
		assertEquals(30L, item.getLong("shipQty").longValue());
		assertEquals(70L, item.getLong("variance").longValue());
		assertAmount("7", itemCharge.getBigDecimal("chargeAmt"));
		assertAmount("5", docCharge.getBigDecimal("chargeAmt"));
		assertAmount("72", ack.getBigDecimal("totalAmt"));
		assertEquals(30L, ack.getLong("totalQty").longValue());
		assertEquals(1L, ack.getLong("totalItems").longValue());
		assertEquals(1L, ack.getLong("totalShipments").longValue());
	}

	/** The first number box in the grid's rows. */
	private static Decimalbox box(Component comp) {
		// Depth-first search in child order; returns null when no Decimalbox exists, which would
		// make type() fail.
		for (Component child : comp.getChildren()) {
			Decimalbox box = child instanceof Decimalbox ? (Decimalbox) child : box(child);
			if (box != null) {
				return box;
			}
		}
		return null;
	}

	/** Types a value into a grid cell's box, as the browser's change event does. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void type(Decimalbox box, String value) throws Exception {
		// The value is set before the listeners run, since they read it from the box.
		box.setValue(new BigDecimal(value));
		for (EventListener listener : box.getEventListeners(Events.ON_CHANGE)) {
			listener.onEvent(new Event(Events.ON_CHANGE, box));
		}
	}

	private static void assertAmount(String expected, BigDecimal actual) {
		// compareTo ignores scale, so 70 matches 70.00, which equals() would reject.
		assertEquals(0, new BigDecimal(expected).compareTo(actual));
	}

	private static DynamicEntity first(DynamicEntity doc, String collection) {
		// Throws NoSuchElementException if the collection is empty.
		return doc.getEntityCollection(collection).iterator().next();
	}

	private static DynamicEntity code(String code) {
		return row("Codelist", "code", code);
	}

	private static DynamicEntity row(String entityName, Object... fields) {
		DynamicEntity row = new DynamicEntityImp(entityName, 1);
		// Fields come in name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
		// the last name.
		for (int i = 0; i < fields.length; i += 2) {
			row.put((String) fields[i], fields[i + 1]);
		}
		return row;
	}
}

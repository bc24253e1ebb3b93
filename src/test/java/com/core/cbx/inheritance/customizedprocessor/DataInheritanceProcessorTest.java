/*
 * Runs the project's inheritance processors the way the program does: source documents are saved
 * in the kept store, and a DataInheritance context is dispatched through ActionDispatcher. The
 * tests then check the entities the processors build. e builds an entity from a name plus
 * alternating field names and values, and save stores it. item and vq build a full item and a
 * latest confirmed quote on it. A task either names a stored source by id and entity name, or is
 * built with a form entity as target and true and then told its source's name and id. Two tasks in
 * a chain build one result, which is read back from the chain.
 */
package com.core.cbx.inheritance.customizedprocessor;

import static com.core.cbx.TestDocuments.keptStore;
import static com.core.cbx.TestDocuments.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.action.ItemBatchSearchNewMpoDocAction;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

/**
 * The project's inheritance processors, run as the program runs them: source documents in the
 * store, a DataInheritance context with the task built as the UI action builds it, dispatched.
 */
public class DataInheritanceProcessorTest {

	/**
	 * Each test prefixes its ids (NM-, PC-, MV-, SB-, SA-, HD-, CL-) inside the store this rule
	 * provides.
	 */
	@Rule
	public final ExternalResource store = keptStore();

	/** An entity of the given name with fields given as name, value pairs. */
	private static DynamicEntity e(String name, Object... fields) {
		// Version 1 entity. fields holds name, value pairs: each even index is cast to String as a
		// field name, and the next entry is its value.
		DynamicEntity entity = new DynamicEntityImp(name, 1);
		for (int i = 0; i < fields.length; i += 2) {
			entity.put((String) fields[i], fields[i + 1]);
		}
		return entity;
	}

	private static DynamicEntity save(DynamicEntity doc) throws Exception {
		// Returns the same entity, so save can wrap e and its result can be used in further calls,
		// as item and vq do.
		DynamicEntityModel.saveEntity(doc);
		return doc;
	}

	private static DynamicEntity run(InheritanceTask task) throws Exception {
		// A single task goes into a fresh context, the context is dispatched, and the task's own
		// result entity is returned.
		DataInheritance context = new DataInheritance();
		context.addInheritanceTask(task);
		ActionDispatcher.execute(context);
		return task.getResultEntity();
	}

	private static DynamicEntity run(InheritanceTask... tasks) throws Exception {
		// Tasks join the chain in argument order, and the result is taken from the chain rather
		// than from any one task.
		InheritanceTaskChain chain = new InheritanceTaskChain();
		for (InheritanceTask task : tasks) {
			chain.addTaskToChain(task);
		}
		DataInheritance context = new DataInheritance();
		context.addInheritanceTaskChain(chain);
		ActionDispatcher.execute(context);
		return chain.getResultEntity();
	}

	private static DynamicEntity first(DynamicEntity doc, String collection) {
		// Calls next without a check, so an empty collection throws NoSuchElementException.
		return doc.getEntityCollection(collection).iterator().next();
	}

	private static DynamicEntity item(String id, String no) throws Exception {
		// Two colors and three sizes (six color-size pairs), plus one default customer item whose
		// customer carries EUR and FOB. Its id is the item id plus "-IC" and its number is "C-"
		// plus the item no.
		return save(e("Item", "id", id, "itemNo", no, "itemDesc", "desc " + no,
				"itemColor", list(e("ItemColor", "specColorId", "SC1"), e("ItemColor", "specColorId", "SC2")),
				"itemSize", list(e("ItemSize", "specSizeId", "SS1"), e("ItemSize", "specSizeId", "SS2"),
						e("ItemSize", "specSizeId", "SS3")),
				"itemCust", list(e("ItemCust", "id", id + "-IC", "isDefault", Boolean.TRUE, "custItemNo", "C-" + no,
						"custId", e("Cust", "id", "CU-" + id, "currency", ccy("EUR"), "incoterm", e("Codelist", "code", "FOB"))))));
	}

	private static DynamicEntity ccy(String code) {
		// Currency codelist whose id is "CCY-" plus the code.
		return e("Codelist", "id", "CCY-" + code, "code", code);
	}

	/** A latest confirmed VQ of the item with an OUTER and an INNER carton. */
	private static DynamicEntity vq(String id, DynamicEntity item, String totalCost) throws Exception {
		// Quote in USD that is latest, confirmedToBuy and active. The OUTER carton holds length
		// 50, width 40, height 30, gross 12 and net 11; the INNER has only length 5.
		return save(e("Vq", "id", id, "vqNo", id, "itemId", item, "isLatest", Boolean.TRUE, "status", "confirmedToBuy",
				"docStatus", "active", "currency", ccy("USD"), "totalCost", new BigDecimal(totalCost),
				"updatedOn", DateTime.now(), "vqCarton", list(
						e("VqCarton", "cartonType", e("Codelist", "code", "INNER"), "length", new BigDecimal("5")),
						e("VqCarton", "cartonType", e("Codelist", "code", "OUTER"), "length", new BigDecimal("50"),
								"widht", new BigDecimal("40"), "height", new BigDecimal("30"),
								"grossWeight", new BigDecimal("12"), "netweight", new BigDecimal("11")))));
	}

	/**
	 * Batch New MPO from the item search, then repricing when a vendor is picked on the MPO form.
	 */
	@Test
	public void itemNewMpoPricesLinesFromTheLatestConfirmedQuoteAndBuildsColorSizeRows() throws Exception {
		// item1 gets two quotes: NM-VQ0 at 99 EUR, not latest, and NM-VQ1 at 10 USD, latest. item2
		// gets none.
		DynamicEntity item1 = item("NM-I1", "A1");
		DynamicEntity item2 = item("NM-I2", "A2");
		save(e("Vq", "id", "NM-VQ0", "itemId", item1, "isLatest", Boolean.FALSE, "status", "confirmedToBuy",
				"docStatus", "active", "currency", ccy("EUR"), "totalCost", new BigDecimal("99")));
		vq("NM-VQ1", item1, "10");
		// New MPO of the item search view on the two items selected
		Map<String, Object> ctx = new HashMap<String, Object>();
		// The batch action reads the chosen items from selectedRecords and returns the new MPO.
		ctx.put("selectedRecords", Arrays.asList(item1, item2));
		DynamicEntity mpo = (DynamicEntity) new ItemBatchSearchNewMpoDocAction().execute(ctx);
		assertEquals(CbxUiUtils.getLabel("lbl.message.common.batchNewDocument.successProcess"), MessageUtil.getLastMessage());

		assertTrue(mpo.isNewEntity());
		// Compared with the int 2, so the value must be an Integer equal to 2.
		assertEquals(2, mpo.get("totalItems"));
		// USD is NM-VQ1's currency, not that of NM-VQ0.
		assertEquals("USD", mpo.getEntity("currency").getString("code"));
		List<DynamicEntity> lines = new ArrayList<DynamicEntity>(mpo.getEntityCollection("mpoItems"));
		assertEquals(2, lines.size());
		DynamicEntity line = lines.get(0);
		assertEquals("NM-I1", line.getEntity("item").getId());
		assertEquals(Long.valueOf(1), line.getLong("lotNo"));
		// Taken from the item's default customer item (C-A1).
		assertEquals("C-A1", line.getString("custItemNo"));
		// the quote's own currency: its total cost as it is (a rate of 1)
		assertEquals(0, BigDecimal.TEN.compareTo(line.getBigDecimal("price")));
		// Two colors times three sizes give six color-size rows.
		assertEquals(6, line.getEntityCollection("mpoItemCs").size());
		DynamicEntity cs = first(line, "mpoItemCs");
		assertEquals("SC1", cs.getString("specColorId"));
		// The first color-size row refers to the very object that is the line's first size row.
		assertSame(first(line, "mpoItemSizes"), cs.get("mpoItemSizes"));
		// item2 also gets lot 1, but no price, since it has no quote.
		assertEquals(Long.valueOf(1), lines.get(1).getLong("lotNo"));
		assertNull(lines.get(1).get("price"));

		// vendor box of the MPO form: the vendor's currency, and the stored lines repriced from
		// the latest confirmed quote converted by the CCY_EXCHANGE_RATE lookup (USD to HKD)
		save(e("Vendor", "id", "NM-V", "vendorCode", "V1", "currency", ccy("HKD")));
		// stored is marked full, like a line loaded from the store, at price 1. added is marked
		// new, at price 5.
		DynamicEntity stored = e("MpoItem", "item", item1, "price", BigDecimal.ONE);
		((DynamicEntityImp) stored).setFullEntity(true);
		DynamicEntity added = e("MpoItem", "item", item1, "price", new BigDecimal("5"));
		added.setNewEnity();
		DynamicEntity form = e("Mpo", "mpoItems", list(stored, added));
		// No source id here: the form is the target, and the source is named afterwards with
		// setSrcEntityName and addSrcEntityId.
		InheritanceTask task = new InheritanceTask("mpoSelectVendor", null, form, true);
		task.setSrcEntityName("Vendor");
		task.addSrcEntityId("NM-V");
		run(task);
		assertEquals("HKD", form.getEntity("currency").getString("code"));
		// 78 is NM-VQ1's 10 times a rate of 7.8 from USD to HKD.
		assertEquals(0, new BigDecimal("78").compareTo(stored.getBigDecimal("price")));
		// The new line keeps its 5; only the stored line is repriced.
		assertEquals(0, new BigDecimal("5").compareTo(added.getBigDecimal("price")));
	}

	/**
	 * Proposing a change on a VPO builds an ack whose inner links point at the ack's own copied
	 * rows.
	 */
	@Test
	public void proposedChangeAckRelinksShipDetailsAndChargesToTheAcksOwnRows() throws Exception {
		DynamicEntity item = item("PC-I1", "P1");
		// One color, two sizes, and two color-size rows with quantities 5 and 7.
		DynamicEntity vpoItem = e("VpoItem", "id", "PC-VI1", "itemId", item, "lotNo", Long.valueOf(1),
				"vpoItemColor", list(e("VpoItemColor", "id", "PC-C1", "specColorId", "SC1")),
				"vpoItemSize", list(e("VpoItemSize", "id", "PC-S1", "specSizeId", "SS1"), e("VpoItemSize", "id", "PC-S2", "specSizeId", "SS2")),
				"vpoItemCs", list(e("VpoItemCs", "specColorId", "SC1", "specSizeId", "SS1", "colorSizeQty", Long.valueOf(5)),
						e("VpoItemCs", "specColorId", "SC1", "specSizeId", "SS2", "colorSizeQty", Long.valueOf(7))));
		DynamicEntity ship = e("VpoShip", "id", "PC-SH1", "shipmentNo", "1");
		// The ship detail, its color-size row and the charge point at vpoItem and ship; the ack's
		// copies must point at the ack's own item and ship.
		save(e("Vpo", "id", "PC-VPO", "vpoNo", "VPO-1", "vpoItem", list(vpoItem), "vpoShip", list(ship),
				"vpoShipDtl", list(e("VpoShipDtl", "id", "PC-D1", "vpoItemId", vpoItem, "vpoShipId", ship, "qty", Long.valueOf(12),
						"vpoShipDtlColor", list(e("VpoShipDtlColor", "id", "PC-DC1", "specColorId", "SC1")),
						"vpoShipDtlSize", list(e("VpoShipDtlSize", "id", "PC-DS1", "specSizeId", "SS1")),
						"vpoShipDtlCs", list(e("VpoShipDtlCs", "id", "PC-DCS1", "specColorId", "SC1", "specSizeId", "SS1")))),
				"vpoCharge", list(e("VpoCharge", "id", "PC-CH1", "vpoItemId", vpoItem, "chargeAmt", BigDecimal.ONE))));
		// Source id with version -1 and no target, so the processor returns a new VpoAck.
		DynamicEntity ack = run(new InheritanceTask("vpoProposeChangeVpoAck", "PC-VPO", "Vpo", -1));

		assertEquals("VpoAck", ack.getEntityName());
		assertEquals("PC-VPO", ack.getEntity("vpo").getId());
		DynamicEntity ackItem = first(ack, "vpoAckItems");
		DynamicEntity ackShip = first(ack, "vpoAckShips");
		// Both color-size rows are copied. The first is linked by identity to the ack item's own
		// first color and size, and keeps quantity 5.
		assertEquals(2, ackItem.getEntityCollection("vpoAckItemCss").size());
		DynamicEntity itemCs = first(ackItem, "vpoAckItemCss");
		assertSame(first(ackItem, "vpoAckItemColors"), itemCs.get("vpoAckItemColor"));
		assertSame(first(ackItem, "vpoAckItemSizes"), itemCs.get("vpoAckItemSize"));
		assertEquals(Long.valueOf(5), itemCs.getLong("colorSizeQty"));
		DynamicEntity dtl = first(ack, "vpoAckShipDtls");
		// The ship detail is linked by identity to the ack item and ack ship.
		assertSame(ackItem, dtl.get("vpoAckItem"));
		assertSame(ackShip, dtl.get("vpoAckShip"));
		DynamicEntity dtlCs = first(dtl, "vpoAckShipDtlCss");
		assertSame(ackShip, dtlCs.get("vpoAckShip"));
		assertSame(first(dtl, "vpoAckShipDtlColors"), dtlCs.get("vpoAckShipDtlColor"));
		// Keeps the source row's id, PC-DCS1, as a string.
		assertEquals("PC-DCS1", dtlCs.getString("vpoShipDtlCsId"));
		// The charge also now points at the ack item.
		assertSame(ackItem, first(ack, "vpoAckCharges").get("vpoAckItem"));
	}

	/**
	 * VPO from an MPO, MPO rows picked onto an open VPO, and a VQ plus customer item chained into
	 * one VPO row.
	 */
	@Test
	public void vpoFromMpoOrQuoteTakesOuterCartonAndColorSizeRows() throws Exception {
		DynamicEntity item = item("MV-I1", "M1");
		DynamicEntity quote = vq("MV-VQ1", item, "8");
		// The MPO line has qty 4, two colors and two sizes, and refers to quote MV-VQ1.
		save(e("Mpo", "id", "MV-MPO", "mpoNo", "MPO-1", "vendor", e("Vendor", "id", "MV-V"), "mpoItems", list(
				e("MpoItem", "id", "MV-MI1", "item", item, "quotation", quote, "qty", Long.valueOf(4),
						"mpoItemColors", list(e("MpoItemColor", "specColorId", "SC1"), e("MpoItemColor", "specColorId", "SC2")),
						"mpoItemSizes", list(e("MpoItemSize", "specSizeId", "SS1"), e("MpoItemSize", "specSizeId", "SS2"))))));
		DynamicEntity vpo = run(new InheritanceTask("mpoGenVpo", "MV-MPO", "Mpo", -1));
		DynamicEntity vpoItem = first(vpo, "vpoItem");
		// The vendor comes from the MPO header, and 2 colors times 2 sizes give the four
		// color-size rows.
		assertEquals("MV-V", vpo.getEntity("vendorId").getId());
		assertEquals(4, vpoItem.getEntityCollection("vpoItemCs").size());
		assertEquals("MV-MPO", vpoItem.getEntity("mpoId").getId());
		// l, w and gw are 50, 40 and 12 from the OUTER carton, not from the INNER one with length
		// 5.
		assertEquals(0, new BigDecimal("50").compareTo(vpoItem.getBigDecimal("l")));
		assertEquals(0, new BigDecimal("40").compareTo(vpoItem.getBigDecimal("w")));
		assertEquals(0, new BigDecimal("12").compareTo(vpoItem.getBigDecimal("gw")));
		assertEquals(Long.valueOf(1), vpoItem.getLong("lotNo"));

		// the VPO "select MPO item" popup: the selected MPO rows onto the open VPO
		DynamicEntity openVpo = e("Vpo", "vpoNo", "VPO-2");
		// The MpoItem MV-MI1, version 1, is copied into openVpo's vpoItem collection.
		InheritanceTask task = new InheritanceTask("vpoSelectMpoItem", null, openVpo, true);
		task.setSrcEntityName("MpoItem");
		task.setSrcEntityVersion(1);
		task.addSrcEntityId("MV-MI1");
		run(task);
		DynamicEntity added = first(openVpo, "vpoItem");
		assertEquals("MV-MPO", added.getEntity("mpoId").getId());
		// The linked MPO also exposes its number, MPO-1.
		assertEquals("MPO-1", added.getEntity("mpoId").getString("mpoNo"));
		assertEquals(4, added.getEntityCollection("vpoItemCs").size());
		assertEquals(0, new BigDecimal("30").compareTo(added.getBigDecimal("h")));

		// the VPO "select quoted customer item" popup: VQ then ItemCust onto one new VPO item
		DynamicEntity row = run(new InheritanceTask("vpoSelectVqItemTask1", "MV-VQ1", "Vq", -1),
				new InheritanceTask("vpoSelectVqItemTask2", "MV-I1-IC", "ItemCust", -1));
		// The chain yields one VpoItem: the quote link and carton values come from MV-VQ1 (h 30,
		// nw 11), and custItemNo C-M1 comes from MV-I1-IC.
		assertEquals("VpoItem", row.getEntityName());
		assertEquals("MV-VQ1", row.getEntity("quoteId").getId());
		assertEquals(0, new BigDecimal("30").compareTo(row.getBigDecimal("h")));
		assertEquals(0, new BigDecimal("11").compareTo(row.getBigDecimal("nw")));
		assertEquals("C-M1", row.getString("custItemNo"));
	}

	/** A shipment line without a VPO item links nothing, and the lines after it still get theirs. */
	@Test
	public void customerInvoiceFromShipmentAdviceLinksTheItemsAfterOneWithoutVpoItem() throws Exception {
		// SB-SI0's ship detail has only an itemNo and no vpoItemId. SB-SI1's detail reaches the
		// item and the CPO item through its VPO item.
		DynamicEntity item = item("SB-I1", "S2");
		save(e("Cpo", "id", "SB-CPO", "cpoItem", list(e("CpoItem", "id", "SB-CI1"))));
		DynamicEntity byNumber = e("VpoShipDtl", "id", "SB-VSD0", "itemNo", "S2");
		DynamicEntity linked = e("VpoShipDtl", "id", "SB-VSD1",
				"vpoItemId", e("VpoItem", "id", "SB-VI1", "itemId", item, "cpoItemId", "SB-CI1"));
		save(e("ShipmentAdvice", "id", "SB-1", "shipmentAdviceShipmentItems", list(
				e("ShipmentAdviceShipmentItem", "id", "SB-SI0", "vendorPOShipmentItem", byNumber),
				e("ShipmentAdviceShipmentItem", "id", "SB-SI1", "vendorPOShipmentItem", linked))));

		DynamicEntity custInv = run(new InheritanceTask("shipmentAdviceNewCustInv", "SB-1", "ShipmentAdvice", -1));
		List<DynamicEntity> lines = new ArrayList<DynamicEntity>(custInv.getEntityCollection("custInvItem"));
		// Both shipment items become lines, in order. The first has no cpoItem, and the second
		// still gets item SB-I1 and CPO item SB-CI1.
		assertEquals(2, lines.size());
		assertNull(lines.get(0).get("cpoItem"));
		assertEquals("SB-I1", lines.get(1).getEntity("itemId").getId());
		assertEquals("SB-CI1", lines.get(1).getEntity("cpoItem").getId());
	}

	@Test
	public void customerInvoiceFromShipmentAdviceResolvesCpoLinksThroughTheVpoShipDetail() throws Exception {
		DynamicEntity item = item("SA-I1", "S1");
		save(e("Cpo", "id", "SA-CPO", "cpoItem", list(e("CpoItem", "id", "SA-CI1")),
				"cpoShipDtl", list(e("CpoShipDtl", "id", "SA-CSD1"))));
		// cpoShipDtlId and the VPO item's cpoItemId are plain string ids; the invoice line must
		// turn them into entities.
		DynamicEntity vpoShipDtl = e("VpoShipDtl", "id", "SA-VSD1", "cpoShipDtlId", "SA-CSD1",
				"vpoItemId", e("VpoItem", "id", "SA-VI1", "itemId", item, "cpoItemId", "SA-CI1"));
		DynamicEntity vendor = e("Vendor", "id", "SA-V", "currency", ccy("HKD"), "incoterm", e("Codelist", "code", "FOB"));
		save(e("ShipmentAdvice", "id", "SA-1", "vendor", vendor, "vesselOrFlightNo", "VS-9",
				"portOfLoading", e("Codelist", "code", "HKG"), "shipmentAdviceShipmentItems",
				list(e("ShipmentAdviceShipmentItem", "id", "SA-SI1", "vendorPOShipmentItem", vpoShipDtl, "sentQty", Long.valueOf(3)))));

		DynamicEntity custInv = run(new InheritanceTask("shipmentAdviceNewCustInv", "SA-1", "ShipmentAdvice", -1));
		DynamicEntity line = first(custInv, "custInvItem");
		// sAShipItemId stays a string, while the cpoItem and cpoShipDtlId ids are now entities.
		// portOfLoading comes from the advice header.
		assertEquals("SA-SI1", line.getString("sAShipItemId"));
		assertEquals("SA-I1", line.getEntity("itemId").getId());
		assertEquals("SA-CI1", line.getEntity("cpoItem").getId());
		assertEquals("SA-CSD1", line.getEntity("cpoShipDtlId").getId());
		assertEquals("SA-1", line.getEntity("shipmentAdvice").getId());
		assertEquals("HKG", line.getEntity("portOfLoading").getString("code"));

		// the customer invoice "select shipment advice item" popup: the same links on one new row
		DynamicEntity row = run(new InheritanceTask("custInvSelectSAItemTask1", "SA-SI1", "ShipmentAdviceShipmentItem", -1),
				new InheritanceTask("custInvSelectSAItemTask2", "SA-1", "ShipmentAdvice", -1));
		// Shipment item first, then its advice: the chain puts the same three links on one new
		// row.
		assertEquals("SA-CSD1", row.getEntity("cpoShipDtlId").getId());
		assertEquals("SA-CI1", row.getEntity("cpoItem").getId());
		assertEquals("SA-1", row.getEntity("shipmentAdvice").getId());

		DynamicEntity invoice = run(new InheritanceTask("saGenVendorInvoice", "SA-1", "ShipmentAdvice", -1));
		// The header takes the vendor's HKD. The line takes the advice's vesselOrFlightNo as
		// vesselFlightNo, and the item via the VPO item.
		assertEquals("HKD", invoice.getEntity("currency").getString("code"));
		DynamicEntity viItem = first(invoice, "vendorInvoiceShipItems");
		assertEquals("VS-9", viItem.getString("vesselFlightNo"));
		assertEquals("SA-I1", viItem.getEntity("item").getId());
	}

	/**
	 * Header processors fill a customer invoice, a quote and an MPO from the master document that
	 * was picked.
	 */
	@Test
	public void headerProcessorsFillFromTheSelectedMasterDocument() throws Exception {
		item("HD-I1", "H1");
		// new customer invoice from an item with one customer: customer defaults, lot no, cs rows
		DynamicEntity custInv = run(new InheritanceTask("itemNewCustInv", "HD-I1", "Item", -1));
		assertEquals("CU-HD-I1", custInv.getEntity("custId").getId());
		assertEquals("EUR", custInv.getEntity("currency").getString("code"));
		assertEquals("FOB", custInv.getEntity("incoterm").getString("code"));
		assertEquals(Long.valueOf(1), first(custInv, "custInvItem").getLong("lotNo"));
		// Six color-size rows again: 2 colors times 3 sizes.
		assertEquals(6, first(custInv, "custInvItem").getEntityCollection("invItemCs").size());

		// customer box of the invoice form: the customer's types
		save(e("Cust", "id", "HD-CU", "custTypeId", list(e("CustType", "code", "RETAIL"))));
		InheritanceTask task = new InheritanceTask("custInvAddCust", null, custInv, true);
		task.setSrcEntityName("Cust");
		task.setSrcEntityVersion(1);
		task.addSrcEntityId("HD-CU");
		// With the form as target, run returns the same custInv it was given, now filled from
		// HD-CU.
		assertSame(custInv, run(task));
		// Copied from the RETAIL entry of the customer's custTypeId list.
		assertEquals("RETAIL", first(custInv, "customerType").getString("code"));
		assertEquals("HD-CU", custInv.getEntity("custId").getId());

		// vendor box of the quotation form: the "Default for Quote" contact
		save(e("Vendor", "id", "HD-V", "contacts", list(
				e("VendorContact", "firstName", "Bo", "lastName", "Wu", "contactTypeId", list()),
				e("VendorContact", "title", e("Codelist", "name", "Mr"), "firstName", "Ann", "lastName", "Lee",
						"email", "ann@v.test", "contactTypeId", list(e("Sel", "ref", e("Codelist", "name", "default for quote")))))));
		// Bo Wu has no contact types. Ann Lee, titled Mr, is typed "default for quote" in lower
		// case.
		DynamicEntity quote = e("Vq", "vqNo", "Q-1");
		task = new InheritanceTask("vqSelectVendor", null, quote, true);
		task.setSrcEntityName("Vendor");
		task.addSrcEntityId("HD-V");
		run(task);
		// Title name, first name and last name joined by single spaces.
		assertEquals("Mr Ann Lee", quote.getString("contactName"));
		assertEquals("ann@v.test", quote.getString("contactEmail"));

		// MPO from a quotation: lot no and the item's default customer item no
		DynamicEntity mpo = run(new InheritanceTask("vqGenMpo", vq("HD-VQ", DynamicEntityModel.getFullEntity("Item", "HD-I1"), "3").getId(), "Vq", -1));
		// The quote is made on the item reread with getFullEntity. The MPO line gets lot 1 and the
		// item's default customer item number C-H1.
		assertEquals(Long.valueOf(1), first(mpo, "mpoItems").getLong("lotNo"));
		assertEquals("C-H1", first(mpo, "mpoItems").getString("custItemNo"));
	}

	/**
	 * A selected claim is appended as a new charge, and the existing charge is left as it was.
	 */
	@Test
	public void claimsBecomeNewChargesCalculatedAsAmount() throws Exception {
		save(e("Claim", "id", "CL-1", "claimNo", "CL-1", "claimAmt", new BigDecimal("20")));
		// A full charge already on the VPO, referencing CL-0, before claim CL-1 of 20 is selected.
		DynamicEntity old = e("VpoCharge", "id", "CL-OLD", "referencedDoc", "CL-0");
		((DynamicEntityImp) old).setFullEntity(true);
		DynamicEntity vpo = e("Vpo", "vpoCharge", list(old));
		InheritanceTask task = new InheritanceTask("vpoSelectClaim", null, vpo, true);
		task.setSrcEntityName("Claim");
		task.setSrcEntityVersion(1);
		task.addSrcEntityId("CL-1");
		run(task);
		List<DynamicEntity> charges = new ArrayList<DynamicEntity>(vpo.getEntityCollection("vpoCharge"));
		// The old charge plus one new charge. The new one references CL-1 and has calculateType
		// AMOUNT, while the old one still has no calculateType.
		assertEquals(2, charges.size());
		assertNull(old.get("calculateType"));
		assertEquals("CL-1", charges.get(1).getString("referencedDoc"));
		assertNotNull(charges.get(1).getEntity("calculateType"));
		assertEquals("AMOUNT", charges.get(1).getEntity("calculateType").getString("code"));
	}
}

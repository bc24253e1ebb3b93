/*
 * Uploads quotation workbooks through QuoteUpload. Each test builds an RD_Import sheet in memory
 * and passes its bytes as an AMedia under excel_content. The action reports back through the same
 * map, in its ERROR and ERROR_MSG entries. The working folder is set to a path that does not exist
 * yet and is deleted after each test. vendorInUsersHierarchy gives both the vendor and the admin
 * user the PH_APP node before any row is imported.
 */
package com.core.cbx.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.zkoss.util.media.AMedia;

import com.core.cbx.action.actionContext.QuoteUpload;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

/**
 * A filled-in quotation workbook uploaded; each row is checked before anything is made,
 * then a valid row gives an item, brief, RFQ (with its vendor row) and quotation of its vendor.
 */
public class QuoteUploadActionTest {

	/**
	 * Named with nanoTime, so each instance gets a folder that is not there yet.
	 */
	private final File folder = new File(System.getProperty("java.io.tmpdir"), "quote-" + System.nanoTime());

	@Before
	public void setUp() {
		// a folder not there yet: the upload creates it
		System.setProperty("quote.import.workingpath", folder.getAbsolutePath() + File.separator);
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("quote.import.workingpath");
		FileUtils.deleteDirectory(folder);
	}

	@Test
	public void rowWithUnknownVendorIsReportedByCell() throws Exception {
		Map<String, Object> contentMap = upload("NO-SUCH-VENDOR");

		assertEquals("true", contentMap.get("ERROR"));
		String msg = (String) contentMap.get("ERROR_MSG");
		// The first data row is sheet row index 2 and the vendor code is in column index 10.
		// Counted from 1, these give the reported Cell[3, 11].
		assertTrue(msg, msg.contains("Cell[3, 11]") && msg.contains("NO-SUCH-VENDOR"));
	}

	@Test
	public void rowOfVendorInUsersHierarchyGivesQuotation() throws Exception {
		DynamicEntity vendor = vendorInUsersHierarchy("VQ-56");

		Map<String, Object> contentMap = upload("VQ-56");

		// ERROR_MSG is used as the assertion message, so a refused upload shows its reason.
		assertEquals((String) contentMap.get("ERROR_MSG"), "false", contentMap.get("ERROR"));
		Criterion criterion = new Criterion("Vq");
		criterion.addRestriction(Restriction.eq("vendorId.id", vendor.getId()));
		List<DynamicEntity> quotes = DynamicEntityModel.findEntities(criterion, Boolean.TRUE);
		assertEquals(1, quotes.size());
		// The rows hold APP and MEN in columns 30 and 31, and the item's hierarchy is expected to
		// be the node PH_APP_MEN.
		assertEquals("PH_APP_MEN", Restriction.getValue(quotes.get(0), "itemId.merchandiseHierarchy.id"));
		DynamicEntity rfq = DynamicEntityModel.getFullEntity("Rfq", (String) Restriction.getValue(quotes.get(0), "rfqId.id"));
		assertEquals(vendor.getId(), rfq.getEntityCollection("rfqVendor").iterator().next().getEntity("vendorId").getId());
	}

	/**
	 * With no item numbers given, quoteWorkbook writes a single row for ITEM-1.
	 */
	private Map<String, Object> upload(String vendorCode, String... itemNos) throws Exception {
		Map<String, Object> contentMap = new HashMap<String, Object>();
		contentMap.put("excel_content", new AMedia("quote.xls", "xls", "application/vnd.ms-excel", quoteWorkbook(vendorCode, itemNos)));
		ActionDispatcher.execute(new QuoteUpload(contentMap));
		return contentMap;
	}

	/** Sheet RD_Import as the quotation export writes it: titles, then one row per quote (item ITEM-1 unless given). */
	private byte[] quoteWorkbook(String vendorCode, String... itemNos) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet("RD_Import");
		// There are two title rows, at indexes 0 and 1, so the data rows start at index 2.
		sheet.createRow(0).createCell(0).setCellValue("Quotation");
		sheet.createRow(1).createCell(0).setCellValue("RFQ No.");
		String[] items = itemNos.length > 0 ? itemNos : new String[] { "ITEM-1" };
		for (int i = 0; i < items.length; i++) {
			HSSFRow row = sheet.createRow(2 + i);
			row.createCell(0).setCellValue("RFQ-1");
			// Only these columns are filled: 0 holds the RFQ number, 10 and 11 the vendor code and
			// name, 24 the item number, and 30 to 32 the hierarchy levels.
			row.createCell(10).setCellValue(vendorCode);
			row.createCell(11).setCellValue("Some vendor");
			row.createCell(24).setCellValue(items[i]);
			row.createCell(30).setCellValue("APP");
			row.createCell(31).setCellValue("MEN");
			row.createCell(32).setCellValue("- None -");
		}
		// The [EOF] row follows right after the last data row. With two items it sits at index 4.
		sheet.createRow(2 + items.length).createCell(0).setCellValue("[EOF]");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		wb.close();
		return out.toByteArray();
	}

	@Test
	public void twoRowsGiveAnRfqRowPerBriefThatEachQuotationRefersTo() throws Exception {
		DynamicEntity vendor = vendorInUsersHierarchy("VQ-56-2");

		Map<String, Object> contentMap = upload("VQ-56-2", "ITEM-1", "ITEM-2");

		assertEquals((String) contentMap.get("ERROR_MSG"), "false", contentMap.get("ERROR"));
		Criterion criterion = new Criterion("Vq");
		criterion.addRestriction(Restriction.eq("vendorId.id", vendor.getId()));
		List<DynamicEntity> quotes = DynamicEntityModel.findEntities(criterion, Boolean.TRUE);
		assertEquals(2, quotes.size());
		DynamicEntity rfq = DynamicEntityModel.getFullEntity("Rfq", (String) Restriction.getValue(quotes.get(0), "rfqId.id"));
		// Both rows give the same RFQ. It ends up with one rfqItem row for each item, so two in
		// all.
		assertEquals(2, rfq.getEntityCollection("rfqItem").size());
		for (DynamicEntity quote : quotes) {
			// Each quotation's brief must be the brief of the RFQ row it refers to.
			assertEquals(quote.getEntity("briefId").getId(), Restriction.getValue(quote, "rfqItemId.briefId.id"));
		}
	}

	/** A vendor that, like the user (admin), holds Apparel, above the rows' /APP/MEN. */
	private static DynamicEntity vendorInUsersHierarchy(String vendorCode) throws Exception {
		DynamicEntity vendor = DynamicEntityModel.createDynamicEntity("Vendor");
		vendor.put("vendorCode", vendorCode);
		vendor.put("businessName", "Quote Vendor");
		DynamicEntity vendorHc = DynamicEntityModel.createDynamicEntity("VendorHc");
		// The vendor holds the PH_APP node, which lies above the rows' MEN level.
		vendorHc.put("hclNode", DynamicEntityModel.getEntityHeaderById("HclNode", "PH_APP"));
		vendor.getEntityCollection("hcs").add(vendorHc);
		DynamicEntityModel.saveEntity(vendor);
		// The admin user gains a member row for PH_APP, with memberType 1, and is saved. Each call
		// adds one more such row.
		DynamicEntity user = DynamicEntityModel.getFullEntity("User", "USER_ADMIN");
		DynamicEntity member = DynamicEntityModel.createDynamicEntity("MemberHclNode");
		member.put("memberType", Long.valueOf(1L));
		member.put("hclNodeId", "PH_APP");
		user.getEntityCollection("memberHclNodes").add(member);
		DynamicEntityModel.saveEntity(user);
		return vendor;
	}
}

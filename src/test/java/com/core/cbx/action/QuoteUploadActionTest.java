package com.core.cbx.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.zkoss.util.media.AMedia;

import com.core.cbx.action.actionContext.QuoteUpload;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.AuthenticationUtil;

/**
 * J56: a filled-in quotation workbook uploaded; each row is checked before anything is made.
 */
public class QuoteUploadActionTest {

	private final File folder = new File(System.getProperty("java.io.tmpdir"), "quote-" + System.nanoTime());

	@After
	public void tearDown() throws Exception {
		System.clearProperty("quote.import.workingpath");
		FileUtils.deleteDirectory(folder);
	}

	@Test
	public void rowWithUnknownVendorIsReportedByCell() throws Exception {
		folder.mkdirs();
		System.setProperty("quote.import.workingpath", folder.getAbsolutePath() + File.separator);
		DynamicEntity hcl = DynamicEntityModel.createDynamicEntity("Hcl");
		hcl.put("name", "PRODUCT_HIERARCHY");
		hcl.put("domainId", AuthenticationUtil.getUser().getDomainId());
		DynamicEntityModel.saveEntity(hcl);
		Map<String, Object> contentMap = new HashMap<String, Object>();
		contentMap.put("excel_content", new AMedia("quote.xls", "xls", "application/vnd.ms-excel", quoteWorkbook("NO-SUCH-VENDOR")));

		ActionDispatcher.execute(new QuoteUpload(contentMap));

		assertEquals("true", contentMap.get("ERROR"));
		String msg = (String) contentMap.get("ERROR_MSG");
		assertTrue(msg, msg.contains("Cell[3, 11]") && msg.contains("NO-SUCH-VENDOR"));
	}

	/** Sheet RD_Import as the quotation export writes it: titles, then one row per quote. */
	private byte[] quoteWorkbook(String vendorCode) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet("RD_Import");
		sheet.createRow(0).createCell(0).setCellValue("Quotation");
		sheet.createRow(1).createCell(0).setCellValue("RFQ No.");
		HSSFRow row = sheet.createRow(2);
		row.createCell(0).setCellValue("RFQ-1");
		row.createCell(10).setCellValue(vendorCode);
		row.createCell(11).setCellValue("Some vendor");
		row.createCell(24).setCellValue("ITEM-1");
		row.createCell(30).setCellValue("APP");
		row.createCell(31).setCellValue("- None -");
		sheet.createRow(3).createCell(0).setCellValue("[EOF]");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		wb.close();
		return out.toByteArray();
	}
}

/*
 * Exports an unsaved VPO, built in setUp with two items, in two ways. FormExport returns a file
 * name and an .xlsx stream as result values. ExportVpoWorkerAction writes an .xls file into the
 * working folder. Each test points a system property at a fresh temp folder, and tearDown clears
 * both properties and deletes the folder. The helpers read the header sheet as one field per row,
 * with the id in column 0 and the value in column 1. They read collection sheets as a header row
 * of field ids followed by one row per entry.
 */
package com.core.cbx.action;

import static com.core.cbx.TestDocuments.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.core.cbx.action.actionContext.FormExport;
import com.core.cbx.action.workerAction.ExportVpoWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * A form's document exported to an .xlsx workbook; the VPO workbook made for the release mail.
 */
public class FormExportActionTest {

	/**
	 * Named with nanoTime so that each test gets its own folder.
	 */
	private File folder;

	private DynamicEntity vpo;

	@Before
	public void setUp() throws Exception {
		folder = new File(System.getProperty("java.io.tmpdir"), "impexp-" + System.nanoTime());
		folder.mkdirs();
		vpo = DynamicEntityModel.createDynamicEntity("Vpo");
		vpo.put("vpoNo", "VPO-77");
		Collection<DynamicEntity> items = vpo.getEntityCollection("vpoItem");
		// i = 1 and 2 give IT-1 with qty 10 and IT-2 with qty 20. The sheet rows 1 and 2 that the
		// tests read follow this order.
		for (int i = 1; i <= 2; i++) {
			DynamicEntity item = DynamicEntityModel.createDynamicEntity("VpoItem");
			item.put("itemNo", "IT-" + i);
			item.put("qty", new BigDecimal(10 * i));
			items.add(item);
		}
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("search.view.export.templatepath");
		System.clearProperty("quote.export.workingpath");
		FileUtils.deleteDirectory(folder);
	}

	@Test
	public void formExportGivesWorkbookOfDocumentAndItsRows() throws Exception {
		// The template path points at the new, empty temp folder.
		System.setProperty("search.view.export.templatepath", folder.getAbsolutePath());
		FormExport context = new FormExport(vpo);

		ActionDispatcher.execute(context);

		String fileName = (String) context.getResultValue("fileName");
		assertTrue(fileName, fileName.startsWith("Vpo_") && fileName.endsWith(".xlsx"));
		Workbook wb = WorkbookFactory.create((InputStream) context.getResultValue("result"));
		assertEquals("VPO-77", valueOf(wb.getSheet("Vpo"), "vpoNo"));
		Sheet items = wb.getSheet("vpoItem");
		int itemNoCol = column(items.getRow(0), "itemNo");
		assertEquals("IT-1", text(items.getRow(1), itemNoCol));
		assertEquals("IT-2", text(items.getRow(2), itemNoCol));
		// The BigDecimal 20 is formatted by DataFormatter as the text "20".
		assertEquals("20", text(items.getRow(2), column(items.getRow(0), "qty")));
	}

	@Test
	public void formExportWritesFieldsAndCollectionsTheTemplateLacks() throws Exception {
		System.setProperty("search.view.export.templatepath", folder.getAbsolutePath());
		vpo.put("vpoDesc", "Summer order");
		// The description and the ship, ship-detail and charge rows are added only in this test,
		// so their sheets must come from the document itself.
		vpo.getEntityCollection("vpoShip").add(row("VpoShip", "shipmentNo", "S1"));
		vpo.getEntityCollection("vpoShipDtl").add(row("VpoShipDtl", "shipmentNo", "S1", "itemNo", "IT-1"));
		vpo.getEntityCollection("vpoCharge").add(row("VpoCharge", "chargeType", "FREIGHT"));
		FormExport context = new FormExport(vpo);

		ActionDispatcher.execute(context);

		Workbook wb = WorkbookFactory.create((InputStream) context.getResultValue("result"));
		assertEquals("Summer order", valueOf(wb.getSheet("Vpo"), "vpoDesc"));
		Sheet ships = wb.getSheet("vpoShip");
		assertEquals("S1", text(ships.getRow(1), column(ships.getRow(0), "shipmentNo")));
		Sheet dtls = wb.getSheet("vpoShipDtl");
		assertEquals("IT-1", text(dtls.getRow(1), column(dtls.getRow(0), "itemNo")));
		Sheet charges = wb.getSheet("vpoCharge");
		assertEquals("FREIGHT", text(charges.getRow(1), column(charges.getRow(0), "chargeType")));
	}

	@Test
	public void vpoExportWritesXlsForTheReleaseMail() throws Exception {
		// The working path is given with a trailing separator.
		System.setProperty("quote.export.workingpath", folder.getAbsolutePath() + File.separator);
		ExportVpoWorkerAction worker = new ExportVpoWorkerAction(vpo);

		worker.execute();

		// The file name is the VPO number followed by a dash and any further text, ending in .xls.
		assertTrue(worker.getVpoFileName(), worker.getVpoFileName().matches("VPO-77-.*\\.xls"));
		InputStream in = new FileInputStream(worker.getVpoFileFullPath());
		try {
			Workbook wb = WorkbookFactory.create(in);
			assertEquals("VPO-77", valueOf(wb.getSheet("Vpo"), "vpoNo"));
			assertEquals("IT-2", text(wb.getSheet("vpoItem").getRow(2), column(wb.getSheet("vpoItem").getRow(0), "itemNo")));
		} finally {
			in.close();
		}
	}

	/** The value next to a field's id in a field-per-row sheet. */
	private String valueOf(Sheet sheet, String fieldId) {
		// Scans every row of the sheet. It returns null when no row has the field id in its first
		// column.
		for (Row row : sheet) {
			if (fieldId.equals(text(row, 0))) {
				return text(row, 1);
			}
		}
		return null;
	}

	/**
	 * Returns -1 when the header does not contain the field. text then returns null, so the
	 * assertion fails on a value and does not throw.
	 */
	private int column(Row header, String fieldId) {
		for (int c = 0; c < header.getLastCellNum(); c++) {
			if (fieldId.equals(text(header, c))) {
				return c;
			}
		}
		return -1;
	}

	/**
	 * Returns null for a missing row or a negative column. DataFormatter gives the cell's text as
	 * it is displayed, and an empty string when the cell is absent.
	 */
	private String text(Row row, int c) {
		return row == null || c < 0 ? null : new DataFormatter().formatCellValue(row.getCell(c));
	}
}

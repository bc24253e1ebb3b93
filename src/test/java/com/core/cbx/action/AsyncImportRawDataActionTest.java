/*
 * Runs AsyncImportRawData through ActionDispatcher on small .xls workbooks and then queries the
 * store to see which rows were saved. Each test writes a main sheet with workbook and may add
 * child sheets with addSheet. A test that expects a refusal goes through importExpectingFailure,
 * which checks the error id and returns the import log so the test can assert on its text. Every
 * code and name carries the instance's random tag, so the lookups match only rows made by the
 * running test. tearDown deletes the temp file and clears the row limit that one test sets.
 */
package com.core.cbx.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Test;

import com.core.cbx.action.actionContext.AsyncImportRawData;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.AuthenticationUtil;

/**
 * An Excel workbook imported into a module's documents, all rows or none.
 */
public class AsyncImportRawDataActionTest {

	/**
	 * The first 8 characters of a random UUID. JUnit makes a new instance for each test method, so
	 * each test gets its own tag. Because the tag is appended to every value, find's equality
	 * lookups cannot match rows left by other tests or earlier runs.
	 */
	private final String tag = UUID.randomUUID().toString().substring(0, 8);

	/**
	 * The running test's workbook. workbook creates it, addSheet rewrites it, and tearDown deletes
	 * it.
	 */
	private File file;

	/**
	 * Runs after every test, whether it passed or failed. It clears the limit that
	 * tooManyRowsForTheModuleSavesNoRow sets, so the limit cannot reach later tests, and it
	 * removes the temp file when one was made.
	 */
	@After
	public void tearDown() {
		System.clearProperty("import.maxEntities.vendor");
		if (file != null) {
			file.delete();
		}
	}

	/**
	 * Passing the id of a saved ImportProgress makes the import write its outcome to that record.
	 * After both rows are imported, the record reads back with status Success and phase 6.
	 */
	@Test
	public void importsEveryRowAndRecordsProgress() throws Exception {
		DynamicEntity progress = progress();
		file = workbook("Vendor", new String[] {"vendorCode", "businessName"},
				new String[][] {{"A" + tag, "Alpha " + tag}, {"B" + tag, "Beta " + tag}});

		// The fourth argument is the progress record's id. The other tests pass null, so no
		// progress record is written for them.
		ActionDispatcher.execute(new AsyncImportRawData(file, "xls", "vendor", progress.getId()));

		assertNotNull(find("Vendor", "vendorCode", "A" + tag));
		assertEquals("Beta " + tag, find("Vendor", "vendorCode", "B" + tag).getString("businessName"));
		DynamicEntity stored = DynamicEntityModel.getFullEntity("ImportProgress", progress.getId());
		assertEquals("Success", stored.getString("status"));
		assertEquals(Long.valueOf(6L), stored.getLong("phase"));
	}

	/** Vendor pre-import: a name already taken stops the whole import. */
	@Test
	public void duplicateVendorNameSavesNoRow() throws Exception {
		// The existing vendor is saved before the workbook is written, so the pre-import check can
		// find its name. Row D reuses that name and row C is new. C's absence therefore shows that
		// one bad row keeps every row out.
		DynamicEntity existing = DynamicEntityModel.createDynamicEntity("Vendor");
		existing.put("vendorCode", "X" + tag);
		existing.put("businessName", "Taken " + tag);
		existing.put("domainId", AuthenticationUtil.getUser().getDomainId());
		DynamicEntityModel.saveEntity(existing);
		file = workbook("Vendor", new String[] {"vendorCode", "businessName"},
				new String[][] {{"C" + tag, "Fresh " + tag}, {"D" + tag, "Taken " + tag}});

		String log = importExpectingFailure("vendor");

		assertTrue(log, log.contains("duplicates existing vendor"));
		assertNull(find("Vendor", "vendorCode", "C" + tag));
		assertNull(find("Vendor", "vendorCode", "D" + tag));
	}

	/**
	 * Fact pre-import marks a factory whose name exists as deleted, which the save step rejects
	 * after saving the rows before it: the transaction takes those back too.
	 */
	@Test
	public void existingFactNameRollsBackSavedRows() throws Exception {
		// The sheet lists F1 before F2, so F1 is saved before F2 is refused. F1's absence
		// afterwards shows that the refusal rolled back a row that had already been saved.
		DynamicEntity existing = DynamicEntityModel.createDynamicEntity("Fact");
		existing.put("factCode", "F0" + tag);
		existing.put("businessName", "Mill " + tag);
		existing.put("domainId", AuthenticationUtil.getUser().getDomainId());
		DynamicEntityModel.saveEntity(existing);
		file = workbook("Fact", new String[] {"factCode", "businessName"},
				new String[][] {{"F1" + tag, "New mill " + tag}, {"F2" + tag, "Mill " + tag}});

		String log = importExpectingFailure("fact");

		assertTrue(log, log.contains("Main entity cannot be deleted"));
		assertNull(find("Fact", "factCode", "F1" + tag));
	}

	/** Customer pre-import: each hierarchy row is completed from the node its lineage names. */
	@Test
	public void customerHierarchyRowsGetTheirNode() throws Exception {
		// saved returns the reloaded node, so node.getId() is the stored id that the custHc row
		// must receive.
		DynamicEntity node = saved("HclNode", "code", "M" + tag, "fullLineage", "/APP/M" + tag);
		file = workbook("Cust", new String[] {"custCode", "businessName"}, new String[][] {{"K" + tag, "Shop " + tag}});
		// The child sheet joins its row to the main row through the custCode column. Its lineage
		// cell is the only link to the node.
		addSheet("custHc", new String[] {"custCode", "hclFullLineage"}, new String[][] {{"K" + tag, "/APP/M" + tag}});

		ActionDispatcher.execute(new AsyncImportRawData(file, "xls", "cust", null));

		DynamicEntity cust = DynamicEntityModel.getFullEntity("Cust", find("Cust", "custCode", "K" + tag).getId());
		DynamicEntity row = cust.getEntityCollection("custHc").iterator().next();
		assertEquals(node.getId(), row.getString("hclNodeId"));
		assertEquals("M" + tag, row.getString("hclNodeCode"));
	}

	/**
	 * Customer pre-import: a lineage that names a node of the user's hierarchy (a row of its Hcl,
	 * as the shipped data holds them) and a node of another domain takes the user's node.
	 */
	@Test
	public void customerHierarchyRowsTakeTheNodeOfTheUsersDomain() throws Exception {
		// This node has the same code and lineage as the one below but a different domain id. The
		// lineage alone therefore cannot tell the two nodes apart.
		DynamicEntity foreign = DynamicEntityModel.createDynamicEntity("HclNode");
		foreign.put("code", "N" + tag);
		foreign.put("fullLineage", "/D" + tag);
		foreign.put("domainId", "OTHER_" + tag);
		DynamicEntityModel.saveEntity(foreign);
		// This node is not saved on its own. It is stored inside the Hcl's hclNodes collection.
		// Its fixed id H plus the tag lets the assertion check which node the import chose.
		DynamicEntity own = DynamicEntityModel.createDynamicEntity("HclNode");
		own.setId("H" + tag);
		own.put("code", "N" + tag);
		own.put("fullLineage", "/D" + tag);
		saved("Hcl", "name", "H" + tag, "hclNodes", new ArrayList<DynamicEntity>(Arrays.asList(own)));
		file = workbook("Cust", new String[] {"custCode", "businessName"}, new String[][] {{"L" + tag, "Shop " + tag}});
		addSheet("custHc", new String[] {"custCode", "hclFullLineage"}, new String[][] {{"L" + tag, "/D" + tag}});

		ActionDispatcher.execute(new AsyncImportRawData(file, "xls", "cust", null));

		DynamicEntity cust = DynamicEntityModel.getFullEntity("Cust", find("Cust", "custCode", "L" + tag).getId());
		assertEquals("H" + tag, cust.getEntityCollection("custHc").iterator().next().getString("hclNodeId"));
	}

	/** VPO pre-import: an item outside the order's merchandise hierarchy stops the import. */
	@Test
	public void vpoItemOutsideHeaderHierarchySavesNothing() throws Exception {
		// The order header points at the /A node, while the item belongs to the /B node, so the
		// item lies outside the header's hierarchy.
		saved("HclNode", "code", "A" + tag, "fullLineage", "/A" + tag);
		DynamicEntity other = saved("HclNode", "code", "B" + tag, "fullLineage", "/B" + tag);
		saved("Item", "itemNo", "I" + tag, "merchandiseHierarchy", other);
		// The header cell pairs the field with HclNode.fullLineage, and the data cell holds the
		// lineage of the /A node.
		file = workbook("Vpo", new String[] {"vpoNo", "merchandiseHierarchy:HclNode.fullLineage"}, new String[][] {{"P" + tag, "/A" + tag}});
		addSheet("vpoItem", new String[] {"vpoNo", "itemId:Item.itemNo", "qty"}, new String[][] {{"P" + tag, "I" + tag, "5"}});

		String log = importExpectingFailure("vpo");

		assertTrue(log, log.contains("Items' hierarchy are not of the same"));
		assertNull(find("Vpo", "vpoNo", "P" + tag));
	}

	@Test
	public void tooManyRowsForTheModuleSavesNoRow() throws Exception {
		// A limit of 1 against a sheet of 2 rows. The limit is read from a system property, which
		// tearDown clears.
		System.setProperty("import.maxEntities.vendor", "1");
		file = workbook("Vendor", new String[] {"vendorCode", "businessName"},
				new String[][] {{"E" + tag, "Echo " + tag}, {"G" + tag, "Golf " + tag}});

		String log = importExpectingFailure("vendor");

		assertTrue(log, log.contains("Exceed max. number of allowed entities for module - vendor"));
		assertNull(find("Vendor", "vendorCode", "E" + tag));
	}

	/**
	 * The file is imported into the given module with no progress record. fail throws an
	 * AssertionError, which the catch does not take, so an import that succeeds fails the test.
	 * Only an ActionException with id 110065 passes. The context's log is returned so the caller
	 * can assert on its message.
	 */
	private String importExpectingFailure(String module) throws Exception {
		AsyncImportRawData context = new AsyncImportRawData(file, "xls", module, null);
		try {
			ActionDispatcher.execute(context);
			fail("the import should fail");
		} catch (ActionException e) {
			assertEquals("110065", e.getId());
		}
		// The context still holds its error flag and log after the exception has been caught.
		assertTrue(context.hasError());
		return context.getLogMessage();
	}

	/**
	 * A progress record that holds only a file name. It is saved first so that it has an id to
	 * pass to the import.
	 */
	private DynamicEntity progress() throws Exception {
		DynamicEntity progress = DynamicEntityModel.createDynamicEntity("ImportProgress");
		progress.put("fileName", "vendors.xls");
		DynamicEntityModel.saveEntity(progress);
		return progress;
	}

	/**
	 * Looks up the single row of the entity whose field equals the value. The tests rely on null
	 * coming back when there is no such row.
	 */
	private DynamicEntity find(String entity, String field, String value) throws Exception {
		Criterion criterion = new Criterion(entity);
		criterion.addRestriction(Restriction.eq(field, value));
		return DynamicEntityModel.findUniqueBy(criterion, false);
	}

	/**
	 * Takes alternating field names and values, so the count must be even. An odd count makes
	 * fieldsAndValues[i + 1] throw. The user's domain id is put after the pairs, so it overrides
	 * any domainId passed in. The entity is returned reloaded from the store.
	 */
	private DynamicEntity saved(String entity, Object... fieldsAndValues) throws Exception {
		DynamicEntity doc = DynamicEntityModel.createDynamicEntity(entity);
		for (int i = 0; i < fieldsAndValues.length; i += 2) {
			doc.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
		}
		doc.put("domainId", AuthenticationUtil.getUser().getDomainId());
		DynamicEntityModel.saveEntity(doc);
		return DynamicEntityModel.getFullEntity(entity, doc.getId());
	}

	/** Adds a child sheet to the workbook file. */
	private void addSheet(String sheetName, String[] header, String[][] rows) throws IOException {
		// Reads the existing file back, so workbook must run before addSheet. The file is then
		// rewritten with the extra sheet.
		HSSFWorkbook wb = new HSSFWorkbook(new java.io.FileInputStream(file));
		fill(wb.createSheet(sheetName), header, rows);
		write(wb, file);
	}

	private File workbook(String sheetName, String[] header, String[][] rows) throws IOException {
		HSSFWorkbook wb = new HSSFWorkbook();
		fill(wb.createSheet(sheetName), header, rows);
		// A temp file with the .xls suffix. tearDown deletes it through the file field.
		File out = File.createTempFile("import", ".xls");
		write(wb, out);
		return out;
	}

	/**
	 * Puts the header in row 0 and the data rows from row 1. Every cell is written as text, so a
	 * quantity such as "5" reaches the import as a string.
	 */
	private void fill(Sheet sheet, String[] header, String[][] rows) {
		Row first = sheet.createRow(0);
		for (int c = 0; c < header.length; c++) {
			first.createCell(c).setCellValue(header[c]);
		}
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r + 1);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
	}

	/**
	 * The finally block closes both the stream and the workbook even when the write throws.
	 */
	private void write(HSSFWorkbook wb, File out) throws IOException {
		OutputStream os = new FileOutputStream(out);
		try {
			wb.write(os);
		} finally {
			os.close();
			wb.close();
		}
	}
}

/*
 * Releases one VPO to its vendor a single time for the whole class and then inspects the mail the
 * release produced. releaseVpo points the outbox and export paths at subfolders of a fresh temp
 * folder. It saves a vendor and a draft VPO that refers to it, reloads the VPO in full and
 * dispatches ReleasedToVendorStatus. The test expects exactly one mail text, with the VPO's .xls
 * file in the same mail folder. cleanUp clears both properties and deletes the folder.
 */
package com.core.cbx.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.core.cbx.action.actionContext.ReleasedToVendorStatus;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * The buyer (admin of domain BUYER) releases a VPO of vendor V001; the release's trigger mails
 * the VPO as an Excel file to the vendor (a mail folder in the outbox).
 */
public class ReleasedToVendorJobTest {

	private static File work;

	@BeforeClass
	public static void releaseVpo() throws Exception {
		// One folder serves the whole class. The release runs once, before any test.
		work = new File(System.getProperty("java.io.tmpdir"), "cbx-j04-" + System.nanoTime());
		System.setProperty("mail.outbox.dir", new File(work, "outbox").getPath());
		// The export path ends with a separator, while the outbox path does not.
		System.setProperty("quote.export.workingpath", new File(work, "export").getPath() + File.separator);

		DynamicEntity vendor = DynamicEntityModel.createDynamicEntity("Vendor");
		vendor.put("vendorCode", "V001");
		vendor.put("businessName", "Vendor One");
		vendor.put("email", "sales@v001.local");
		vendor.put("isVendorAccess", Boolean.FALSE);
		DynamicEntityModel.saveEntity(vendor);
		DynamicEntity newVpo = DynamicEntityModel.createDynamicEntity("Vpo");
		newVpo.put("vpoNo", "VPO-J04");
		newVpo.put("status", "draft");
		newVpo.put("vendorId", vendor);
		DynamicEntityModel.saveEntity(newVpo);

		// The full entity is read back from the store, so the release starts from the stored VPO.
		DynamicEntity vpo = DynamicEntityModel.getFullEntity("Vpo", newVpo.getId());
		ActionDispatcher.execute(new ReleasedToVendorStatus(vpo));
	}

	@AfterClass
	public static void cleanUp() {
		System.clearProperty("mail.outbox.dir");
		System.clearProperty("quote.export.workingpath");
		FileUtils.deleteQuietly(work);
	}

	@Test
	public void releaseTriggerMailsTheVpoExcelToTheVendor() throws Exception {
		// Searches the outbox recursively for .txt files, and exactly one mail is expected.
		Collection<File> mails = FileUtils.listFiles(new File(work, "outbox"), new String[] {"txt"}, true);
		assertEquals(1, mails.size());
		File mail = mails.iterator().next();
		String text = FileUtils.readFileToString(mail, "UTF-8");
		assertTrue(text, text.contains("To: sales@v001.local"));
		assertTrue(text, text.contains("Vendor One (V001)"));
		// The workbook sits beside the mail text in its folder and is named after the VPO number.
		// listFiles returns null when that folder is not a directory.
		File[] excel = mail.getParentFile().listFiles((dir, name) -> name.startsWith("VPO-J04-") && name.endsWith(".xls"));
		assertNotNull(excel);
		assertEquals(1, excel.length);
		// A length greater than zero shows that the workbook has content.
		assertTrue(excel[0].length() > 0);
	}
}

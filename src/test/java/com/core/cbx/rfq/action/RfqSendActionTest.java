/*
 * Runs the RFQ send action on a new RFQ and checks what it persists and what it writes to a
 * temporary mail outbox. Before each test, system properties point the outbox and the quote export
 * working path at a fresh temp directory; after each test, they are cleared and the directory is
 * deleted. The test RFQ has one item line without a brief and two vendor rows, and it asks for the
 * quote Excel. The test then reloads the RFQ by rfqNo, follows its line to the brief, and reads
 * each mail directory in the outbox.
 */
package com.core.cbx.rfq.action;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.rfq.action.actionContext.RfqSend;

/**
 * Sending an RFQ saves it as requested, makes a brief (then sourcing) for the line without
 * one, and writes one mail per vendor row into the outbox, with the vendor's quote Excel when the
 * RFQ asks for it.
 */
public class RfqSendActionTest {

	/**
	 * Root directory for the outbox and the exports; the System.nanoTime suffix gives each run its
	 * own directory name.
	 */
	private File outbox;

	@Before
	public void setUp() {
		outbox = new File(System.getProperty("java.io.tmpdir"), "cbx-rfq-" + System.nanoTime());
		System.setProperty("mail.outbox.dir", outbox.getPath());
		// The working path is given with a trailing separator and places the exports under
		// outbox/export.
		System.setProperty("quote.export.workingpath", new File(outbox, "export").getPath() + File.separator);
	}

	@After
	public void tearDown() {
		// Clearing both properties and deleting the directory, with no error if it is absent,
		// keeps later tests from writing into this run's outbox.
		System.clearProperty("mail.outbox.dir");
		System.clearProperty("quote.export.workingpath");
		FileUtils.deleteQuietly(outbox);
	}

	@Test
	public void eachVendorGetsAMailWithItsQuoteExcel() throws Exception {
		DynamicEntity item = stored("Item", "itemNo", "I-RFQ-1", "itemDesc", "Tee");
		DynamicEntity rfq = DynamicEntityModel.createDynamicEntity("Rfq");
		rfq.put("rfqNo", "RFQ-J54");
		rfq.put("sentWithRfqExcel", Boolean.TRUE);
		rfq.put("rfqItem", list(row("RfqItem", "itemId", item)));
		rfq.put("rfqVendor", list(
				vendorRow(stored("Vendor", "vendorCode", "VA", "businessName", "Vendor A"), "a@va.local"),
				vendorRow(stored("Vendor", "vendorCode", "VB", "businessName", "Vendor B"), "b@vb.local")));

		// The action runs through the dispatcher, and the results are then read back from the
		// store by rfqNo rather than from the in-memory rfq.
		ActionDispatcher.execute(new RfqSend(rfq));

		DynamicEntity sent = DynamicEntityModel.findUniqueEntityBy("Rfq", "rfqNo", "RFQ-J54", true);
		assertEquals("requested", sent.getString("status"));
		DynamicEntity brief = sent.getEntityCollection("rfqItem").iterator().next().getEntity("briefId");
		assertEquals("sourcing", DynamicEntityModel.getFullEntity("Brief", brief.getId()).getString("status"));
		// Only subdirectories that contain a mail.txt file count as mails.
		File[] mails = outbox.listFiles((java.io.FileFilter) f -> new File(f, "mail.txt").isFile());
		Set<String> recipients = new HashSet<String>();
		for (File mail : mails) {
			String text = FileUtils.readFileToString(new File(mail, "mail.txt"), "UTF-8");
			// The recipient is the text between "To: " and the next newline. Each mail directory
			// must hold exactly one .xls file, because sentWithRfqExcel is true.
			recipients.add(StringUtils.substringBetween(text, "To: ", "\n"));
			assertEquals(1, mail.list((dir, name) -> name.endsWith(".xls")).length);
		}
		assertEquals(2, mails.length);
		assertEquals(new HashSet<String>(Arrays.asList("a@va.local", "b@vb.local")), recipients);
	}

	/**
	 * Builds an RfqVendor row that refers to the stored vendor and carries the mail address the
	 * test expects as recipient.
	 */
	private static DynamicEntity vendorRow(DynamicEntity vendor, String email) throws Exception {
		DynamicEntity row = row("RfqVendor", "vendorId", vendor);
		row.put("email", email);
		return row;
	}
}

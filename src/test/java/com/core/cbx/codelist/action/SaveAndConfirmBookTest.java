/*
 * Dispatches NewDoc and then SaveAndConfirm for a code list book and for a lookup book. The first
 * SaveAndConfirm in each test must fail with ActionException 08010001 because a row lacks a
 * mandatory value. After the value is filled in on the same row object, the second call confirms
 * the book. The test then reads the entry from the code list cache through CodelistManager, and
 * from the lookup cache through GenericCacheManager and LookupManager.
 */
package com.core.cbx.codelist.action;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.LookupManager;
import com.core.cbx.data.cache.GenericCacheManager;
import com.core.cbx.data.codelist.service.CodelistManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Restriction;

/**
 * Save and Confirm of a new code list book (default type DLT_CODELIST, "description"
 * mandatory) and of a lookup list (type DLT_LOOKUP_CCY): a row without a mandatory value is
 * refused (08010001); filled in, the book is confirmed and read from the code list and lookup
 * caches.
 */
public class SaveAndConfirmBookTest {

	@Test
	public void codelistBookIsRefusedWithoutDescriptionThenConfirmedAndCached() throws Exception {
		NewDoc newDoc = new NewDoc("CodelistBook");
		ActionDispatcher.execute(newDoc);
		DynamicEntity book = newDoc.getDoc();
		// NewDoc fills in the default type, so the mandatory rules of DLT_CODELIST apply to the
		// rows.
		assertEquals("DLT_CODELIST", book.getString("typeId"));
		book.put("name", "J63_COLOR");
		DynamicEntity red = row("Codelist", "code", "RED", "name", "Red");
		book.put("codelists", list(red));

		assertRefused(book);
		// The same row object is still in the book's list, so setting the value here is enough for
		// the retry.
		red.put("description", "Bright red");
		ActionDispatcher.execute(new SaveAndConfirm(book));

		assertEquals("confirmed", book.getString("editingStatus"));
		assertNotNull(book.get("effectiveFrom"));
		// Read back by book name, the book's domain and item code, which shows that confirmation
		// made the item visible through the code list service.
		DynamicEntity cached = CodelistManager.loadCodelistItem("J63_COLOR", book.getString("domainId"), null, "RED");
		assertEquals("Bright red", cached.getString("description"));
	}

	@Test
	public void lookupListIsRefusedWithoutRateThenConfirmedAndCached() throws Exception {
		NewDoc newDoc = new NewDoc("LookupBook");
		ActionDispatcher.execute(newDoc);
		DynamicEntity lookupBook = newDoc.getDoc();
		lookupBook.put("name", "J63_RATE");
		// The lookup book gets the DLT_LOOKUP_CCY type explicitly. Its row has the two currency
		// texts but no rate in custDecimal1.
		lookupBook.put("dataListTypeId", "DLT_LOOKUP_CCY");
		DynamicEntity rate = row("Lookup", "custText1", "USD", "custText2", "GBP");
		lookupBook.put("lookups", list(rate));

		assertRefused(lookupBook);
		rate.put("custDecimal1", new BigDecimal("0.79"));
		ActionDispatcher.execute(new SaveAndConfirm(lookupBook));

		// The lookup cache key is the domain followed by an underscore and the book name.
		DynamicEntity cached = GenericCacheManager.getInstance().get("lookupCache", "BUYER_J63_RATE");
		assertEquals("confirmed", cached.getString("editingStatus"));
		// lookupNumber finds the row by custText2 = GBP and returns its custDecimal1. equals is
		// used, so the scale must match 0.79 exactly.
		assertEquals(new BigDecimal("0.79"), LookupManager.lookupNumber("J63_RATE", "custDecimal1",
				Restriction.eq("custText2", "GBP")));
	}

	private static void assertRefused(DynamicEntity doc) {
		// fail throws AssertionError, which this catch does not intercept, so a confirm that
		// succeeds still fails the test.
		try {
			ActionDispatcher.execute(new SaveAndConfirm(doc));
			fail("confirmed without a mandatory value");
		} catch (ActionException e) {
			assertEquals("08010001", e.getId());
		}
	}
}

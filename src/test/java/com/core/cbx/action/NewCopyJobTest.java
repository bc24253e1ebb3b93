/*
 * Dispatches NewDoc and CopyDoc and reads the document each one returns. New cost sheets and cost
 * templates come with defaults filled in. An item copy brings a fresh copy of its spec: the status
 * is reset to inProgress, there is no link back to an item, and saving the copy stores the spec
 * copy as a separate document.
 */
package com.core.cbx.action;

import static com.core.cbx.TestDocuments.reload;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.core.cbx.action.actionContext.CopyDoc;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * New cost sheets and templates, and item copies, dispatched to the modules' actions.
 */
public class NewCopyJobTest {

	@Test
	public void newCostSheetAndTemplateGetBaseCurrency() throws Exception {
		// Neither document has been given any value, so the USD currency and the two basis rows
		// come from the new-document defaults.
		NewDoc sheet = new NewDoc("CostSheet");
		ActionDispatcher.execute(sheet);
		assertEquals("USD", ((DynamicEntity) sheet.getResultValue("docEntity")).getEntity("currency").getString("code"));
		NewDoc templ = new NewDoc("CostTempl");
		ActionDispatcher.execute(templ);
		assertEquals(2, templ.getDoc().getEntityCollection("basis").size());
	}

	@Test
	public void itemCopyCopiesItsSpec() throws Exception {
		DynamicEntity spec = stored("Spec", "specNo", "SP-1", "status", "confirmed");
		DynamicEntity item = stored("Item", "itemDesc", "Shirt", "specId", spec);
		// The back link to the item is set on the in-memory spec only. The copy's spec must still
		// come without itemId.
		spec.put("itemId", item.getId());
		CopyDoc context = new CopyDoc(item);
		ActionDispatcher.execute(context);
		DynamicEntity copy = (DynamicEntity) context.getResultValue("docEntity");
		assertTrue(copy.isNewEntity());
		assertEquals("Shirt", copy.getString("itemDesc"));
		DynamicEntity specCopy = copy.getEntity("specId");
		assertEquals("inProgress", specCopy.getString("status"));
		assertNull(specCopy.get("itemId"));
		// The copy is new and its itemSpec collection is empty, even though the original spec was
		// confirmed.
		assertTrue(copy.getEntityCollection("itemSpec").isEmpty());
	}

	@Test
	public void itemCopySaveStoresItsSpecCopyAsItsOwnSpec() throws Exception {
		DynamicEntity spec = stored("Spec", "specNo", "SP-52");
		CopyDoc copy = new CopyDoc(stored("Item", "itemNo", "I-52", "specId", spec));
		ActionDispatcher.execute(copy);
		DynamicEntity itemCopy = (DynamicEntity) copy.getResultValue("docEntity");
		ActionDispatcher.execute(new SaveDoc(itemCopy));

		// The item copy is reloaded first, and then its spec. Both the status and the id are
		// therefore read from the store and not from the in-memory copy.
		DynamicEntity specCopy = reload(reload(itemCopy).getEntity("specId"));
		assertEquals("inProgress", specCopy.getString("status"));
		// The spec copy has a different id from the original spec. This shows the save stored a
		// new spec and did not point the copy at the original.
		assertFalse(spec.getId().equals(specCopy.getId()));
	}
}

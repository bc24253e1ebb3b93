/*
 * Runs the reference search of the popup against the kept store, with both the popup and its
 * module filter assembled by hand. Two Vpo documents are saved first. The grid is attached to a
 * window and initialised, and a combobox listing the user's modules is placed in the grid's
 * toolbar with "vpo" selected. Then grid.search("7701") is called. The resulting model must hold
 * the "<NONE>" row and the one matching document, whose referenceModule and referenceId point back
 * at the stored Vpo.
 */
package com.core.cbx.forum.ui.action;

import static com.core.cbx.TestDocuments.keptStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.RetrieveUserAccessObjects;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.forum.ui.ReferenceViewGrid;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Window;

/**
 * The popupRetrieveReference popup lists, through RetrieveReferenceDataAction, the "none"
 * row and the documents of the chosen module whose number matches the search.
 */
public class RetrieveReferenceDataActionTest {

	/**
	 * Store rule from TestDocuments around the test; the two Vpo documents saved below live in it
	 * for the search to find.
	 */
	@Rule
	public final ExternalResource store = keptStore();

	@Test
	@SuppressWarnings("unchecked")
	public void listsMatchingDocumentsOfChosenModule() throws Exception {
		// The two numbers differ, so a search for "7701" must keep VPO-7701 and drop VPO-8800.
		DynamicEntity wanted = DynamicEntityModel.createDynamicEntity("Vpo");
		wanted.put("vpoNo", "VPO-7701");
		DynamicEntityModel.saveEntity(wanted);
		DynamicEntity other = DynamicEntityModel.createDynamicEntity("Vpo");
		other.put("vpoNo", "VPO-8800");
		DynamicEntityModel.saveEntity(other);

		// The popup's view as popupRetrieveReference.zul builds it.
		Window popup = new Window();
		ReferenceViewGrid grid = new ReferenceViewGrid();
		grid.setId("popupRetrieveReferenceGrid");
		grid.setViewName("popupRetrieveReferenceGrid");
		popup.appendChild(grid);
		// init runs only after the grid is in the popup, and afterwards the popup holds the
		// popupRetrieveReferenceGridToolBar fellow that the filter is inserted into below.
		grid.init();
		// The module filter as PopupRetrieveReferenceComposer adds it (a combobox cannot take a
		// model outside a running desktop, so its items are added here).
		RetrieveUserAccessObjects access = new RetrieveUserAccessObjects();
		// Loads the current user's modules; resultSet is cast to a list of entities, each read
		// below by its "module" string.
		ActionDispatcher.execute(access);
		final ListModelList<DynamicEntity> modules = new ListModelList<DynamicEntity>((List<DynamicEntity>) access.getResultValue("resultSet"));
		// Anonymous subclass whose getModel returns the module list, so the combobox reports that
		// model without setModel being called.
		Combobox filter = new Combobox() {
			private static final long serialVersionUID = 1L;

			@Override
			public <T> ListModel<T> getModel() {
				return (ListModel<T>) modules;
			}
		};
		filter.setId("moduleFilter");
		// Starts at -1 for "not found". Items are appended in model order, so an item's index is
		// also its index in modules, and vpo ends as the index of the "vpo" entry.
		int vpo = -1;
		for (int i = 0; i < modules.size(); i++) {
			filter.appendItem(modules.get(i).getString("module"));
			if ("vpo".equals(modules.get(i).getString("module"))) {
				vpo = i;
			}
		}
		assertTrue("vpo is among the user's modules", vpo > 0);
		popup.getFellow("popupRetrieveReferenceGridToolBar").insertBefore(filter, null);
		// The selection is made after the filter is in the toolbar and before search is called.
		filter.setSelectedIndex(vpo);

		grid.search("7701");

		ListModel<DynamicEntity> rows = grid.getSearchGrid().getModel();
		List<String> numbers = new ArrayList<String>();
		for (int i = 0; i < rows.getSize(); i++) {
			numbers.add(rows.getElementAt(i).getString("referenceNo"));
		}
		// toString joins the numbers in model order, so this checks both order and count: "<NONE>"
		// first, VPO-7701 next and nothing else.
		assertEquals("[<NONE>, VPO-7701]", numbers.toString());
		// Index 1 is the matching document, right after the "<NONE>" row.
		DynamicEntity ref = rows.getElementAt(1);
		assertEquals("vpo", ref.getString("referenceModule"));
		Criterion byNo = new Criterion("Vpo");
		byNo.addRestriction(Restriction.eq("vpoNo", "VPO-7701"));
		// referenceId must equal the id of the stored VPO-7701, found by a unique lookup on vpoNo.
		assertEquals(DynamicEntityModel.findUniqueBy(byNo, Boolean.FALSE).getId(), ref.getString("referenceId"));
	}
}

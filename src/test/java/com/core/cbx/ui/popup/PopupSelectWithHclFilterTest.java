package com.core.cbx.ui.popup;

import static com.core.cbx.TestDocuments.keptStore;
import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.ListModel;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.HclGroup;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * A selection popup opened on a VPO of Menswear lists only the rows of the VPO module's
 * limiting level (Apparel) and those not classified (rssl false), as SelectItemWithHclAction
 * sets the view parameters; the popup whose first commit has no OK action opens and filters too.
 * The node box of a hierarchy field lists the nodes of that hierarchy only, by code and name.
 */
public class PopupSelectWithHclFilterTest {

	@Rule
	public final ExternalResource store = keptStore();

	@After
	public void closeMainWindow() {
		MainWin.setCurrent(null);
	}

	@Test
	public void cpoItemPopupListsRowsOfTheVposHierarchy() throws Exception {
		cpoItem("C-WOM", "PH_APP_WOM");
		cpoItem("C-KIT", "PH_HOM_KIT");
		cpoItem("C-NONE", null);
		final DynamicEntity vpo = DynamicEntityModel.createDynamicEntity("Vpo");
		vpo.put("merchandiseHierarchy", DynamicEntityModel.getEntityHeaderById("HclNode", "PH_APP_MEN"));

		// the VPO form in the main window, with its hierarchy group
		MainWin mainWin = new MainWin();
		HclGroup hierarchy = new HclGroup();
		hierarchy.setId("merchandiseHierarchy");
		hierarchy.setHclName("PRODUCT_HIERARCHY");
		mainWin.getMainPanel().appendChild(hierarchy);
		mainWin.getMainPanel().setAttribute(MainWin.ATTR_FORM_COMPOSER, new BaseFormComposer() {
			private static final long serialVersionUID = 1L;
			{
				datasource = vpo;
			}
		});
		// popupVpoSelectCpoItem.zul: its view grid in a popup window over the main window
		PopupCustomWin popup = new PopupCustomWin();
		popup.setId("popupVpoSelectCpoItem");
		ViewGrid grid = new ViewGrid();
		grid.setId("popupVpoSelectCpoItemViewGrid");
		grid.setViewName("popupVpoSelectCpoItemViewGrid");
		popup.appendChild(grid);
		mainWin.appendChild(popup);

		new PopupVpoSelectCpoItemComposer().doAfterCompose(popup);
		grid.init();

		assertEquals("[C-NONE, C-WOM]", custItemNos(grid.getSearchGrid().getModel()));
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void nodeBoxOfAHierarchyFieldListsItsHierarchysNodesByCodeAndName() throws Exception {
		stored("Hcl", "name", "OTHER_HIERARCHY", "domainId", "BUYER", "hclNodes",
				list(row("HclNode", "code", "X", "name", "Other", "nodeLevel", Long.valueOf(1))));
		HclGroup hierarchy = new HclGroup();
		hierarchy.setHclName("PRODUCT_HIERARCHY");
		Selectionbox node = new Selectionbox();
		node.setEntityName("HclNode");
		hierarchy.appendChild(node);
		Combobox box = (Combobox) node.getFirstChild();

		for (EventListener listener : box.getEventListeners(Events.ON_OPEN)) {
			listener.onEvent(new Event(Events.ON_OPEN, box));
		}

		List<String> labels = new ArrayList<String>();
		for (Object item : box.getItems()) {
			labels.add(((Comboitem) item).getLabel());
		}
		assertEquals("[APP - Apparel, HOM - Home, MEN - Menswear, WOM - Womenswear, KIT - Kitchen]", labels.toString());
	}

	private void cpoItem(String custItemNo, String nodeId) throws Exception {
		DynamicEntity row = DynamicEntityModel.createDynamicEntity("CpoItem");
		row.put("custItemNo", custItemNo);
		row.put("merchandiseHierarchy", nodeId == null ? null : DynamicEntityModel.getEntityHeaderById("HclNode", nodeId));
		DynamicEntityModel.saveEntity(row);
	}

	@SuppressWarnings("rawtypes")
	private static String custItemNos(ListModel model) {
		List<String> nos = new ArrayList<String>();
		for (int i = 0; i < model.getSize(); i++) {
			nos.add(((DynamicEntity) model.getElementAt(i)).getString("custItemNo"));
		}
		java.util.Collections.sort(nos);
		return nos.toString();
	}
}

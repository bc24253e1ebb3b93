/*
 * Checks the Related Documents popup of a vendor. The test saves a vendor and a VPO that refers to
 * it, reloads the vendor, and changes its businessName without saving. It composes a vendor form
 * composer on the document, then composes the popup with that form as parentComposer and the
 * document as $popupDatasource. Finally, it finds the grids on the two tabs and reads their
 * models.
 */
package com.core.cbx.ui.popup;

import static com.core.cbx.TestDocuments.keptStore;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Div;
import org.zkoss.zul.Tabbox;
import org.zkoss.zul.Vlayout;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.schema.FormDef;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

/**
 * The Related Documents popup of a vendor lists, on its Documents tab, the VPOs that refer
 * to the vendor (view vendorRelatedDocView) and, on its Changes tab, the vendor's unsaved changes.
 */
public class PopupRelatedDocComposerTest {

	/**
	 * An ExternalResource rule runs its setup and teardown around each test.
	 */
	@Rule
	public final ExternalResource store = keptStore();

	@Test
	public void documentsAndChangesTabsOfAVendor() throws Exception {
		DynamicEntity vendor = DynamicEntityModel.createDynamicEntity("Vendor");
		vendor.put("vendorCode", "V-J73");
		DynamicEntityModel.saveEntity(vendor);
		DynamicEntity vpo = DynamicEntityModel.createDynamicEntity("Vpo");
		vpo.put("vpoNo", "VPO-J73");
		vpo.put("vendorId", vendor);
		DynamicEntityModel.saveEntity(vpo);
		// The full vendor is reloaded and then renamed without saving, which gives the Changes tab
		// an unsaved businessName change to list.
		final DynamicEntity doc = DynamicEntityModel.getFullEntity("Vendor", vendor.getId());
		doc.put("businessName", "Renamed");

		// the vendor form, then popupRelatedDoc.zul opened from its document frame
		final BaseFormComposer form = new BaseFormComposer() {
			private static final long serialVersionUID = 1L;
			{
				arg.put("doc", doc);
				arg.put("formConf", new FormDef("vendor", "1"));
			}
		};
		form.doAfterCompose(new Div());
		PopupCustomWin popup = new PopupCustomWin();
		// The popup composer is expected to add its tabbox as the last child of this Vlayout.
		popup.appendChild(new Vlayout());
		new PopupRelatedDocComposer() {
			private static final long serialVersionUID = 1L;
			{
				arg.put("parentComposer", form);
				arg.put("$popupDatasource", doc);
			}
		}.doAfterCompose(popup);

		Tabbox tabs = (Tabbox) popup.getFirstChild().getLastChild();
		assertEquals(2, tabs.getTabs().getChildren().size());
		BaseGrid documents = find(tabs.getTabpanels().getFirstChild(), BaseGrid.class);
		// Only the one saved VPO refers to the vendor, so the Documents grid holds exactly that
		// row.
		assertEquals(1, documents.getModel().getSize());
		assertEquals("VPO-J73", ((DynamicEntity) documents.getModel().getElementAt(0)).getString("vpoNo"));
		BaseGrid changes = find(tabs.getTabpanels().getLastChild(), BaseGrid.class);
		assertEquals("businessName", ((DynamicEntity) changes.getModel().getElementAt(0)).getString("fieldId"));
	}

	/**
	 * Depth-first search that checks the component itself first, then its children in order. It
	 * returns the first match of the type, or null when the subtree has none.
	 */
	private static <T> T find(Component parent, Class<T> type) {
		if (type.isInstance(parent)) {
			return type.cast(parent);
		}
		for (Component child : parent.getChildren()) {
			T found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}

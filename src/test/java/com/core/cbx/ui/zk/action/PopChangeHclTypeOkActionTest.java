/*
 * Runs the Change HCL Type popup's OK action against a form composer and checks how the document
 * and popup end up. The form composer is built first, holding the new HCL. The popup composer then
 * reaches it through "parentComposer", and the action finds the popup composer under "$composer"
 * in its context.
 */
package com.core.cbx.ui.zk.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Div;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.popup.PopChangeHclTypeComposer;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.CbxCombobox;
import com.core.cbx.ui.zk.cul.CbxLabel;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

/**
 * A new HCL starts with the default type (HT_PRODUCT, 2 levels); choosing the shipped type
 * HT_REGION in the Change HCL Type popup (popChangeHclType.zul) gives the HCL that type with its 3
 * levels, from the top level, and closes the popup.
 */
public class PopChangeHclTypeOkActionTest {

	@Test
	public void chosenTypeIsStoredWithItsLevels() throws Exception {
		MainWin mainWin = new MainWin();
		NewDoc newDoc = new NewDoc("Hcl");
		ActionDispatcher.execute(newDoc);
		final DynamicEntity hcl = newDoc.getDoc();
		assertEquals("HT_PRODUCT", hcl.getString("hclTypeId"));
		// The test sets the HCL to level 2 itself, so the later check for 1 shows that the action
		// resets the level to the top.
		hcl.put("typeLevel", Long.valueOf(2));

		Div form = new Div();
		Label hclType = new Label();
		hclType.setId("hclType");
		form.appendChild(hclType);
		Hlayout navigation = new Hlayout();
		navigation.setId("navigation");
		form.appendChild(navigation);
		CbxLabel typeLevel = new CbxLabel();
		typeLevel.setId("typeLevel");
		form.appendChild(typeLevel);
		// The form is attached under the main panel before it is composed, so its components sit
		// in the window that the popup's action works on.
		form.setParent(mainWin.getMainPanel());
		final BaseFormComposer formComposer = new BaseFormComposer() {
			{
				arg.put("doc", hcl);
			}
		};
		formComposer.doAfterCompose(form);

		PopupCustomWin popup = new PopupCustomWin();
		CbxCombobox dropdown = new CbxCombobox();
		dropdown.setId("hclType");
		popup.appendChild(dropdown);
		Comboitem item = new Comboitem("Sales region");
		// The item's value is the full stored HclType entity; a plain string would not carry the
		// type's level count.
		item.setValue(DynamicEntityModel.getFullEntity("HclType", "HT_REGION"));
		item.setParent(dropdown);
		dropdown.setSelectedItem(item);
		popup.setParent(mainWin);
		// The instance initializer fills arg before doAfterCompose reads it, which is how the
		// popup composer is handed the form composer.
		PopChangeHclTypeComposer popupComposer = new PopChangeHclTypeComposer() {
			{
				arg.put("parentComposer", formComposer);
			}
		};
		popupComposer.doAfterCompose(popup);
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("$composer", popupComposer);
		new PopChangeHclTypeOkAction().execute(ctx);

		assertEquals("HT_REGION", hcl.getString("hclTypeId"));
		assertEquals("Sales region", hcl.getString("hclType"));
		// totalLevel is compared as an Integer, while typeLevel is read back as a Long.
		assertEquals(Integer.valueOf(3), hcl.get("totalLevel"));
		assertEquals(Long.valueOf(1), hcl.getLong("typeLevel"));
		assertEquals("/", hcl.getString("navigation"));
		assertNull(popup.getParent());
	}
}

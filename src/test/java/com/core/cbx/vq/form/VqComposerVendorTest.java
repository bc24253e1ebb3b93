package com.core.cbx.vq.form;

import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Decimalbox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * J57: on the VQ form (as vq.zul builds it), choosing the vendor fills its one latest active
 * factory and inherits the vendor's data (vqSelectVendor); "Open Costing" disables the unit cost;
 * the spec mark is hidden while the quotation has no spec.
 */
public class VqComposerVendorTest {

	@Test
	public void choosingTheVendorFillsItsFactoryAndTerms() throws Exception {
		MainWin mainWin = new MainWin();
		DynamicEntity fact = stored("Fact", "factCode", "F-VQ", "isLatest", Boolean.TRUE, "docStatus", "active");
		DynamicEntity oldFact = stored("Fact", "factCode", "F-OLD", "isLatest", Boolean.FALSE, "docStatus", "active");
		List<DynamicEntity> facts = new ArrayList<DynamicEntity>();
		facts.add(row("VendorFact", "factId", fact));
		facts.add(row("VendorFact", "factId", oldFact));
		DynamicEntity vendor = stored("Vendor", "vendorCode", "V-VQ", "businessName", "Quoting Vendor", "paymentTerm", "30 days",
				"facts", facts);
		final DynamicEntity vq = DynamicEntityModel.createDynamicEntity("Vq");
		vq.setNewEnity();

		Div form = new Div();
		Selectionbox vendorBox = selectionbox(form, "vendorId");
		Selectionbox factoryBox = selectionbox(form, "factoryId");
		Checkbox openCosting = new Checkbox();
		openCosting.setId("openCosting");
		form.appendChild(openCosting);
		Decimalbox unitCost = new Decimalbox();
		unitCost.setId("unitCost");
		form.appendChild(unitCost);
		Label specMark = new Label("(spec required)");
		specMark.setId("reqSpecIcon");
		form.appendChild(specMark);
		form.setParent(mainWin.getMainPanel());
		VqComposer composer = new VqComposer() {
			{
				arg.put("doc", vq);
				arg.put("module", "vq");
			}
		};
		composer.doAfterCompose(form);
		mainWin.renderForm(form);
		assertFalse(specMark.isVisible());

		vendorBox.setValues(vendor);
		CbxEvents.post(new Event(Events.ON_CHANGE, vendorBox, vendor));

		assertEquals(fact.getId(), ((DynamicEntity) factoryBox.getValues()).getId());
		DynamicEntity doc = (DynamicEntity) composer.getDatasource();
		assertEquals("V-VQ", doc.getString("vendorCode"));
		assertEquals("30 days", doc.getString("paymentTerm"));

		openCosting.setChecked(true);
		CbxEvents.post(new Event(Events.ON_CLICK, openCosting));
		assertTrue(unitCost.isDisabled());
	}

	private static Selectionbox selectionbox(Div form, String id) {
		Selectionbox box = new Selectionbox();
		box.setId(id);
		form.appendChild(box);
		return box;
	}
}

package com.core.cbx.claim.form;

import static com.core.cbx.TestDocuments.reload;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * The claim form (as claim.zul builds it) shows the claim's vendor in its one selection field
 * "vendorOrCustomer" with the vendor's code; choosing a customer there inherits it by the
 * customer's rule (claimSelectCust) as the claim's customer ("cust") and code, and the claim reopens
 * against that customer.
 */
public class ClaimComposerTest {

	@Test
	public void vendorIsShownAndACustomerChoiceIsInherited() throws Exception {
		MainWin mainWin = new MainWin();
		DynamicEntity vendor = stored("Vendor", "vendorCode", "V-CL", "businessName", "Claimed Vendor");
		DynamicEntity cust = stored("Cust", "custCode", "C-CL", "custName", "Claiming Customer");
		DynamicEntity claim = DynamicEntityModel.createDynamicEntity("Claim");
		claim.put("vendor", vendor);

		ClaimComposer composer = open(mainWin, claim);
		Selectionbox party = (Selectionbox) composer.getView().getFellow("vendorOrCustomer");

		assertEquals(vendor.getId(), ((DynamicEntity) composer.getDatasource().get("vendorOrCustomer")).getId());
		assertEquals("V-CL", composer.getDatasource().get("code"));

		party.setEntityName("Cust");
		party.setValues(cust);
		CbxEvents.post(new Event(Events.ON_CHANGE, party, cust));

		DynamicEntity chosen = (DynamicEntity) composer.getDatasource().get("vendorOrCustomer");
		assertEquals("Cust", chosen.getEntityName());
		assertEquals(cust.getId(), chosen.getId());
		assertEquals(cust.getId(), ((DynamicEntity) composer.getDatasource().get("cust")).getId());
		assertEquals("C-CL", composer.getDatasource().get("code"));

		DynamicEntityModel.saveEntity((DynamicEntity) composer.getDatasource());
		composer.getView().detach();
		composer = open(mainWin, reload((DynamicEntity) composer.getDatasource()));
		assertEquals(cust.getId(), ((DynamicEntity) composer.getDatasource().get("vendorOrCustomer")).getId());
		assertEquals("C-CL", composer.getDatasource().get("code"));
	}

	/** Opens the claim in its form, as claim.zul builds it. */
	private static ClaimComposer open(MainWin mainWin, final DynamicEntity claim) throws Exception {
		Div form = new Div();
		Selectionbox party = new Selectionbox();
		party.setId("vendorOrCustomer");
		form.appendChild(party);
		Label code = new Label();
		code.setId("code");
		form.appendChild(code);
		form.setParent(mainWin.getMainPanel());
		ClaimComposer composer = new ClaimComposer() {
			{
				arg.put("doc", claim);
				arg.put("module", "claim");
			}
		};
		composer.doAfterCompose(form);
		mainWin.renderForm(form);
		return composer;
	}
}

package com.core.cbx.action.cpo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.cpo.PopupCpoAddContactOk;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * The (deprecated, UI-less) CPO "add contacts" server action, dispatched by its context: each
 * chosen customer contact becomes a CPO contact row by the cpoAddContact rule.
 */
public class PopupCpoAddContactOkActionTest {

	@Test
	public void chosenCustomerContactsBecomeCpoContacts() throws Exception {
		DynamicEntity cpo = new DynamicEntityImp("Cpo", 1);
		DynamicEntity contact = new DynamicEntityImp("CustContact", 1);
		contact.put("firstName", "Ann");
		contact.put("email", "ann@c.test");
		PopupCpoAddContactOk context = new PopupCpoAddContactOk(cpo);
		context.setOrgEntityList(new ArrayList<DynamicEntity>(Arrays.asList(contact)));

		ActionDispatcher.execute(context);

		List<DynamicEntity> contacts = new ArrayList<DynamicEntity>(cpo.getEntityCollection("cpoContact"));
		assertEquals(1, contacts.size());
		assertEquals("CpoContact", contacts.get(0).getEntityName());
		assertEquals("ann@c.test", contacts.get(0).getString("email"));
	}
}

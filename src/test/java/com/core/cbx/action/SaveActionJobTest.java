/*
 * Dispatches saves and confirms for several modules and reads the results back from the store. A
 * refused save raises an ActionException that carries the validator's error id. The user tests
 * cover the name and hierarchy rows built from the input, a password confirmation check, salted
 * password storage and the activation mail. The last test derives a VPO acknowledgement through
 * Propose Change and checks its detail quantity, its charges and its total.
 */
package com.core.cbx.action;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.reload;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.junit.Test;

import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.common.util.ByteArrayHexUtil;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.password.PasswordValidateResult;
import com.core.cbx.security.acl.UserUtil;

/**
 * Saves and confirms dispatched to the modules' actions, read back from the
 * store; a refused save gives the validator's error code.
 */
public class SaveActionJobTest {

	/**
	 * Returns the docEntity result value. An ActionException from the dispatch propagates to the
	 * caller.
	 */
	private static DynamicEntity saved(SaveDoc context) throws ActionException {
		ActionDispatcher.execute(context);
		return (DynamicEntity) context.getResultValue("docEntity");
	}

	@Test
	public void newVpoAckSavesAsDraft() throws Exception {
		// A new acknowledgement saved without any fields reads back with status draft.
		assertEquals("draft", reload(saved(new SaveDoc(DynamicEntityModel.createDynamicEntity("VpoAck")))).getString("status"));
	}

	@Test
	public void userSaveAndConfirmBuildsNameAndHierarchyRows() throws Exception {
		DynamicEntity user = DynamicEntityModel.createDynamicEntity("User");
		user.put("loginId", "ann");
		user.put("firstName", "Ann");
		user.put("lastName", "Lee");
		List<DynamicEntity> hcs = new ArrayList<DynamicEntity>();
		hcs.add(row("UserHc", "hclNodeId", "N1", "hclFullLineage", "/A"));
		user.put("userHc", hcs);
		SaveAndConfirm context = new SaveAndConfirm(user);
		ActionDispatcher.execute(context);
		DynamicEntity stored = reload((DynamicEntity) context.getResultValue("docEntity"));
		assertEquals("Ann Lee", stored.getString("userName"));
		// The header node is taken from the UserHc row's lineage /A. The member node rows are
		// built from the same row's node id, N1.
		assertEquals("/A", stored.getString("hclHeaderNode"));
		assertEquals("confirmed", stored.getString("editingStatus"));
		assertEquals("N1", stored.getEntityCollection("memberHclNodes").iterator().next().getString("hclNodeId"));
	}

	@Test
	public void cpmTemplateWithoutDateAnchorIsRefused() throws Exception {
		DynamicEntity templ = DynamicEntityModel.createDynamicEntity("CpmTempl");
		templ.put("applyModule", "vpo");
		templ.put("applyLevel", "vpo");
		// shipDate is accepted as the anchor. vpoNo, below, is refused with id 08010096 and
		// exactly one validation error.
		templ.put("anchorDateFieldId", "shipDate");
		assertEquals("shipDate", reload(saved(new SaveDoc(templ))).getString("anchorDateFieldId"));

		DynamicEntity bad = DynamicEntityModel.createDynamicEntity("CpmTempl");
		bad.put("applyModule", "vpo");
		bad.put("applyLevel", "vpo");
		bad.put("anchorDateFieldId", "vpoNo");
		SaveDoc context = new SaveDoc(bad);
		try {
			ActionDispatcher.execute(context);
			fail("saved");
		} catch (ActionException e) {
			assertEquals("08010096", e.getId());
			assertEquals(1, ((List<?>) context.getResultValue("validationError")).size());
		}
	}

	@Test
	public void newUserPasswordIsConfirmedThenStoredEncoded() throws Exception {
		DynamicEntity user = DynamicEntityModel.createDynamicEntity("User");
		user.put("loginId", "j67");
		// The confirmation differs from the password. The result is NOT_CONFIRMED, and the header
		// lookup that follows shows nothing was stored.
		user.put("password", "Secret#2024");
		user.put("confirmPassword", "Secret#2025");
		SaveAndConfirm refused = new SaveAndConfirm(user);
		ActionDispatcher.execute(refused);
		assertSame(PasswordValidateResult.NOT_CONFIRMED, refused.getResultValue("result"));
		assertNull(DynamicEntityModel.getEntityHeaderById("User", user.getId()));

		user.put("confirmPassword", "Secret#2024");
		user.put("email", "j67@buyer.local");
		user.put("sendEmail", Boolean.TRUE);
		// The outbox folder is set only for the second save, and the finally block clears it and
		// deletes it again.
		File outbox = new File(System.getProperty("java.io.tmpdir"), "cbx-user-" + System.nanoTime());
		System.setProperty("mail.outbox.dir", outbox.getPath());
		try {
			ActionDispatcher.execute(new SaveAndConfirm(user));
			// "Send e-mail" on a new user: the activation mail goes out
			Collection<File> mails = FileUtils.listFiles(outbox, new String[] {"txt"}, true);
			String mail = FileUtils.readFileToString(mails.iterator().next(), "UTF-8");
			assertTrue(mail, mail.contains("To: j67@buyer.local") && mail.contains("Your account j67"));
		} finally {
			System.clearProperty("mail.outbox.dir");
			FileUtils.deleteQuietly(outbox);
		}
		String stored = reload(user).getString("password");
		// The stored value starts with a hex salt followed by a colon. Encoding the same password
		// again with that salt must reproduce the stored value exactly.
		assertEquals(UserUtil.encodePassword("j67", "Secret#2024", ByteArrayHexUtil.hex2byte(StringUtils.substringBefore(stored, ":"))), stored);
		// a new random salt for each password: the same password of another save is stored otherwise
		assertFalse(stored.equals(UserUtil.encodePassword("j67", "Secret#2024")));
	}

	/**
	 * The vendor's save of an acknowledgement of a VPO as its form makes it: an item in colours and sizes, a shipment detail of a typed
	 * 70 without colour/size rows, a 10 % charge on the item and a discount of 20 on the order (the
	 * code-list entries the charge grid chooses). Propose Change, then the acknowledgement's Save:
	 * the detail keeps its 70, the order discount is among the order charges and both count.
	 */
	@Test
	public void proposedAckSavesItemAndOrderChargesAndKeepsTheTypedDetailQty() throws Exception {
		// An item in one colour and one size, sold at 5 each.
		DynamicEntity vpoItem = row("VpoItem", "itemId", stored("Item", "itemNo", "I-J06"), "lotNo", Long.valueOf(1),
				"sellPrice", new BigDecimal("5"), "vpoItemColor", list(row("VpoItemColor", "specColorId", "RED")),
				"vpoItemSize", list(row("VpoItemSize", "specSizeId", "M")),
				"vpoItemCs", list(row("VpoItemCs", "specColorId", "RED", "specSizeId", "M")));
		DynamicEntity ship = row("VpoShip", "shipmentNo", "S1");
		// The shipment detail has a typed qty of 70 and no colour or size rows. The item carries a
		// 10 % charge and the order carries a discount of 20.
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-J06", "vpoItem", list(vpoItem), "vpoShip", list(ship),
				"vpoShipDtl", list(row("VpoShipDtl", "vpoItemId", vpoItem, "vpoShipId", ship, "qty", Long.valueOf(70))),
				"vpoCharge", list(row("VpoCharge", "vpoItemId", vpoItem, "chargeType", code("CL_CDT_CHARGE"),
						"calculateType", code("CL_CDCB_PERCENTAGE"), "chargeValue", new BigDecimal("10")),
						row("VpoCharge", "chargeType", code("CL_CDT_DISCOUNT"), "calculateType", code("CL_CDCB_AMOUNT"),
								"chargeValue", new BigDecimal("20"))));
		DataInheritance proposeChange = new DataInheritance();
		// The task derives an acknowledgement from the stored VPO. Its result entity is saved
		// next.
		InheritanceTask task = new InheritanceTask("vpoProposeChangeVpoAck", vpo.getId(), "Vpo", -1);
		proposeChange.addInheritanceTask(task);
		ActionDispatcher.execute(proposeChange);

		DynamicEntity ack = reload(saved(new SaveDoc(task.getResultEntity())));

		assertEquals(Long.valueOf(70), ack.getEntityCollection("vpoAckShipDtls").iterator().next().getLong("qty"));
		// Only the item charge stays among the acknowledgement's charges. The order discount goes
		// to vpoAckChargeOnDocs with an amount of 20.
		assertEquals(1, ack.getEntityCollection("vpoAckCharges").size());
		assertEquals(0, new BigDecimal("20").compareTo(
				ack.getEntityCollection("vpoAckChargeOnDocs").iterator().next().getBigDecimal("chargeAmt")));
		// 70 x 5, plus 10 % of it, less 20
		assertEquals(0, new BigDecimal("365").compareTo(ack.getBigDecimal("totalAmt")));
	}

	/**
	 * Returns the header of the Codelist entry with the given id. The charge rows hold these
	 * headers as their type and calculation basis.
	 */
	private static DynamicEntity code(String id) throws Exception {
		return DynamicEntityModel.getEntityHeaderById("Codelist", id);
	}
}

package com.core.cbx.action;

import static com.core.cbx.TestDocuments.reload;
import static com.core.cbx.TestDocuments.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * J06, J67, J69: saves and confirms dispatched to the modules' actions, read back from the
 * store; a refused save gives the validator's error code.
 */
public class SaveActionJobTest {

	private static DynamicEntity saved(SaveDoc context) throws ActionException {
		ActionDispatcher.execute(context);
		return (DynamicEntity) context.getResultValue("docEntity");
	}

	@Test
	public void newVpoAckSavesAsDraft() throws Exception {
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
		assertEquals("/A", stored.getString("hclHeaderNode"));
		assertEquals("confirmed", stored.getString("editingStatus"));
		assertEquals("N1", stored.getEntityCollection("memberHclNodes").iterator().next().getString("hclNodeId"));
	}

	@Test
	public void cpmTemplateWithoutDateAnchorIsRefused() throws Exception {
		DynamicEntity templ = DynamicEntityModel.createDynamicEntity("CpmTempl");
		templ.put("applyModule", "vpo");
		templ.put("applyLevel", "vpo");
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
}

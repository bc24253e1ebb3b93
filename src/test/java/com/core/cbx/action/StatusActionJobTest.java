/*
 * Runs VPO and VPO acknowledgement status actions through ActionDispatcher and checks their
 * RETURN_CODE result and the status stored afterwards. The acting user and domain are set through
 * the cbx.user and cbx.domain system properties. Those properties are global to the JVM, so the
 * @After method clears them to keep a vendor identity from leaking into later tests. Each test
 * stores its own documents and re-reads them with reload, so every assertion checks persisted
 * state rather than the in-memory copy.
 */
package com.core.cbx.action;

import static com.core.cbx.TestDocuments.reload;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import com.core.cbx.action.actionContext.ReleasedToVendorStatus;
import com.core.cbx.action.actionContext.VendorRejectedStatus;
import com.core.cbx.action.actionContext.VpoAckSearchCancelDoc;
import com.core.cbx.action.actionContext.VpoAckSubmit;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

/**
 * The vendor's confirm or reject, the acknowledgement's submit, a batch cancel and the lock
 * failure: status changes of VPOs and VPO acknowledgements
 * dispatched as the UI does, read back from the store.
 */
public class StatusActionJobTest {

	/**
	 * Runs after every test, including failed ones, so that a test which switched to the vendor
	 * never leaves the next test running as vendor1 in domain V001.
	 */
	@After
	public void backToBuyer() {
		System.clearProperty("cbx.user");
		System.clearProperty("cbx.domain");
	}

	@Test
	public void vendorRejectsVpoAndSendsAnAcknowledgement() throws Exception {
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-J01", "status", "releasedToVendor");
		// The rejection is dispatched as a vendor user in vendor domain V001, set through the
		// system properties.
		System.setProperty("cbx.user", "vendor1");
		System.setProperty("cbx.domain", "V001");
		VendorRejectedStatus context = new VendorRejectedStatus(vpo);
		ActionDispatcher.execute(context);
		// "0" is the code for a successful run, in contrast with the "1" of the lock test below.
		assertEquals("0", context.getResultValue("RETURN_CODE"));
		assertEquals("vendorRejected", reload(vpo).getString("status"));
		// The rejection is expected to have created at least one acknowledgement that carries the
		// VPO's number.
		Criterion acks = new Criterion("VpoAck");
		acks.addRestriction(Restriction.eq("vpoNo", "VPO-J01"));
		assertFalse(DynamicEntityModel.findEntities(acks, Boolean.TRUE).isEmpty());
	}

	@Test
	public void lockHeldByAnotherUserReturnsCodeOne() throws Exception {
		// vendor1 takes the lock, and the user property is then cleared, so the dispatch runs as a
		// different user than the lock holder.
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-LOCK", "status", "draft");
		System.setProperty("cbx.user", "vendor1");
		new LockDocWorkerAction(vpo).execute();
		System.clearProperty("cbx.user");
		ReleasedToVendorStatus context = new ReleasedToVendorStatus(vpo);
		ActionDispatcher.execute(context);
		// A lock held by someone else makes the action return "1" and leaves the VPO at draft.
		assertEquals("1", context.getResultValue("RETURN_CODE"));
		assertEquals("draft", reload(vpo).getString("status"));
	}

	@Test
	public void vpoAckSubmit() throws Exception {
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-J08");
		DynamicEntity ack = stored("VpoAck", "vpo", vpo, "vpoNo", "VPO-J08", "status", "draft");
		ActionDispatcher.execute(new VpoAckSubmit(ack));
		assertEquals("poChangeProposed", reload(ack).getString("status"));
	}

	@Test
	public void batchCancelsEachSelectedVpoAck() throws Exception {
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-J11");
		DynamicEntity ack1 = stored("VpoAck", "vpo", vpo, "docStatus", "active");
		DynamicEntity ack2 = stored("VpoAck", "vpo", vpo, "docStatus", "active");
		// Both acknowledgements are passed in one list together with the view name; each must come
		// back canceled.
		ActionDispatcher.execute(new VpoAckSearchCancelDoc("vpoAckView", Arrays.asList(ack1, ack2)));
		assertEquals("canceled", reload(ack1).getString("docStatus"));
		assertEquals("canceled", reload(ack2).getString("docStatus"));
	}
}

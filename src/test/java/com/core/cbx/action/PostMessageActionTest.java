/*
 * Posts forum messages and checks both the stored thread and the mail outbox. The first test
 * builds a thread with one message, a user notify party and a reference, and runs PostMessage on
 * it. It then finds the thread by subject and compares the outbox listing from before and after to
 * pick out the single new mail folder. The second test goes through the ZK thread detail component
 * and picks a group as the recipient. The rule from TestDocuments applies around each test.
 */
package com.core.cbx.action;

import static com.core.cbx.TestDocuments.keptStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.core.cbx.common.util.ByteArrayHexUtil;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.forum.ui.ThreadDetailComponent;
import com.core.cbx.forum.ui.zk.composer.ForumComposer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Window;

/**
 * A forum message posted through PostMessageAction is stored with its thread, and the
 * users it notifies get the forum notification in the outbox.
 */
public class PostMessageActionTest {

	@Rule
	public final ExternalResource store = keptStore();

	@Test
	public void postStoresMessageAndMailsNotifiedUser() throws Exception {
		DynamicEntity thread = DynamicEntityModel.createDynamicEntity("ForumThread");
		thread.put("subject", "Fabric delay");
		DynamicEntity message = DynamicEntityModel.createDynamicEntity("ForumMessage");
		message.put("message", "The fabric arrives a week late.");
		DynamicEntity party = DynamicEntityModel.createDynamicEntity("ForumNotifyParty");
		// partyType 1 is paired with a user id. The group test below expects 2 for a party picked
		// as a group.
		party.put("partyType", 1L);
		party.put("partyId", "USER_VENDOR1");
		party.put("partyName", "Victor Vendor");
		message.getEntityCollection("forumNotifyParties").add(party);
		thread.getEntityCollection("forumMessages").add(message);
		thread.put("originalMessage", message);
		thread.put("latestMessage", message);
		DynamicEntity ref = DynamicEntityModel.createDynamicEntity("ForumReference");
		ref.put("referenceId", "VPO_1");
		ref.put("referenceModule", "vpo");
		ref.put("referenceNo", "VPO-0001");
		thread.getEntityCollection("forumReferences").add(ref);
		// The outbox folder comes from configuration. It is listed before the post so that mails
		// already there can be subtracted afterwards.
		File outbox = new File(SystemConfigManager.getInstance().getConfigValue("mail.outbox.dir"));
		List<String> mailsBefore = mails(outbox);

		// The URL is the base that the mail's link is built on.
		ActionDispatcher.execute(new PostMessage(thread, "http://localhost:8080/"));

		Criterion bySubject = new Criterion("ForumThread");
		bySubject.addRestriction(Restriction.eq("subject", "Fabric delay"));
		DynamicEntity stored = DynamicEntityModel.findUniqueBy(bySubject, Boolean.TRUE);
		assertNotNull(stored);
		// The thread's references and referenceObjects fields hold the reference number and module
		// taken from its forumReferences row.
		assertEquals("VPO-0001", stored.getString("references"));
		assertEquals("vpo", stored.getString("referenceObjects"));
		DynamicEntity storedMessage = stored.getEntityCollection("forumMessages").iterator().next();
		assertEquals(stored.getString("latestMessageId"), storedMessage.getId());
		assertEquals("The fabric arrives a week late.", storedMessage.getString("message"));
		// notifieds holds the names of the parties the message went to.
		assertEquals("Victor Vendor", storedMessage.getString("notifieds"));

		List<String> newMails = mails(outbox);
		newMails.removeAll(mailsBefore);
		assertEquals(1, newMails.size());
		String mail = FileUtils.readFileToString(new File(new File(outbox, newMails.get(0)), "mail.txt"), "UTF-8");
		assertTrue(mail, mail.contains("vendor1@v001.local"));
		assertTrue(mail, mail.contains("Fabric delay"));
		assertTrue(mail, mail.contains("The fabric arrives a week late."));
		// The link's fragment is the hex of the UTF-8 bytes of this query string, appended after
		// "#" to the base URL given to PostMessage.
		String hash = "act=OpenForumMessageAction&moduleId=forum&threadId=" + stored.getId() + "&messageId=" + storedMessage.getId();
		assertTrue(mail, mail.contains("http://localhost:8080/#" + ByteArrayHexUtil.byte2hex(hash.getBytes("UTF-8"))));
	}

	/**
	 * A message posted to a group: a user whose Save and Confirm made it a member of BUYERS; the thread detail
	 * offers the group, and the message posted to it goes to the member.
	 */
	@Test
	public void groupChosenInTheThreadDetailMailsItsMember() throws Exception {
		DynamicEntity user = DynamicEntityModel.createDynamicEntity("User");
		user.put("loginId", "j76");
		user.put("email", "j76@group.local");
		// The group membership is only a field on the user. The Save and Confirm is what makes the
		// user a member of BUYERS.
		user.put("memberOf", "BUYERS");
		ActionDispatcher.execute(new SaveAndConfirm(user));
		DynamicEntity thread = DynamicEntityModel.createDynamicEntity("ForumThread");
		thread.put("subject", "To the buyers");
		Window win = new Window();
		// The composer's callbacks do nothing, so the component can be built and can post without
		// a page around it.
		win.appendChild(new ThreadDetailComponent(thread, new ForumComposer() {
			public void openThreadDetail(DynamicEntity saved) {
			}

			public void searchThreas() {
			}
		}));
		// Selects only the item labelled BUYERS and deselects every other one, so the post goes to
		// the group alone.
		for (Listitem item : ((Listbox) win.getFellow("forumNotify")).getItems()) {
			item.setSelected("BUYERS".equals(item.getLabel()));
		}
		File outbox = new File(SystemConfigManager.getInstance().getConfigValue("mail.outbox.dir"));
		List<String> mailsBefore = mails(outbox);

		((ThreadDetailComponent) win.getFirstChild()).postReply("Hello buyers.");

		// The post fills the in-memory thread. The first party of its first message is the group,
		// with type 2.
		DynamicEntity party = thread.getEntityCollection("forumMessages").iterator().next()
				.getEntityCollection("forumNotifyParties").iterator().next();
		assertEquals(Long.valueOf(2L), party.getLong("partyType"));
		List<String> newMails = mails(outbox);
		newMails.removeAll(mailsBefore);
		assertEquals(1, newMails.size());
		String mail = FileUtils.readFileToString(new File(new File(outbox, newMails.get(0)), "mail.txt"), "UTF-8");
		assertTrue(mail, mail.contains("j76@group.local"));
	}

	/**
	 * File.list returns null while the outbox folder does not yet exist, and the result becomes an
	 * empty list. The list is mutable so that callers can call removeAll on it.
	 */
	private static List<String> mails(File outbox) {
		String[] names = outbox.list();
		return names == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(names));
	}
}

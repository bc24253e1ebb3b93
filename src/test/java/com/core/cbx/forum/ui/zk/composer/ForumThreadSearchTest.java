package com.core.cbx.forum.ui.zk.composer;

import static com.core.cbx.TestDocuments.keptStore;
import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.MouseEvent;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.A;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Div;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Window;

import com.core.cbx.action.workerAction.DocReadMarkWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.Searchbox;

/**
 * The forum window (popups/forum.zul) opened from a document on a thread lists, in its
 * first search, the threads on that document within the modules of the document and the thread,
 * plus the thread it was opened on, shown with the document; "show unread only" then drops the
 * threads already read.
 */
public class ForumThreadSearchTest {

	@Rule
	public final ExternalResource store = keptStore();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Test
	public void forumOpenedOnADocumentListsItsThreadsAndThenTheUnread() throws Exception {
		new MainWin();
		final DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-J74");
		DynamicEntity read = thread("Delay", vpo.getId(), "vpo");
		thread("Delay again", vpo.getId(), "vpo");
		thread("Delay by ship", vpo.getId(), "shipment");
		thread("Delay too", "VPO_B", "vpo");
		final DynamicEntity opened = thread("Delay of item", "ITEM_A", "item");
		Window win = forumWindow();
		ForumComposer forum = new ForumComposer() {
			{
				arg.put("data", vpo);
				arg.put("threadId", opened.getId());
			}
		};
		try {
			forum.doAfterCompose(win);
		} catch (NullPointerException e) {
			// its last step posts the first search to the browser (echoEvent), which needs a
			// running desktop: the search is fired here instead
			assertEquals(Clients.class.getName(), e.getStackTrace()[0].getClassName());
		}

		// the thread it was opened on is shown with the document
		assertSame(vpo, win.getFellow("threadDetail").getFirstChild().getAttribute(ForumComposer.ACT_CTX_DOC_ENTITY));

		Listbox threads = (Listbox) win.getFellow("threads");
		for (EventListener listener : threads.getEventListeners("onDefaultSearch")) {
			listener.onEvent(new Event("onDefaultSearch", threads));
		}
		assertEquals(subjects("Delay", "Delay again", "Delay of item"), subjects(threads));

		new DocReadMarkWorkerAction(read).execute();
		forum.onClick$forumShowUnread(new MouseEvent("onClick", win.getFellow("forumShowUnread")));
		assertEquals(subjects("Delay again"), subjects(threads));
	}

	private static DynamicEntity thread(String subject, String docId, String module) throws Exception {
		DynamicEntity ref = row("ForumReference", "referenceId", docId, "referenceModule", module, "referenceNo", docId);
		return stored("ForumThread", "subject", subject, "forumReferences", list(ref), "referenceObjects", module);
	}

	/** The forum window as forum.zul builds it: the components its composer reads. */
	private static Window forumWindow() {
		Window win = new Window();
		Component[] parts = { new Searchbox(), new Combobox(), new Combobox(), new A(), new A(), new Checkbox(),
				new Div(), new Checkbox(), new Div(), new Listbox(), new Div() };
		String[] ids = { "forumSearch", "forumSelDateRange", "sortBy", "sortDirection", "forumShowUnread",
				"checkAllPostedBy", "forumPostedBy", "checkAllRelated", "forumRelated", "threads", "threadDetail" };
		for (int i = 0; i < parts.length; i++) {
			parts[i].setId(ids[i]);
			win.appendChild(parts[i]);
		}
		// outside a desktop the list cannot post the rendering of its rows: taken as posted
		parts[9].setAttribute("org.zkoss.zul.onInitLaterPosted", Boolean.TRUE);
		return win;
	}

	private static Set<String> subjects(String... subjects) {
		return new HashSet<String>(Arrays.asList(subjects));
	}

	private static Set<String> subjects(Listbox threads) {
		Set<String> subjects = new HashSet<String>();
		ListModel<?> model = threads.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			subjects.add(((DynamicEntity) model.getElementAt(i)).getString("subject"));
		}
		return subjects;
	}
}

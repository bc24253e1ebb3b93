package com.core.cbx.forum.ui.zk.composer;

import static com.core.cbx.TestDocuments.keptStore;
import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.ListDataView;
import com.core.cbx.action.workerAction.DocReadMarkWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * J74: the forum window opened from a document lists, for the search it sends (view
 * forumThreadView with currentDocId, involvedObjects and defaultThreadId, as ForumComposer
 * builds them), only the threads on that document within the modules chosen, plus the thread
 * it was opened on; "show unread only" drops the threads already read.
 */
public class ForumThreadSearchTest {

	@Rule
	public final ExternalResource store = keptStore();

	@Test
	public void searchKeepsToDocumentModulesDefaultThreadAndUnread() throws Exception {
		DynamicEntity onDoc = thread("Delay", "VPO_A", "vpo");
		thread("Delay too", "VPO_B", "vpo");
		DynamicEntity onItem = thread("Delay of item", "ITEM_A", "item");
		ViewDefinition view = ViewDefinition.load("forumThreadView");
		view.getViewSearching().setSimpleSearchField("delay");
		Set<String> involved = new HashSet<String>(Arrays.asList("vpo"));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("currentDocId", "VPO_A");
		params.put("involvedObjects", involved);
		params.put("defaultThreadId", onItem.getId());

		assertEquals(Arrays.asList("Delay", "Delay of item"), subjects(view, params));
		params.remove("defaultThreadId");
		involved.add("item");
		params.remove("currentDocId");
		assertEquals(3, subjects(view, params).size());
		new DocReadMarkWorkerAction(onDoc).execute();
		view.getViewSearching().setShowUnreadOnly(true);
		assertEquals(Arrays.asList("Delay too", "Delay of item"), subjects(view, params));
	}

	private static DynamicEntity thread(String subject, String docId, String module) throws Exception {
		DynamicEntity ref = row("ForumReference", "referenceId", docId, "referenceModule", module, "referenceNo", docId);
		return stored("ForumThread", "subject", subject, "forumReferences", list(ref), "referenceObjects", module);
	}

	private static List<String> subjects(ViewDefinition view, Map<String, Object> params) throws Exception {
		ListDataView search = new ListDataView(view, params);
		ActionDispatcher.execute(search);
		List<String> subjects = new java.util.ArrayList<String>();
		for (Object thread : (List<?>) search.getResultValue("result")) {
			subjects.add(((DynamicEntity) thread).getString("subject"));
		}
		return subjects;
	}
}

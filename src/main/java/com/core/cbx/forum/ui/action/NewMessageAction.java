/*
 * Builds a modal subject dialog on the main window, and the OK listener does the real work. A
 * blank subject gives a warning and keeps the dialog open. Otherwise the OK listener builds the
 * thread through NewDoc, hands it to the forum composer and closes the dialog. Nothing is stored
 * here: the thread and its reference exist only in memory until the first message is posted. Data
 * and action errors raised while creating the entities are turned into UI exceptions by the shared
 * handler.
 */
package com.core.cbx.forum.ui.action;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Button;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Vlayout;
import org.zkoss.zul.Window;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.forum.ui.zk.composer.ForumComposer;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.action.UIAction;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

/**
 * "New Thread" of the forum window ("$composer"): asks for the subject, makes a new ForumThread
 * that refers to the document the forum was opened on ("docEntity", if any) and opens it in the
 * forum window, where the first message is written and posted (PostMessage saves the thread).
 */
public class NewMessageAction implements UIAction {

	private static final String THREAD_ENTITY = "ForumThread";

	private static final String REFERENCE_ENTITY = "ForumReference";

	/**
	 * The result is always null; the thread is made later, inside the OK listener, not by this
	 * call.
	 */
	public Object execute(final Map<String, Object> actContext) {
		final ForumComposer forum = (ForumComposer) actContext.get("$composer");
		// docEntity may be absent from the context; the new thread then has no reference.
		final DynamicEntity doc = (DynamicEntity) actContext.get("docEntity");
		final Window win = new Window(CbxUiUtils.getLabel("lbl.forum.newThread"), "normal", true);
		win.setWidth("420px");
		Vlayout layout = new Vlayout();
		win.appendChild(layout);
		layout.appendChild(new Label(CbxUiUtils.getLabel("lbl.forum.subject")));
		final Textbox subject = new Textbox();
		subject.setWidth("98%");
		layout.appendChild(subject);
		Hlayout buttons = new Hlayout();
		layout.appendChild(buttons);
		Button ok = new Button(CbxUiUtils.getLabel("lbl.button.ok"));
		buttons.appendChild(ok);
		ok.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
			public void onEvent(Event event) {
				// Null, empty or space-only text is rejected, but the value is not trimmed, so a
				// subject with outer spaces is stored as typed.
				if (StringUtils.isBlank(subject.getValue())) {
					MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.forum.emptySubject"));
					return;
				}
				// The thread is opened before the dialog is detached, so if newThread throws, the
				// dialog stays open.
				forum.openThreadDetail(newThread(subject.getValue(), doc));
				win.detach();
			}
		});
		Button cancel = new Button(CbxUiUtils.getLabel("lbl.button.cancel"));
		buttons.appendChild(cancel);
		cancel.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
			public void onEvent(Event event) {
				win.detach();
			}
		});
		win.setParent(MainWin.getCurrent());
		win.doModal();
		return null;
	}

	/** A new thread with the subject, referring to the document when there is one. */
	private static DynamicEntity newThread(String subject, DynamicEntity doc) {
		try {
			DynamicEntity thread = newEntity(THREAD_ENTITY);
			thread.put("subject", subject);
			if (doc != null) {
				// The label key is "lbl." plus the module code. Unlike CbxReferenceDataRetriever,
				// referenceObject takes that label as it comes, with no fallback to the entity
				// name.
				String module = EntityDefManager.getModuleCodeByEntityName(doc.getEntityName());
				DynamicEntity ref = newEntity(REFERENCE_ENTITY);
				ref.put("referenceId", doc.getId());
				ref.put("referenceVersion", doc.getEntityVersion());
				ref.put("referenceModule", module);
				ref.put("referenceNo", doc.getReference());
				ref.put("referenceObject", CbxUiUtils.getLabel("lbl." + module));
				// The reference goes into the thread's own forumReferences collection, which the
				// thread view wraps live and the first post saves.
				thread.getEntityCollection("forumReferences").add(ref);
			}
			return thread;
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		} catch (DataException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
	}

	/**
	 * Dispatches NewDoc and returns the document it produced; an ActionException passes up to
	 * newThread, which converts it.
	 */
	private static DynamicEntity newEntity(String entityName) throws ActionException {
		NewDoc newDoc = new NewDoc(entityName);
		ActionDispatcher.execute(newDoc);
		return newDoc.getDoc();
	}
}

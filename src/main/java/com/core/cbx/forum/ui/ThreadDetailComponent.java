package com.core.cbx.forum.ui;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.PostMessage;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.DocReadMarkWorkerAction;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.forum.ui.zk.composer.ForumComposer;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Textbox;

/**
 * One forum thread in the forum window: subject, the documents it refers to (links that open
 * them; more can be added through the popupRetrieveReference popup and are saved with the next
 * post), its messages oldest first, and the box for the next message with the users to notify
 * (at first those of the message it answers, and its sender) and the groups that users are
 * members of (the group ids of the stored UserGroupMember rows). Posting adds a ForumMessage to the
 * thread as its latest (and, in a new thread, original) message and dispatches PostMessage,
 * which saves the thread and mails the users notified.
 */
public class ThreadDetailComponent extends Div {

	private static final long serialVersionUID = 1L;

	private static final String MESSAGE_ENTITY = "ForumMessage";

	private static final String NOTIFY_PARTY_ENTITY = "ForumNotifyParty";

	private static final Long PARTY_TYPE_USER = Long.valueOf(1L);

	private static final Long PARTY_TYPE_GROUP = Long.valueOf(2L);

	private final DynamicEntity thread;

	private final ForumComposer composer;

	private final Textbox replyText = new Textbox();

	/**
	 * The users and groups that can be notified; the value of an item is the User document, or
	 * the group's id.
	 */
	private final Listbox notifyList = new Listbox();

	public ThreadDetailComponent(DynamicEntity thread, ForumComposer composer) {
		this.thread = thread;
		this.composer = composer;
		setSclass("cbx-forum-thread-detail");
		markRead();
		renderHeader();
		renderMessages();
		renderReply();
	}

	/** A stored thread shown here counts as read by the user (the forum's "show unread only"). */
	private void markRead() {
		if (StringUtils.isNotBlank(thread.getId())) {
			try {
				new DocReadMarkWorkerAction(thread).execute();
			} catch (ActionException e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
		}
	}

	private void renderHeader() {
		Div header = new Div();
		header.setSclass("cbx-forum-thread-header");
		String subject = StringUtils.defaultString(thread.getString("subject"));
		DynamicEntity subjectType = thread.getEntity("subjectType");
		if (subjectType != null && StringUtils.isNotBlank(subjectType.getString("name"))) {
			subject = "[" + subjectType.getString("name") + "] " + subject;
		}
		Label title = new Label(subject);
		title.setSclass("cbx-forum-thread-subject");
		header.appendChild(title);
		Div refs = new Div();
		refs.setSclass("cbx-ref");
		header.appendChild(refs);
		ForumReferenceComponent references = new ForumReferenceComponent(refs);
		references.setDisplayLink(true);
		references.setModel((List<DynamicEntity>) thread.getEntityCollection("forumReferences"));
		references.setComposer(composer);
		references.setEditable(true);
		appendChild(header);
	}

	private void renderMessages() {
		for (DynamicEntity message : thread.getEntityCollection("forumMessages")) {
			Div entry = new Div();
			entry.setSclass("cbx-forum-message");
			entry.appendChild(line("cbx-forum-message-info", StringUtils.defaultString(message.getString("createUserName"))
					+ " " + ThreadItemRenderer.formatDate(message.get("createdOn"))));
			Label text = new Label(StringUtils.defaultString(message.getString("message")));
			text.setPre(true);
			Div body = new Div();
			body.setSclass("cbx-forum-message-text");
			body.appendChild(text);
			entry.appendChild(body);
			if (StringUtils.isNotBlank(message.getString("notifieds"))) {
				entry.appendChild(line("cbx-forum-message-to", CbxUiUtils.getLabel("lbl.forum.to") + " " + message.getString("notifieds")));
			}
			if (StringUtils.isNotBlank(message.getString("attachments"))) {
				entry.appendChild(line("cbx-forum-message-att", CbxUiUtils.getLabel("lbl.forum.attachments") + " " + message.getString("attachments")));
			}
			appendChild(entry);
		}
	}

	private static Div line(String sclass, String text) {
		Div div = new Div();
		div.setSclass(sclass);
		div.appendChild(new Label(text));
		return div;
	}

	private void renderReply() {
		Div reply = new Div();
		reply.setSclass("cbx-forum-reply");
		replyText.setId("forumReplyText");
		replyText.setRows(3);
		replyText.setWidth("98%");
		reply.appendChild(replyText);
		reply.appendChild(new Label(CbxUiUtils.getLabel("lbl.forum.notify")));
		notifyList.setId("forumNotify");
		notifyList.setMultiple(true);
		notifyList.setCheckmark(true);
		notifyList.setRows(4);
		reply.appendChild(notifyList);
		Set<String> answeredParties = answeredParties();
		String me = currentUserId();
		for (DynamicEntity user : DynamicEntityModel.findEntities(new Criterion("User"), Boolean.FALSE)) {
			if (StringUtils.equals(user.getId(), me) || "system".equals(user.getString("loginId"))) {
				continue;
			}
			Listitem item = new Listitem(StringUtils.defaultIfBlank(user.getString("userName"), user.getString("loginId")), user);
			notifyList.appendChild(item);
			item.setSelected(answeredParties.contains(user.getId()));
		}
		Set<String> groupIds = new TreeSet<String>();
		for (DynamicEntity member : DynamicEntityModel.findEntities(new Criterion("UserGroupMember"), Boolean.FALSE)) {
			groupIds.add(member.getString("groupId"));
		}
		for (String groupId : groupIds) {
			notifyList.appendChild(new Listitem(groupId, groupId));
		}
		Button post = new Button(CbxUiUtils.getLabel("lbl.forum.post"));
		post.setId("forumReplyPost");
		post.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
			public void onEvent(Event event) {
				postReply(replyText.getValue());
			}
		});
		reply.appendChild(post);
		appendChild(reply);
	}

	/**
	 * Posts a message with the text to this thread, notifying the users chosen in the list, then
	 * shows the saved thread again and searches the threads.
	 */
	public void postReply(String text) {
		if (StringUtils.isBlank(text)) {
			MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.forum.emptyMessage"));
			return;
		}
		Collection<DynamicEntity> messages = thread.getEntityCollection("forumMessages");
		DynamicEntity message;
		try {
			message = newMessage(text, latestMessage());
		} catch (DataException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		if (messages.isEmpty()) {
			thread.put("originalMessage", message);
		}
		messages.add(message);
		thread.put("latestMessage", message);
		CntUser user = AuthenticationUtil.getUser();
		thread.put("updateUser", user.getUsername());
		thread.put("updateUserName", user.getDisplayUsername());
		thread.put("updatedOn", DateTime.now());
		PostMessage context = new PostMessage(thread, currentUrl());
		try {
			ActionDispatcher.execute(context);
		} catch (ActionException e) {
			messages.remove(message);
			throw UIExceptionHandler.getInstance().handle(e);
		}
		if ("1".equals(context.getResultValue("RETURN_CODE"))) {
			messages.remove(message);
			MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.forum.locked"));
			return;
		}
		composer.openThreadDetail(context.getDoc());
		composer.searchThreas();
	}

	/** The message that latestMessageId names, else the last one; null in a new thread. */
	private DynamicEntity latestMessage() {
		DynamicEntity last = null;
		for (DynamicEntity message : thread.getEntityCollection("forumMessages")) {
			last = message;
			if (StringUtils.equals(message.getId(), thread.getString("latestMessageId"))) {
				return message;
			}
		}
		return last;
	}

	/** The message by the current user, answering the given one (if any), to the users and groups chosen. */
	private DynamicEntity newMessage(String text, DynamicEntity answered) throws DataException {
		CntUser user = AuthenticationUtil.getUser();
		DynamicEntity message = DynamicEntityModel.createDynamicEntity(MESSAGE_ENTITY);
		message.put("message", text);
		message.put("createUser", user.getUsername());
		message.put("createUserId", currentUserId());
		message.put("createUserName", user.getDisplayUsername());
		message.put("createdOn", DateTime.now());
		if (answered != null) {
			message.put("replyMessage", answered.getString("message"));
		}
		List<DynamicEntity> notifyParties = new ArrayList<DynamicEntity>();
		for (Listitem item : notifyList.getSelectedItems()) {
			DynamicEntity notifyParty = DynamicEntityModel.createDynamicEntity(NOTIFY_PARTY_ENTITY);
			if (item.getValue() instanceof DynamicEntity) {
				notifyParty.put("partyType", PARTY_TYPE_USER);
				notifyParty.put("partyId", ((DynamicEntity) item.getValue()).getId());
			} else {
				notifyParty.put("partyType", PARTY_TYPE_GROUP);
				notifyParty.put("partyId", item.getValue());
			}
			notifyParty.put("partyName", item.getLabel());
			notifyParties.add(notifyParty);
		}
		message.put("forumNotifyParties", notifyParties);
		return message;
	}

	/** The ids of the users the latest message went to, and of its sender. */
	private Set<String> answeredParties() {
		Set<String> ids = new LinkedHashSet<String>();
		DynamicEntity answered = latestMessage();
		if (answered == null) {
			return ids;
		}
		for (DynamicEntity party : answered.getEntityCollection("forumNotifyParties")) {
			if (PARTY_TYPE_USER.equals(party.getLong("partyType"))) {
				ids.add(party.getString("partyId"));
			}
		}
		String sender = answered.getString("createUserId");
		if (StringUtils.isBlank(sender) && thread.getEntityCollection("forumMessages").size() == 1) {
			// the first message of a thread is posted by the thread's creator
			try {
				DynamicEntity creator = DynamicEntityModel.findUniqueEntityBy("User", "loginId", thread.getString("createdBy"), false);
				sender = creator == null ? null : creator.getId();
			} catch (DataException e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
		}
		if (StringUtils.isNotBlank(sender)) {
			ids.add(sender);
		}
		return ids;
	}

	private static String currentUserId() {
		DynamicEntity user = AuthenticationUtil.getUser().getUserEntity();
		return user == null ? null : user.getId();
	}

	/** The address of this program, that the mail's link starts with; blank outside a request. */
	private static String currentUrl() {
		Execution exec = Executions.getCurrent();
		if (exec == null) {
			return "";
		}
		return exec.getScheme() + "://" + exec.getServerName() + ":" + exec.getServerPort() + exec.getContextPath() + "/";
	}
}

package com.core.cbx.forum.ui;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.PostMessage;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.forum.ui.zk.composer.ForumComposer;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.Textbox;

/**
 * One forum thread in the forum window: subject, the documents it refers to (links that open
 * them; more can be added through the popupRetrieveReference popup), its messages oldest first,
 * and a reply box. Posting a reply adds a ForumMessage to the
 * thread (as its latest message, addressed to everyone of the message it answers and its sender)
 * and dispatches PostMessage, which saves the thread and notifies them.
 */
public class ThreadDetailComponent extends Div {

	private static final long serialVersionUID = 1L;

	private static final String MESSAGE_ENTITY = "ForumMessage";

	private static final String NOTIFY_PARTY_ENTITY = "ForumNotifyParty";

	private static final long PARTY_TYPE_USER = 1L;

	private final DynamicEntity thread;

	private final ForumComposer composer;

	private final Textbox replyText = new Textbox();

	public ThreadDetailComponent(DynamicEntity thread, ForumComposer composer) {
		this.thread = thread;
		this.composer = composer;
		setSclass("cbx-forum-thread-detail");
		renderHeader();
		renderMessages();
		renderReply();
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
		// References added here are saved with the next reply.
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
	 * Posts a reply to this thread, then shows the saved thread again and searches the threads.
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
			thread.remove("latestMessage");
			throw UIExceptionHandler.getInstance().handle(e);
		}
		if ("1".equals(context.getResultValue("RETURN_CODE"))) {
			messages.remove(message);
			MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.forum.locked"));
			return;
		}
		composer.openThreadDetail(context.getDoc() == null ? thread : context.getDoc());
		composer.searchThreas();
	}

	/** The message that latestMessageId names, else the last one. */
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

	/**
	 * A message by the current user that answers the given one: it goes to that message's
	 * notify parties and its sender, but not to the current user.
	 */
	private DynamicEntity newMessage(String text, DynamicEntity answered) throws DataException {
		CntUser user = AuthenticationUtil.getUser();
		String userId = user.getUserEntity() == null ? null : user.getUserEntity().getId();
		DynamicEntity message = DynamicEntityModel.createDynamicEntity(MESSAGE_ENTITY);
		message.put("message", text);
		message.put("createUser", user.getUsername());
		message.put("createUserId", userId);
		message.put("createUserName", user.getDisplayUsername());
		message.put("createdOn", DateTime.now());
		Map<String, String> parties = new LinkedHashMap<String, String>();
		if (answered != null) {
			message.put("replyMessage", answered.getString("message"));
			for (DynamicEntity party : answered.getEntityCollection("forumNotifyParties")) {
				if (party.getLong("partyType") != null && party.getLong("partyType") == PARTY_TYPE_USER) {
					parties.put(party.getString("partyId"), party.getString("partyName"));
				}
			}
			DynamicEntity sender = senderOf(answered);
			if (sender != null) {
				parties.put(sender.getId(), StringUtils.defaultIfBlank(answered.getString("createUserName"), sender.getString("userName")));
			}
		}
		parties.remove(userId);
		List<DynamicEntity> notifyParties = new ArrayList<DynamicEntity>();
		for (Map.Entry<String, String> party : parties.entrySet()) {
			DynamicEntity notifyParty = DynamicEntityModel.createDynamicEntity(NOTIFY_PARTY_ENTITY);
			notifyParty.put("partyType", PARTY_TYPE_USER);
			notifyParty.put("partyId", party.getKey());
			notifyParty.put("partyName", party.getValue());
			notifyParties.add(notifyParty);
		}
		message.put("forumNotifyParties", notifyParties);
		return message;
	}

	/**
	 * The User who posted a message: its createUserId, else the user of its createUser login, else
	 * (the thread's only message) the user who created the thread.
	 */
	private DynamicEntity senderOf(DynamicEntity message) throws DataException {
		if (StringUtils.isNotBlank(message.getString("createUserId"))) {
			return DynamicEntityModel.findUniqueEntityBy("User", "id", message.getString("createUserId"), false);
		}
		String loginId = message.getString("createUser");
		if (StringUtils.isBlank(loginId) && thread.getEntityCollection("forumMessages").size() == 1) {
			loginId = thread.getString("createdBy");
		}
		return StringUtils.isBlank(loginId) ? null : DynamicEntityModel.findUniqueEntityBy("User", "loginId", loginId, false);
	}

	/** The address of this program, that the notification's link starts with; blank outside a request. */
	private static String currentUrl() {
		Execution exec = Executions.getCurrent();
		if (exec == null) {
			return "";
		}
		return exec.getScheme() + "://" + exec.getServerName() + ":" + exec.getServerPort() + exec.getContextPath() + "/";
	}

	public DynamicEntity getThread() {
		return thread;
	}
}

/*
 * Prepares a forum thread for saving, then notifies the parties named on its newest message.
 * preprocess joins the latest message's notify parties and attachments into display strings. It
 * then replaces the embedded original and latest message entities with id fields, creating a UUID
 * where one is missing, summarises the thread's references and tries to lock the document.
 * postprocess reads the latestMessageId that preprocess wrote and finds that message among
 * forumMessages. It then resolves user and group parties into distinct users and passes reference
 * docs, recipients, emails, attachments and template parameters to
 * NotificationModel.sendNotification.
 */
package com.core.cbx.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.common.util.ByteArrayHexUtil;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.notification.NotificationModel;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.acl.UserUtil;
import com.core.cbx.util.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * PostMessageAction: update related field and start related workflow before saving Forum Message.
 */
public class PostMessageAction extends SaveDocAction<PostMessage> {
	private static final CNTLogger LOGGER = LogFactory.getLogger(PostMessageAction.class);

	/**
	 * Suffix cut from an id field name to get the key of its embedded entity:
	 * substringBefore("latestMessageId", "Id") gives "latestMessage".
	 */
	private static final String ID_POSTFIX = "Id";
	private static final String AND_SEPARATOR = "&";
	/**
	 * referenceModule value that resolverRefDocs skips, so such a reference adds no
	 * NotificationRefDoc.
	 */
	private static final String NONE_REFERENCE = "NONE";

	@Override
	protected void preprocess(PostMessage actionContext)
			throws ActionException {
		super.preprocess(actionContext);

		DynamicEntity doc = actionContext.getDoc();
		// Read the embedded latest message before replaceFieldWithUUID below removes the
		// "latestMessage" key from the doc; the notifieds and attachments strings are written onto
		// this entity.
		DynamicEntity latestMessage = doc.getEntity(StringUtils.substringBefore("latestMessageId", ID_POSTFIX));
		updateNotifieds(latestMessage);
		updateAttachments(latestMessage);
		// Each call swaps the embedded message entity for its id and drops the entity key, so
		// afterwards the doc holds only originalMessageId and latestMessageId.
		replaceFieldWithUUID(doc, "originalMessageId");
		replaceFieldWithUUID(doc, "latestMessageId");

		// sb collects every referenceNo with duplicates kept; sb2 collects each referenceModule
		// once, in first-seen order, with refModules used to skip repeats.
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		Collection<DynamicEntity> forumReferences = doc.getEntityCollection("forumReferences");
		Set<String> refModules = new HashSet<String>();
		if (CollectionUtils.isNotEmpty(forumReferences)) {
			int count = 0;
			for (DynamicEntity fr : forumReferences) {
				String referenceNo = fr.getString("referenceNo");
				String referenceModule = fr.getString("referenceModule");
				if (count != 0) {
					sb.append(",");
				}
				sb.append(referenceNo);
				if (!refModules.contains(referenceModule)) {
					// The check uses count, the number of references seen, rather than modules
					// appended; the first reference always adds its module because refModules
					// starts empty, so sb2 never begins with a comma.
					if (count != 0) {
						sb2.append(",");
					}
					sb2.append(referenceModule);
					refModules.add(referenceModule);
				}
				count++;
			}
		}
		// Example: references (A1, PO), (A2, PO), (B1, VQ) give references "A1,A2,B1" and
		// referenceObjects "PO,VQ"; with no references both fields are set to empty strings.
		doc.put("references", sb.toString());
		doc.put("referenceObjects", sb2.toString());

		// Locking happens after all field updates; if the lock fails, RETURN_CODE "1" and the doc
		// itself are put into the action results for the caller.
		LockDocWorkerAction lockWorker = new LockDocWorkerAction(doc);
		lockWorker.execute();
		if (!lockWorker.isResult()) {
			logger.debug("Document cannot be locked by current user");
			actionContext.setResult("RETURN_CODE", "1");
			actionContext.setResult("docEntity", doc);
			return;
		}
	}

	/**
	 * If the value under fieldId minus "Id" is a DynamicEntity, a blank id is filled with a new
	 * UUID and that id is stored under fieldId. The entity key is removed in every case, so a
	 * missing or non-entity value leaves fieldId as it was.
	 */
	private void replaceFieldWithUUID(DynamicEntity entity, String fieldId) {
		Object field = entity.get(StringUtils.substringBefore(fieldId, ID_POSTFIX));

		if (field instanceof DynamicEntity) {
			DynamicEntity ef = (DynamicEntity) field;
			if (StringUtils.isBlank(ef.getId())) {
				String uuid = UUIDGenerator.getUUID();
				ef.setId(uuid);
			}
			entity.put(fieldId, ef.getId());
		}

		entity.remove(StringUtils.substringBefore(fieldId, ID_POSTFIX));
	}

	/**
	 * Joins the file name of each forum attachment's attachment entity with ", " into the
	 * message's attachments field; with no attachments the field is not touched, so any earlier
	 * value stays.
	 */
	private void updateAttachments(DynamicEntity message) {
		Collection<DynamicEntity> forumAttachments = message.getEntityCollection("forumAttachments");
		if (CollectionUtils.isNotEmpty(forumAttachments)) {
			StringBuilder sb = new StringBuilder();
			int count = 0;
			for (DynamicEntity fa : forumAttachments) {
				String attachName = fa.getEntity("attachment").getString("fileName");
				if (count != 0) {
					sb.append(", ");
				}
				sb.append(attachName);
				count++;
			}
			message.put("attachments", sb.toString());
		}
	}

	/**
	 * Same pattern as updateAttachments: parties "Buyer" and "QA" give notifieds "Buyer, QA", and
	 * an empty party list leaves notifieds unchanged.
	 */
	private void updateNotifieds(DynamicEntity message) {
		Collection<DynamicEntity> forumNotifyParties = message.getEntityCollection("forumNotifyParties");
		if (CollectionUtils.isNotEmpty(forumNotifyParties)) {
			StringBuilder sb = new StringBuilder();
			int count = 0;
			for (DynamicEntity fnp : forumNotifyParties) {
				String partyName = fnp.getString("partyName");
				if (count != 0) {
					sb.append(", ");
				}
				sb.append(partyName);
				count++;
			}
			message.put("notifieds", sb.toString());
		}
	}

	@Override
	protected void postprocess(PostMessage actionContext)
			throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		// The message whose id equals latestMessageId is searched for in forumMessages, and the
		// first match is used.
		String latestMessageId = doc.getString("latestMessageId");
		DynamicEntity latestMessage = null;
		Collection<DynamicEntity> forumMessages = doc.getEntityCollection("forumMessages");
		if (CollectionUtils.isNotEmpty(forumMessages)) {
			for (DynamicEntity message : forumMessages) {
				if (StringUtils.equals(message.getId(), latestMessageId)) {
					latestMessage = message;
					break;
				}
			}
		}
		if (latestMessage != null) {
			Collection<DynamicEntity> forumReferences = doc.getEntityCollection("forumReferences");
			Collection<DynamicEntity> forumNotifyParties = latestMessage.getEntityCollection("forumNotifyParties");
			// A notification is sent only when the latest message was found and it names at least
			// one notify party; otherwise postprocess does nothing.
			if (CollectionUtils.isNotEmpty(forumNotifyParties)) {
				Collection<DynamicEntity> notificationAttachments = latestMessage.getEntityCollection("forumAttachments");
				Map<String, Object> params = new HashMap<String, Object>();
				String subject = doc.getString("subject");
				String subjectType = "";
				DynamicEntity subjectTypeCode = doc.getEntity("subjectType");
				if (subjectTypeCode != null) {
					subjectType = subjectTypeCode.getString("name");
				}
				String replyMessage = latestMessage.getString("replyMessage");
				String message = latestMessage.getString("message");
				// isReply is true exactly when replyMessage is non-blank; the flag and the raw
				// reply text are both passed as parameters.
				boolean isReply = StringUtils.isNotBlank(latestMessage.getString("replyMessage"));
				DynamicEntity sender = AuthenticationUtil.getUser().getUserEntity();
				String userName = sender.getString("firstName") + " " + sender.getString("lastName");
				String postDate = DateTime.now().format(FormatUtil.getInternalDateTimeFormat());
				// The link is the request URL followed by "#" and the hex-encoded query from
				// buildHash, which names this thread and message.
				String link = actionContext.getUrl() + buildHash(doc.getId(), latestMessage.getId());
				LOGGER.debug("link: " + link);
				params.put("isReply", isReply);
				params.put("subject", subject);
				params.put("subjectType", subjectType);
				params.put("sender", userName);
				params.put("postDate", postDate);
				params.put("message", message);
				params.put("replyMessage", replyMessage);
				params.put("link", link);
				// A DataException from resolving recipients or sending is only logged as a
				// warning, so a failed notification never makes postprocess throw.
				try {
					List<DynamicEntity> notifyUsers = resolveNotifyUsers(forumNotifyParties);
					NotificationModel.sendNotification("FORUM_MESSAGE_NOTIFICATION", latestMessage, resolverRefDocs(forumReferences), resolveToUsers(notifyUsers), resolveToEmails(notifyUsers), resolveAttachments(notificationAttachments), params);
				} catch (DataException e) {
					LOGGER.warn("WARN", "Fail to send notification of forum thread" + doc);
				}
			}
		}
	}

	/**
	 * Builds
	 * "act=OpenForumMessageAction&moduleId=forum&threadId=<threadId>&messageId=<messageId>",
	 * hex-encodes its UTF-8 bytes and prefixes "#". Every Java runtime must support UTF-8, so the
	 * catch branch, which would leave the plain query, is not expected to run.
	 */
	private String buildHash(String threadId, String messageId) {
		StringBuilder sb = new StringBuilder();
		sb.append("act=").append("OpenForumMessageAction");
		sb.append(AND_SEPARATOR);
		sb.append("moduleId=").append("forum");
		sb.append(AND_SEPARATOR);
		sb.append("threadId=").append(threadId);
		sb.append(AND_SEPARATOR);
		sb.append("messageId=").append(messageId);
		String hash = sb.toString();
		try {
			hash = ByteArrayHexUtil.byte2hex(hash.getBytes("UTF-8"));// hex-encode the query
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("ERROR", "Cannot get the bytes of: " + hash, e);
		}
		LOGGER.debug("buildHash: " + hash);
		return "#" + hash;
	}

	/**
	 * One NotificationRefDoc per reference, holding its referenceId, its referenceNo and the main
	 * entity name of its module; an empty or null collection gives an empty list.
	 */
	private List<DynamicEntity> resolverRefDocs(Collection<DynamicEntity> forumReferences) throws DataException {
		List<DynamicEntity> refDocList = new ArrayList<DynamicEntity>();
		if (CollectionUtils.isNotEmpty(forumReferences)) {
			for (DynamicEntity forumReference : forumReferences) {
				String moduleId = forumReference.getString("referenceModule");
				if (StringUtils.equals(NONE_REFERENCE, moduleId)) {
					continue;
				}
				DynamicEntity notificationRefDoc = DynamicEntityModel.createDynamicEntity("NotificationRefDoc");
				notificationRefDoc.putValue("refDocId", forumReference.getString("referenceId"));
				notificationRefDoc.putValue("refEntityName", EntityDefManager.getMainEntityNameInModule(moduleId));
				notificationRefDoc.putValue("refDocRefNo", forumReference.getString("referenceNo"));
				refDocList.add(notificationRefDoc);
			}
		}

		return refDocList;
	}

	/**
	 * partyType 1 uses partyId as a user id, and partyType 2 treats partyId as a group and expands
	 * it with UserUtil.findUserIdByGroup. Any other type is ignored, and a null type is logged and
	 * skipped.
	 */
	private List<DynamicEntity> resolveNotifyUsers(Collection<DynamicEntity> forumNotifyParties) throws DataException {
		List<DynamicEntity> users = new ArrayList<DynamicEntity>();
		// userIds removes duplicates across both kinds of party and keeps first-seen order, e.g.
		// user U1 followed by a group holding U1 and U2 gives [U1, U2].
		Set<String> userIds = new HashSet<String>();
		if (CollectionUtils.isNotEmpty(forumNotifyParties)) {
			for (DynamicEntity notifyParty : forumNotifyParties) {
				Long pt = notifyParty.getLong("partyType");
				if (pt == null) {
					LOGGER.warn("WARN", "partyType is null for ForumNotifyParty " + notifyParty.getId());
					continue;
				}
				String partyId = notifyParty.getString("partyId");
				int partyType = pt.intValue();
				if (partyType == 1) {
					if (userIds.contains(partyId)) {
						continue;
					}
					userIds.add(partyId);

					DynamicEntity user = DynamicEntityModel.findUniqueEntityBy("User", "id", partyId, false);
					users.add(user);
				} else if (partyType == 2) {
					for (String uid : UserUtil.findUserIdByGroup(partyId)) {
						if (userIds.contains(uid)) {
							continue;
						}
						userIds.add(uid);

						DynamicEntity user = DynamicEntityModel.findUniqueEntityBy("User", "id", uid, false);
						users.add(user);
					}
				}
			}
		}

		return users;
	}

	/**
	 * One NotificationToUser per resolved user, in the same order, with emailSentStatus 0 and
	 * deleted false.
	 */
	private List<DynamicEntity> resolveToUsers(List<DynamicEntity> notifyUsers) throws DataException {
		List<DynamicEntity> toUsers = new ArrayList<DynamicEntity>();
		if (CollectionUtils.isNotEmpty(notifyUsers)) {
			for (DynamicEntity user : notifyUsers) {
				DynamicEntity notificationToUser = DynamicEntityModel.createDynamicEntity("NotificationToUser");
				LOGGER.debug("Add to user: " + user.getId());
				notificationToUser.putValue("userId", user.getId());
				notificationToUser.putValue("emailSentStatus", 0L);
				notificationToUser.putValue("deleted", false);
				toUsers.add(notificationToUser);
			}
		}

		return toUsers;
	}

	/**
	 * One "TO" NotificationToEmail per user with a non-blank email, so this list can be shorter
	 * than the user list.
	 */
	private static List<DynamicEntity> resolveToEmails(List<DynamicEntity> notifyUsers) throws DataException {
		List<DynamicEntity> toEmails = new ArrayList<DynamicEntity>();
		if (CollectionUtils.isNotEmpty(notifyUsers)) {
			for (DynamicEntity user : notifyUsers) {
				String email = user.getString("email");
				if (StringUtils.isNotBlank(email)) {
					DynamicEntity notificationToEmail = DynamicEntityModel.createDynamicEntity("NotificationToEmail");
					LOGGER.debug("Add to email: " + email);
					notificationToEmail.putValue("emailAddr", email);
					notificationToEmail.putValue("emailSentStatus", 0L);
					notificationToEmail.putValue("emailType", "TO");
					toEmails.add(notificationToEmail);
				}
			}
		}

		return toEmails;
	}

	/**
	 * Each forum attachment becomes a NotificationAttachment named after its file name;
	 * attachmentId is given the attachment entity itself, not its id string.
	 */
	private List<DynamicEntity> resolveAttachments(Collection<DynamicEntity> notificationAttachments) throws DataException {
		LOGGER.debug("Begin resolveAttachments =============================");
		LOGGER.debug("notificationAttachments: " + notificationAttachments);
		List<DynamicEntity> attachList = new ArrayList<DynamicEntity>();
		if (CollectionUtils.isNotEmpty(notificationAttachments)) {
			for (DynamicEntity na : notificationAttachments) {
				DynamicEntity attachment = na.getEntity("attachment");
				DynamicEntity notificationAttachment = DynamicEntityModel.createDynamicEntity("NotificationAttachment");
				notificationAttachment.putValue("attachmentName", attachment.getString("fileName"));
				notificationAttachment.putValue("attachmentId", attachment);
				attachList.add(notificationAttachment);
			}
		}
		LOGGER.debug("Result: " + attachList);
		LOGGER.debug("End resolveAttachments =============================");

		return attachList;
	}
}

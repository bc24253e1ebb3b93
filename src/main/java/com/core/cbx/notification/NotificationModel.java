package com.core.cbx.notification;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.attachment.file.FileManagerFactory;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.security.AuthenticationUtil;

/**
 * Plain stand-in: replaces the mail server. Each notification is written as a mail into the
 * outbox folder (setting mail.outbox.dir): a folder per mail holding mail.txt (From, To, Cc,
 * Bcc, Subject, Document and References lines, a blank line, then the body) and its attachments.
 * <p>
 * The "NotificationProfile" document of the given id gives subject and body; "${key}" in them
 * is replaced by the parameter of that key, else by the document's field. Recipients: the
 * parameter toEmail, the profile's toEmail, the users' and addresses' rows given, else the
 * document's own email field, else the current user's email; ccEmail and bccEmail from the parameter and the profile. Several
 * addresses are separated by ";". The sender: parameter fromEmail, the profile's fromEmail, else
 * the setting mail.default.from.address.
 */
public final class NotificationModel {

	private static final CNTLogger LOGGER = LogFactory.getLogger(NotificationModel.class);

	private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

	private static final AtomicInteger COUNTER = new AtomicInteger();

	private NotificationModel() {
	}

	/** Sends the profile's mail about the document; a failure is logged. */
	public static void sendNotification(String profileId, DynamicEntity doc, Map<String, Object> params) {
		try {
			send(profileId, doc, null, null, null, null, null, params);
		} catch (DataException e) {
			LOGGER.warn(e.getId(), "Notification " + profileId + " not sent: " + e.getMessage());
		}
	}

	/**
	 * Sends the profile's mail about the document, naming the reference documents and carrying
	 * the files (content by file name).
	 * @throws DataException when the profile is missing or the mail cannot be written
	 */
	public static void sendNotification(String profileId, DynamicEntity doc, List<DynamicEntity> refDocs,
			Map<String, byte[]> attachments, Map<String, Object> params) throws DataException {
		send(profileId, doc, refDocs, null, null, attachments, null, params);
	}

	/**
	 * Sends the profile's mail to the users ("NotificationToUser" rows: userId) and addresses
	 * ("NotificationToEmail" rows: emailAddr, emailType TO/CC/BCC) with the attached files
	 * ("NotificationAttachment" rows: attachmentName, attachmentId = the file's attachment with
	 * its filePath); a failure is logged.
	 */
	public static void sendNotification(String profileId, DynamicEntity doc, List<DynamicEntity> refDocs,
			List<DynamicEntity> toUsers, List<DynamicEntity> toEmails, List<DynamicEntity> attachmentRows,
			Map<String, Object> params) {
		try {
			send(profileId, doc, refDocs, toUsers, toEmails, null, attachmentRows, params);
		} catch (DataException e) {
			LOGGER.warn(e.getId(), "Notification " + profileId + " not sent: " + e.getMessage());
		}
	}

	private static void send(String profileId, DynamicEntity doc, List<DynamicEntity> refDocs,
			List<DynamicEntity> toUsers, List<DynamicEntity> toEmails, Map<String, byte[]> files,
			List<DynamicEntity> attachmentRows, Map<String, Object> params) throws DataException {
		DynamicEntity profile = DynamicEntityModel.getEntityHeaderById("NotificationProfile", profileId);
		if (profile == null) {
			throw new DataException("000001", "No notification profile " + profileId);
		}
		Map<String, Object> values = params == null ? new LinkedHashMap<String, Object>() : params;
		Set<String> to = new LinkedHashSet<String>();
		Set<String> cc = new LinkedHashSet<String>();
		Set<String> bcc = new LinkedHashSet<String>();
		addAll(to, values.get("toEmail"), profile.get("toEmail"));
		addAll(cc, values.get("ccEmail"), profile.get("ccEmail"));
		addAll(bcc, values.get("bccEmail"), profile.get("bccEmail"));
		if (toUsers != null) {
			for (DynamicEntity row : toUsers) {
				DynamicEntity user = DynamicEntityModel.getEntityHeaderById("User", row.getString("userId"));
				addAll(to, user == null ? null : user.get("email"));
			}
		}
		if (toEmails != null) {
			for (DynamicEntity row : toEmails) {
				String type = StringUtils.defaultIfBlank(row.getString("emailType"), "TO").toUpperCase();
				addAll("CC".equals(type) ? cc : "BCC".equals(type) ? bcc : to, row.get("emailAddr"));
			}
		}
		if (to.isEmpty() && doc != null) {
			addAll(to, doc.get("email"));
		}
		if (to.isEmpty() && cc.isEmpty() && bcc.isEmpty()) {
			addAll(to, AuthenticationUtil.getUser().getAttribute("email"));
		}
		if (to.isEmpty() && cc.isEmpty() && bcc.isEmpty()) {
			throw new DataException("000001", "Notification " + profileId + " has no recipient.");
		}
		String from = StringUtils.defaultIfBlank(ObjectUtils.toString(values.get("fromEmail")),
				StringUtils.defaultIfBlank(profile.getString("fromEmail"),
						SystemConfigManager.getInstance().getConfigValue("mail.default.from.address")));

		Map<String, byte[]> content = new LinkedHashMap<String, byte[]>();
		if (files != null) {
			content.putAll(files);
		}
		if (attachmentRows != null) {
			for (DynamicEntity row : attachmentRows) {
				DynamicEntity file = row.getEntity("attachmentId");
				InputStream in = file == null ? null
						: FileManagerFactory.getInstance().getFileManager(null).resolveFile(file.getString("filePath"));
				if (in == null) {
					LOGGER.warn("NOTIFICATION", "Attachment " + row.getString("attachmentName") + " not found.");
					continue;
				}
				try {
					content.put(StringUtils.defaultIfBlank(row.getString("attachmentName"), file.getString("fileName")),
							IOUtils.toByteArray(in));
				} catch (IOException e) {
					throw new DataException("000001", "Cannot read attachment " + row.getString("attachmentName"), e);
				} finally {
					IOUtils.closeQuietly(in);
				}
			}
		}

		StringBuilder mail = new StringBuilder();
		mail.append("Profile: ").append(profile.getString("profileName")).append('\n');
		mail.append("From: ").append(StringUtils.defaultString(from)).append('\n');
		mail.append("To: ").append(StringUtils.join(to, "; ")).append('\n');
		mail.append("Cc: ").append(StringUtils.join(cc, "; ")).append('\n');
		mail.append("Bcc: ").append(StringUtils.join(bcc, "; ")).append('\n');
		mail.append("Subject: ").append(fill(profile.getString("subject"), values, doc)).append('\n');
		if (doc != null) {
			mail.append("Document: ").append(doc.getEntityName()).append(' ').append(doc.getReference()).append('\n');
		}
		if (refDocs != null && !refDocs.isEmpty()) {
			List<String> refs = new ArrayList<String>();
			for (DynamicEntity ref : refDocs) {
				refs.add(ref.getEntityName() + " " + StringUtils.defaultString(ref.getReference(), ref.getString("refDocRefNo")));
			}
			mail.append("References: ").append(StringUtils.join(refs, "; ")).append('\n');
		}
		mail.append("Attachments: ").append(StringUtils.join(content.keySet(), "; ")).append('\n');
		mail.append('\n').append(fill(profile.getString("body"), values, doc)).append('\n');

		File outbox = new File(StringUtils.defaultIfBlank(
				SystemConfigManager.getInstance().getConfigValue("mail.outbox.dir"), "outbox"));
		File folder = new File(outbox, DateTime.now().format("yyyyMMdd-HHmmss-SSS") + "-" + COUNTER.incrementAndGet()
				+ "-" + profileId.replaceAll("[^A-Za-z0-9_.-]", "_"));
		try {
			FileUtils.writeStringToFile(new File(folder, "mail.txt"), mail.toString(), "UTF-8");
			for (Map.Entry<String, byte[]> file : content.entrySet()) {
				if (file.getValue() != null) {
					FileUtils.writeByteArrayToFile(new File(folder, new File(file.getKey()).getName()), file.getValue());
				}
			}
		} catch (IOException e) {
			throw new DataException("000001", "Cannot write the mail into " + folder.getPath(), e);
		}
		LOGGER.info("Mail " + profileId + " to " + to + " written to " + folder.getPath());
	}

	private static void addAll(Set<String> into, Object... lists) {
		for (Object list : lists) {
			if (list != null) {
				for (String address : StringUtils.split(list.toString(), ";,")) {
					if (StringUtils.isNotBlank(address)) {
						into.add(address.trim());
					}
				}
			}
		}
	}

	private static String fill(String template, Map<String, Object> params, DynamicEntity doc) {
		if (template == null) {
			return "";
		}
		Matcher matcher = PLACEHOLDER.matcher(template);
		StringBuffer out = new StringBuffer();
		while (matcher.find()) {
			String key = matcher.group(1).trim();
			Object value = params.containsKey(key) ? params.get(key) : doc == null ? null : doc.get(key);
			if (value instanceof DynamicEntity) {
				value = ((DynamicEntity) value).getReference();
			}
			matcher.appendReplacement(out, Matcher.quoteReplacement(ObjectUtils.toString(value)));
		}
		matcher.appendTail(out);
		return out.toString();
	}
}

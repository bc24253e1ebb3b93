/*
 * Stores an uploaded stream with the file manager of the configured protocol and builds an unsaved
 * Attachment entity describing it. execute checks the input, resolves the protocol for the current
 * user's domain and passes the stream through a byte counter into storeFile. It then fills the
 * entity, which getAttachment returns afterwards.
 */
package com.core.cbx.action.workerAction;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.CountingInputStream;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.attachment.file.FileManager;
import com.core.cbx.attachment.file.FileManagerFactory;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;

/**
 * Stores an uploaded file with the file manager of the domain's protocol (setting "protocol",
 * default "DB") and gives its Attachment entity (getAttachment): fileName, filePath (for
 * FileManager.resolveFile), fileSize, protocol and isImage. The stream is closed.
 */
public class UploadAttachmentWorkerAction implements WorkerAction {

	private final String fileName;

	private final InputStream content;

	private final boolean isImage;

	private DynamicEntity attachment;

	public UploadAttachmentWorkerAction(String fileName, InputStream content, boolean isImage) {
		this.fileName = fileName;
		this.content = content;
		this.isImage = isImage;
	}

	public void execute() throws ActionException {
		if (content == null || StringUtils.isBlank(fileName)) {
			throw new ActionException("010007", "No file to upload");
		}
		CntUser user = AuthenticationUtil.getUser();
		// With no logged-in user the setting is looked up for a null domain, and a blank result
		// falls back to "DB".
		String protocol = StringUtils.defaultIfBlank(SystemConfigManager.getInstance().getConfigValue("protocol",
				user == null ? null : user.getDomainId()), "DB");
		FileManager fileManager = FileManagerFactory.getInstance().getFileManager(protocol);
		// Counting while storeFile reads gives the file size without reading the stream a second
		// time.
		CountingInputStream counter = new CountingInputStream(content);
		try {
			String filePath = fileManager.storeFile(fileName, counter);
			// The entity is built only after storeFile returns, so an IOException leaves
			// attachment unset and getAttachment returns null after a failed first run.
			attachment = new DynamicEntityImp("Attachment", Integer.valueOf(1));
			attachment.setId(UUIDGenerator.getUUID());
			attachment.putValue("fileName", fileName);
			attachment.putValue("filePath", filePath);
			// fileSize is the number of bytes storeFile actually read from the stream, which may
			// be fewer than the stream held if it stopped early.
			attachment.putValue("fileSize", Long.valueOf(counter.getByteCount()));
			attachment.putValue("protocol", protocol);
			attachment.putValue("isImage", Boolean.valueOf(isImage));
		} catch (IOException e) {
			throw new ActionException("010007", "Cannot store the file " + fileName, e);
		} finally {
			// The caller's stream is closed whether storing succeeded or failed, and closeQuietly
			// swallows any error from closing.
			IOUtils.closeQuietly(content);
		}
	}

	public Object getAttachment() {
		return attachment;
	}
}

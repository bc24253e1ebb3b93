/*
 * Trigger action that sends a notification about a VPO document, held in a trigger record, to the
 * VPO's vendor. execute rebuilds the VPO from the record's serialized doc at the latest entity
 * version, then calls sendNotification. It asks for an exported VPO Excel file only when the
 * vendor's isVendorAccess flag is false. sendNotification gathers the VPO's own file and the
 * Excel, each read into memory by inputStreamToByte, fills the vendorName, vendorCode and sender
 * template values, and passes everything to NotificationModel. Any failure sets the record's
 * status to fail and is rethrown as a TriggerActionException.
 */
package com.core.cbx.vpo.trigger;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ExportVpoWorkerAction;
import com.core.cbx.attachment.file.FileManager;
import com.core.cbx.attachment.file.FileManagerFactory;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.notification.NotificationModel;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.trigger.AbstractTriggerAction;
import com.core.cbx.trigger.exception.TriggerActionException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class VpoReleasedToVendorTriggerAction extends AbstractTriggerAction {

	private static final CNTLogger LOGGER = LogFactory
			.getLogger(VpoReleasedToVendorTriggerAction.class);

	/**
	 * Written to the trigger record's status when execute catches any exception.
	 */
	private final static String STATUS_FAIL = "fail";
	
	/**
	 * System configuration key whose per-domain value is the notification profile id; a blank
	 * value stops sending.
	 */
	private static final String PROPERTY_NOTIFICATION_VPO_SEND_TEMPLATE = "notification.vpo.send.template";


	/**
	 * This and the next two constants are the keys of the template parameter map built in
	 * sendNotification.
	 */
	private static final String TEMPLATE_VENDOR_NAME = "vendorName";

	private static final String TEMPLATE_VENDOR_CODE = "vendorCode";
	
	private static final String TEMPLATE_SENDER = "sender";

	private static final String VPO_NOTIFICATION_END_MESSAGE = "Finish sending Vpo notification.";

	public VpoReleasedToVendorTriggerAction(DynamicEntity triggerActRecord) {
		super(triggerActRecord);
	}

	@Override
	public void execute() throws TriggerActionException {

		DynamicEntity triggerActRecord = getTriggerActRecord();
		String docEntityName = triggerActRecord.getString("docEntityName");
		String docStr = triggerActRecord.getString("doc");

		try {

			int entityVersion = EntityDefManager
					.getLatestEntityVersion(docEntityName);
			DynamicEntity vpo = DynamicEntityModel
					.toDynamicEntityWithoutValidation(docEntityName,entityVersion,docStr);
			DynamicEntity vendor = vpo.getEntity("vendorId");
			if(vendor==null)
			{
				LOGGER.error("ERROR", "Cannot find vendor in the vpo, vpo id: " + vpo.getId());
				// This is thrown inside the try, so the catch below also sets status to fail and
				// wraps it in a second TriggerActionException with the same code.
				throw new TriggerActionException("000001", "Fail to get vendor from the vpo!");
			}
			// isWithVpoExcel is the negation of this flag, so only vendors without system access
			// get the VPO as an Excel attachment.
			boolean hasCbxAccess =  vendor.getBoolean("isVendorAccess");
			sendNotification(vpo, !hasCbxAccess);
		} catch (Exception e) {
			LOGGER.error("ERROR", "Cannot execute the trigger Action", e);
			triggerActRecord.putValue("status", STATUS_FAIL);
			throw new TriggerActionException("000001",
					"Fail to proccess the trigger notification action.", e);
		}
		// Also reached when sendNotification returns early for a missing profile id, so the
		// trigger is marked finished without anything being sent.
		setFinished();
		LOGGER.debug(VPO_NOTIFICATION_END_MESSAGE);
	}
	
	private void sendNotification(DynamicEntity vpo, boolean isWithVpoExcel) throws DataException, IOException, ActionException  {
		String domainId = AuthenticationUtil.getUser().getDomainId();
		String notificationProfileId = SystemConfigManager.getInstance().getConfigValue(PROPERTY_NOTIFICATION_VPO_SEND_TEMPLATE,domainId);	
		if(StringUtils.isBlank(notificationProfileId)) {
			LOGGER.warn("Notify fail", "can not load " + PROPERTY_NOTIFICATION_VPO_SEND_TEMPLATE + " from system configuration.");
			return;		
		}
		
		List<DynamicEntity> refDocs = new ArrayList<DynamicEntity>();
		refDocs.add(vpo);
		
		Map<String,byte[]> vpoAttachments = loadAttachmentsForEmail(vpo);
		Map<String, Object> params = new HashMap<String,Object>();
		String sender = AuthenticationUtil.getUser().getDisplayUsername();
		DynamicEntity vendor = vpo.getEntity("vendorId");
		String vendorName = vendor.getString("businessName");
		String vendorCode = vendor.getString("vendorCode");
		params.put(TEMPLATE_VENDOR_NAME, vendorName);
		params.put(TEMPLATE_VENDOR_CODE, vendorCode);
		params.put(TEMPLATE_SENDER, sender);
		// The notification is addressed with the fully loaded Vendor fetched by id, not with the
		// vendor entity embedded in the VPO document.
		DynamicEntity fullVendor = DynamicEntityModel.getFullEntity("Vendor", vendor.getId());
		// Stays null when neither source yields a file, and the notification is then sent without
		// attachments. Excel entries are added last, so an Excel file whose name equals the VPO
		// file's name replaces that entry.
		Map<String, byte[]> attachments = null;
		if (vpoAttachments != null) {
			if(attachments == null){
				attachments = new HashMap<>();
			}
			attachments.putAll(vpoAttachments);
		}
		if(isWithVpoExcel) {
			Map<String, byte[]> vpoExcel = loadVpoExcelForEmail(vpo);
			if (vpoExcel != null) {
				if(attachments == null){
					attachments = new HashMap<>();
				}
				attachments.putAll(vpoExcel);
			}
		}
		try {
			// A DataException from sending is logged and rethrown.
			NotificationModel.sendNotification(notificationProfileId, fullVendor, refDocs, attachments, params);
		} catch (DataException e)
		{
			LOGGER.warn("Notify fail", "Fail to notify. (notificationProfile.id=" + notificationProfileId + ")",e);
			throw e;
		}

	}
	
	/**
	 * Load Vpo Excel for the attachment of the email notification.
	 * @return Vpo Excel.
	 * @throws IOException 
	 */
	private Map<String, byte[]> loadVpoExcelForEmail(DynamicEntity vpo) throws ActionException, IOException{
		
		// Holds at most one entry, keyed by the exported file name. It is returned empty rather
		// than null when the export gives a blank path or name. The export runs before its path
		// and name are read.
		Map<String, byte[]> vpoMap = new HashMap<>(); 
		
		FileInputStream is = null;
		ExportVpoWorkerAction vpoExport = new ExportVpoWorkerAction(vpo);
		try {
			vpoExport.execute();
			String exportedVpoFilePath = vpoExport.getVpoFileFullPath();
			String exportedVpoFileName = vpoExport.getVpoFileName();
			if(StringUtils.isBlank(exportedVpoFilePath) || StringUtils.isBlank(exportedVpoFileName))  
			{
				LOGGER.error("Null Exported Vpo File returned.", "loadVpoExcelForEmail()");
			}
			else
			{
				File file = new File(exportedVpoFilePath);
				if(file!=null)
				{
					is = new FileInputStream(file);
					vpoMap.put(exportedVpoFileName, inputStreamToByte(is));
					is.close();
				}
			}

		}
		finally {
			// close the stream
			IOUtils.closeQuietly(is);
		}
		
		return vpoMap;
	}
	
	/**
	 * Load files for the attachment of the email notification.
	 * @return Vpo Attachments.
	 * @throws IOException 
	 * @throws DataException 
	 */
	private Map<String, byte[]> loadAttachmentsForEmail(DynamicEntity vpo) throws DataException, IOException{
		
		//Get Vpo attachments
		String protocol = StringUtils.defaultIfBlank(
				SystemConfigManager.getInstance().getConfigValue(
						"protocol",
						AuthenticationUtil.getUser().getDomainId()),
				"DB");
		// The storage protocol comes from the domain's protocol setting, defaulting to DB when
		// blank, and it selects the FileManager that resolves filePath.
		FileManager fileManager = FileManagerFactory.getInstance().getFileManager(protocol);
		
		// Returns null, not an empty map, when the VPO has no fileId, the path resolves to no
		// stream, or the file name is blank. Otherwise it returns one entry keyed by fileName.
		Map<String, byte[]> attachments = null;
		
		//Handle vpo file attachments
		DynamicEntity attachemnt = vpo.getEntity("fileId");
		if (attachemnt != null) {
			InputStream is = null;
			try {
				is = fileManager.resolveFile(attachemnt
						.getString("filePath"));
				if (is != null) {
					byte[] data = inputStreamToByte(is);
					String fileName = attachemnt.getString("fileName");
					if (data != null&& !StringUtils.isBlank(fileName)) {
						if(attachments == null){
							attachments = new HashMap<>();
						}
						attachments.put(fileName, data);
					}
				}

			} finally {
				// close the stream
				IOUtils.closeQuietly(is);
			}
		}	
		return attachments;
	}
	
	
	/**
	 * Convert input stream to byte.
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 */
	private byte[] inputStreamToByte(InputStream is) throws IOException {
		// Reads one byte per call until read returns -1 at the end of the stream, so the whole
		// file is held in memory. The input stream is left open for the caller to close.
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		try {
			int ch;
			while ((ch = is.read()) != -1) {
				byteStream.write(ch);
			}

			byte[] data = byteStream.toByteArray();
			byteStream.close();
			return data;
		} finally { // close byte stream
			IOUtils.closeQuietly(byteStream);
		}
	}
	
	
}

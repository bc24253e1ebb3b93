/*
 * Sends an RFQ. Before the inherited save-and-confirm, it creates a brief for each RFQ item that
 * has an item but no brief, confirms linked specifications and moves new briefs to sourcing. It
 * then marks the RFQ requested with the current user and time, and each dependent save runs
 * between a lock and an unlock. After saving, it emails every vendor line, optionally attaching
 * the RFQ file and a per-vendor exported quote workbook. Postprocess then runs the send-document
 * worker and unlocks the result.
 */
package com.core.cbx.rfq.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.SaveAndConfirmAction;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.action.workerAction.DocReadMarkWorkerAction;
import com.core.cbx.action.workerAction.ExportQuoteWorkerAction;
import com.core.cbx.action.workerAction.LoadDocWorkerAction;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.action.workerAction.NewDocWorkerAction;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.action.workerAction.SendDocumentWorkerAction;
import com.core.cbx.action.workerAction.UnlockDocWorkerAction;
import com.core.cbx.attachment.file.FileManager;
import com.core.cbx.attachment.file.FileManagerFactory;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.notification.NotificationModel;
import com.core.cbx.security.AuthenticationUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public class RfqSendAction extends SaveAndConfirmAction {
	private final static CNTLogger LOGGER = LogFactory.getLogger(RfqSendAction.class);
	/**
	 * This system-configuration key's per-domain value is the notification profile id used for the
	 * vendor emails.
	 */
	private static final String PROPERTY_NOTIFICATION_RFQ_SEND_TEMPLATE = "notification.rfq.send.template";
	private static final String TEMPLATE_VENDOR_NAME = "vendorName";
	private static final String TEMPLATE_VENDOR_CODE = "vendorCode";
	private static final String TEMPLATE_SENDER = "sender";

	@Override
	protected void process(SaveAndConfirm actionContext) throws ActionException {
		try {
			DynamicEntity rfq = actionContext.getDoc();
			
			//auto generate brief
			autoGenBrief(rfq);

			// The requester fields are taken from the signed-in user and are set before
			// super.process runs, so that call sees them.
			rfq.putValue("status", "requested");
			rfq.putValue("requestedBy", AuthenticationUtil.getUser().getUsername());
			rfq.putValue("requestedUserName", AuthenticationUtil.getUser().getDisplayUsername());
			rfq.putValue("requestedOn", DateTime.now());
			
			// Briefs created by autoGenBrief are already under briefId here, so a brief still in
			// status new is moved to sourcing in this same pass; a null rfqItem list skips the
			// loop.
			List<DynamicEntity> rfqItemList =  (List<DynamicEntity>) rfq.get("rfqItem");
			if(rfqItemList != null) {
				for(DynamicEntity rfqItem : rfqItemList) {
					/*
					 * Confirmed Specification 
					 */
					DynamicEntity spec = (DynamicEntity) rfqItem.get("specId");
					if(spec != null) {
						spec.putValue("editingStatus", "confirmed");
						// Each dependent document is locked before its save, and the finally block
						// unlocks it even when the save throws.
						lockDoc(spec);
						try {
							SaveDocWorkerAction  saveDocWorkerAction = new SaveDocWorkerAction(spec);
							saveDocWorkerAction.execute();
						}finally {
							unlockDoc(spec);
						}
						
					}
					
					/*
					 * Confirmed Brief 
					 */
					DynamicEntity brief = (DynamicEntity) rfqItem.get("briefId");
					if(brief != null) {
						// Only briefs still in status new are advanced and saved; any other brief
						// is left untouched.
						if( "new".equals(brief.getString("status"))) {
							lockDoc(brief);
							try {
								BusinessUtil.updateEntityStatusAndVersion(brief, "sourcing");
								SaveDocWorkerAction saveDoc = new SaveDocWorkerAction(brief);
								saveDoc.execute();
							}finally {
								unlockDoc(brief);
							}
						}
					}
				}
			}
			
			// The RFQ itself is locked only around the inherited save and confirm.
			lockDoc(rfq);
			try {
				super.process(actionContext);
			}finally {
				unlockDoc(rfq);
			}
			// Notification runs after the unlock; a DataException or IOException from here or
			// above becomes ActionException code 100003.
			sendNotification(rfq);
		} catch (DataException e) {
			throw new ActionException("100003", "Error in send RFQ", e);
		} catch (IOException e) {
			throw new ActionException("100003", "Error in send RFQ", e);
		}

	}
	
	@Override
	protected void postprocess(SaveAndConfirm actionContext) throws ActionException {
		super.postprocess(actionContext);
		// Works on the document held under the docEntity result value, not on
		// actionContext.getDoc().
		DynamicEntity doc = (DynamicEntity)actionContext.getResultValue("docEntity");
		
        SendDocumentWorkerAction sendDocumentWorker = new SendDocumentWorkerAction(doc);
        sendDocumentWorker.execute();
	    
	    // The unlock runs only while the document still reports a lockingStatus value.
	    if(doc.get("lockingStatus") != null) {
			 // unlock
			 UnlockDocWorkerAction unlockDocWorker = new UnlockDocWorkerAction(doc);
			 unlockDocWorker.execute();
       }
	}

	/**
	 * Resolves the notification profile for the user's domain and, if one is configured, sends one
	 * notification per rfqVendor line that has both a vendorId and a non-blank email. A
	 * DataException from one send is logged and the loop continues.
	 */
	private void sendNotification(DynamicEntity rfq) throws DataException, IOException, ActionException {
		String domainId = AuthenticationUtil.getUser().getDomainId();
		//load notificationProfileId
		String notificationProfileId = SystemConfigManager.getInstance()
				.getConfigValue(PROPERTY_NOTIFICATION_RFQ_SEND_TEMPLATE, domainId);
		if(StringUtils.isBlank(notificationProfileId)) {
			LOGGER.warn("Notify fail", "can not load " + PROPERTY_NOTIFICATION_RFQ_SEND_TEMPLATE + " from system configuration.");
			// A missing profile is logged as a warning, and the action returns without sending
			// email and without failing.
			return;
		}
		
		
		//prepare reference docs
		List<DynamicEntity> refDocs = new ArrayList<DynamicEntity>();
		refDocs.add(rfq);
		//load attachments
		Map<String, byte[]> rfqAttachments = loadAttachmentsForEmail(rfq);
		
		//has sent with RFQ Excel?
		boolean sentWithRfqExcel = BooleanUtils.toBoolean((Boolean)rfq.get("sentWithRfqExcel"));
		
		//has copy to myself?
		boolean copyEmailToMyself = BooleanUtils.toBoolean((Boolean)rfq.get("copyEmailToMyself"));
		// The sender joins the first and last names with one space; ObjectUtils.toString turns a
		// null part into an empty string, so a null first name yields a leading space.
		DynamicEntity userEntity = AuthenticationUtil.getUser().getUserEntity();
		String ccEmail = ObjectUtils.toString(userEntity.get("email"));
		String sender = ObjectUtils.toString(userEntity.get("firstName")) + " " + ObjectUtils.toString(userEntity.get("lastName"));
		
		
		List<DynamicEntity> rfqVendorList = (List<DynamicEntity>)rfq.get("rfqVendor");
		if(CollectionUtils.isNotEmpty(rfqVendorList)) {
			for(DynamicEntity rfqVendor : rfqVendorList) {
				DynamicEntity vendor = (DynamicEntity)rfqVendor.get("vendorId");
				String email = ObjectUtils.toString(rfqVendor.get("email"));
				
				if(vendor != null && StringUtils.isNotBlank(email)) {
					//load vendor information
					String vendorName = ObjectUtils.toString(vendor.get("businessName"));
					String vendorCode = ObjectUtils.toString(vendor.get("vendorCode"));
					
					Map<String, Object> params = new HashMap<String, Object>();
					// attachments stays null when there is neither an RFQ file nor an exported
					// quote, and null is then passed to sendNotification.
					Map<String, byte[]> attachments = null;
					
					//to email address
					params.put("toEmail", email);
					
					//has copy to myself?
					if(copyEmailToMyself) {
						params.put("ccEmail", ccEmail);
					}
					
					//set template params
					params.put("vendorName", vendorName);
					params.put("vendorCode", vendorCode);
					params.put("sender", sender);
					
					//load attachments 
					if(rfqAttachments != null) {
						if(attachments == null) {
							attachments = new HashMap<String, byte[]>();
						}
						// A fresh map is built per vendor, so one vendor's quote workbook never
						// reaches another vendor's email; the shared RFQ file map is copied in.
						attachments.putAll(rfqAttachments);
					}
					
					//load RFQ Excel
					if(sentWithRfqExcel) {
						Map<String, byte[]> rfqExcel = loadRfqExcelForEmail(rfq, rfqVendor);
						if(rfqExcel != null) {
							if(attachments == null) {
								attachments = new HashMap<String, byte[]>();
							}
							attachments.putAll(rfqExcel);
						}
					}
					try {
						NotificationModel.sendNotification(notificationProfileId, rfq, refDocs, attachments, params);
					} catch (DataException e) {
						// The failure is logged and swallowed so the remaining vendors are still
						// notified.
						LOGGER.warn("Notify fail", "Fail to notify. (notificationProfile.id=" + notificationProfileId + ")" );
					}
				}
			}
		}
	}

	/**
	 * Exports the quote workbook for one vendor and returns it keyed by file name. The export is
	 * used only when exactly one file is listed; zero or several files log an error and return an
	 * empty map, which adds no entries to the email.
	 */
	private Map<String, byte[]> loadRfqExcelForEmail(DynamicEntity rfq, DynamicEntity rfqVendor) throws  ActionException {
		Map<String, byte[]> quoteMap = new HashMap<String, byte[]>();
		List<DynamicEntity> listVendor = new ArrayList<>();
		FileInputStream is = null;
		listVendor.add(rfqVendor);
		ExportQuoteWorkerAction action = new ExportQuoteWorkerAction(rfq, listVendor);
		try {
			action.execute();
			List<String> exportedQuoteFileList = action.getExportedQuotesList();
			if(exportedQuoteFileList != null && exportedQuoteFileList.size() == 1) {
				String sWorkingPath = action.getWorkingPath();
								
				String filename = exportedQuoteFileList.get(0);
				
				// The working path and file name are joined directly, so the working path must
				// already end with a separator.
				File file = new File(sWorkingPath + filename);
				if (file != null ) {
					is = new FileInputStream(file);
					quoteMap.put(filename, inputStreamToByte(is));
					// The stream is closed here on success, and the finally block closes it
					// quietly as well, which covers a read failure.
					is.close();
				}
			}
			else {
				logger.error("Null exportedQuoteFileList returned.", "loadRfqExcelForEmail()");
			}
		} catch (ActionException e) {
			// Export and file-open failures map to code 110036, and read failures map to 110037.
			throw new ActionException("110036", e);
		} catch (FileNotFoundException e) {
			throw new ActionException("110036", e);
		}catch (IOException e) {
			throw new ActionException("110037", e);
		}finally {
			IOUtils.closeQuietly(is);
		}
		return quoteMap;
	}

	/**
	 * Reads the RFQ's fileId attachment through the file manager for the configured protocol,
	 * which defaults to DB when the domain has none. It returns null rather than an empty map when
	 * there is no attachment, the file cannot be resolved or its name is blank; otherwise it
	 * returns a one-entry map from file name to bytes.
	 */
	private Map<String, byte[]> loadAttachmentsForEmail(DynamicEntity rfq) throws DataException, IOException {
		//set file protocol
		String protocol = StringUtils.defaultIfBlank(
				SystemConfigManager.getInstance().getConfigValue("protocol", AuthenticationUtil.getUser().getDomainId()), "DB");
		FileManager filemanager = FileManagerFactory.getInstance().getFileManager(protocol);
		
		Map<String, byte[]> attachments = null;
		DynamicEntity attachemnt = (DynamicEntity) rfq.get("fileId");
		if(attachemnt != null) {
			InputStream is = null;
			try {
				is = filemanager.resolveFile(ObjectUtils.toString(attachemnt.get("filePath")));
				if(is != null ) {
					byte[] data = inputStreamToByte(is);
					String fileName = ObjectUtils.toString(attachemnt.get("fileName"));
					if(data != null && StringUtils.isNotBlank(fileName)) {
						if(attachments == null ) {
							attachments = new HashMap<String, byte[]>();
						}
						attachments.put(fileName, data);
					}
				}
			} finally {
				IOUtils.closeQuietly(is);
			}

		}
		return attachments;
	}

	/**
	 * Copies the stream one byte at a time until read returns -1; the caller keeps ownership of
	 * the input stream and closes it.
	 */
	private byte[] inputStreamToByte(InputStream is) throws IOException {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		try {
			int ch;
			while ((ch = is.read()) != -1) {
				bytestream.write(ch);
			}
			byte[] data = bytestream.toByteArray();
			bytestream.close();
			return data;
		} finally {
			IOUtils.closeQuietly(bytestream);
		}

	}


	
	/**
	 * For each RFQ item with an item but no brief, inherits a new brief from the item and marks it
	 * as default, with status new and version 0. The brief is then saved, reloaded and marked read
	 * under a lock. The brief is linked to both the RFQ item and the item, and the item is saved
	 * under its own lock. RFQ items without an item are skipped.
	 */
	private void autoGenBrief(DynamicEntity rfq) throws ActionException {
		Collection<DynamicEntity> itemList = BusinessUtil.getList(rfq, "rfqItem");
		
		SaveDocWorkerAction saveDocWorkerAction = null;
		DynamicEntity savedEntity = null;
		LoadDocWorkerAction loadDocWorkerAction = null;
		DynamicEntity loadedEntity = null;
		DocReadMarkWorkerAction docReadMarkWorkerAction = null;
		for (DynamicEntity rfqItem : itemList) {
			DynamicEntity item = (DynamicEntity) rfqItem.get("itemId");
			DynamicEntity brief = (DynamicEntity) rfqItem.get("briefId");
			
			if (brief == null) {
				if (item != null) {
					DynamicEntity newBrief = inheritanceToDest(item);
					newBrief.putValue("isDefaultItem", "true");
					newBrief.putValue("status", "new");
					newBrief.putValue("version", 0);
					lockDoc(newBrief);
					try {
						// save doc
						saveDocWorkerAction = new SaveDocWorkerAction(newBrief);
						saveDocWorkerAction.execute();
						savedEntity = saveDocWorkerAction.getEntity();
			
						// load saved doc
						loadDocWorkerAction = new LoadDocWorkerAction(savedEntity);
						loadDocWorkerAction.execute();
						loadedEntity = loadDocWorkerAction.getEntity();
			
						// mark doc read
						docReadMarkWorkerAction = new DocReadMarkWorkerAction(loadedEntity);
						docReadMarkWorkerAction.execute();
						// When save and load succeed, the unlock and the links below use the
						// reloaded copy; if either step throws, the original new brief is unlocked
						// instead.
						newBrief = loadedEntity;
					}finally {
						unlockDoc(newBrief);
					}
					
					// Both the RFQ item and the source item point at the brief before the item is
					// saved.
					rfqItem.put("briefId", newBrief);
					item.putValue("briefId", newBrief);
					
					lockDoc(item);
					try {
						saveDocWorkerAction = new SaveDocWorkerAction(item);
						saveDocWorkerAction.execute();
					}finally {
						unlockDoc(item);
					}
				}
			}
		}
	}
	
	/**
	 * Runs the itemNewBrief inheritance with the source entity's name, version and id, then passes
	 * the result through NewDocWorkerAction and returns that worker's document.
	 */
	private DynamicEntity inheritanceToDest(DynamicEntity srcEntity) throws ActionException {
		DataInheritance inheritanceCtx = new DataInheritance();
		InheritanceTask task = new InheritanceTask(this.getInheritanceId(), null,
				null, true);

		if (srcEntity != null) {
			task.setSrcEntityName(srcEntity.getEntityName());
			task.setSrcEntityVersion(srcEntity.getEntityVersion());
			task.addSrcEntityId(srcEntity.getId());
		}

		inheritanceCtx.addInheritanceTask(task);

		logger.info("Begin inheritance, ID: " + this.getInheritanceId());
		ActionDispatcher.execute(inheritanceCtx);
		logger.info("End of inheritance, ID: " + this.getInheritanceId());

		NewDocWorkerAction newDocWorkerAction = new NewDocWorkerAction(task.getResultEntity());
		newDocWorkerAction.execute();
		
		return newDocWorkerAction.getDoc();
		
	}
	
	private String getInheritanceId()
	{
		return "itemNewBrief";
	}
	
	private boolean lockDoc(DynamicEntity doc) throws ActionException {
		LockDocWorkerAction lockWorker = new LockDocWorkerAction(doc);
		lockWorker.execute();
		return lockWorker.isResult();
	}

	private void unlockDoc(DynamicEntity doc) throws ActionException {
		UnlockDocWorkerAction unlockWorker = new UnlockDocWorkerAction(doc);
		unlockWorker.execute();
	}
}

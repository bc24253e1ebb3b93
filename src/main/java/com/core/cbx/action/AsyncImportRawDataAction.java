/*
 * Runs a raw-data import as a fixed chain of phases: convert an uploaded file into entities, check
 * configured entity-count limits, run per-module pre-import worker actions on new entities, then
 * save main entities in one transaction. Every phase writes problems to one shared MessageLogger,
 * and checkError runs after each phase, so any recorded error stops the chain before the next
 * phase. An ImportProgress entity is loaded in the first phase and updated and saved at each later
 * phase, and a notification is sent on completion or failure when a matching notification profile
 * exists. The converter field is set during conversion and read during saving, so
 * convertToEntities must run before saveEntities.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ActivateDoc;
import com.core.cbx.action.actionContext.AmendDoc;
import com.core.cbx.action.actionContext.AsyncImportRawData;
import com.core.cbx.action.actionContext.BriefSaveDoc;
import com.core.cbx.action.actionContext.ItemSaveDoc;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ConfirmDocWorkerAction;
import com.core.cbx.action.workerAction.ImportWorkerAction;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.action.workerAction.UnlockDocWorkerAction;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.imp.ImportFileEntitiesConverter;
import com.core.cbx.imp.ImportFileEntitiesConverterFactory;
import com.core.cbx.imp.ImportTaskTimer;
import com.core.cbx.imp.MessageLogger;
import com.core.cbx.imp.PreImportWorkerActionLoader;
import com.core.cbx.imp.exception.ImportException;
import com.core.cbx.notification.NotificationModel;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.transaction.TransactionManager;
import com.core.cbx.validation.entity.ValidationError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.transaction.UserTransaction;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class AsyncImportRawDataAction extends BaseAction<AsyncImportRawData> {

	private static final String NOTIFICATION_PROFILE_NAME = "Import Raw Data Notification";
	private static final String DOMAIN_ATTRIBUTE_IMPORT_MAX_ENTITIES = "import.maxEntities";
	/**
	 * Shared by every phase; checkError reads hasError and getMessage from it, so errors
	 * accumulate across phases rather than being reset between them.
	 */
	private final MessageLogger msgLogger = new MessageLogger();
	/**
	 * Assigned in convertToEntities and read by saveEntities for its cancel-entity map, so it
	 * stays null until conversion has run.
	 */
	private ImportFileEntitiesConverter converter = null;
	/**
	 * Loaded in logConvertToEntities; if the lookup fails or finds nothing it stays null, and
	 * every later progress and notification helper returns without doing anything.
	 */
	private DynamicEntity progress = null;
	private AsyncImportRawData context = null;
	/**
	 * Set to true after the first lookup even when it fails or finds nothing, so the profile query
	 * runs at most once per action instance and profileId then stays null.
	 */
	private boolean hasProfileIdInit = false;
	private String profileId = null;

	@Override
	protected void process(AsyncImportRawData context) throws ActionException {
		// Stored before any phase because the phase methods and their progress helpers read this
		// field rather than taking the context as a parameter.
		this.context = context;

        // Convert File to List<DynamicEntity>
        List<DynamicEntity> entities = convertToEntities(context.getFile(), context.getFileType(), context.getModule());
        // Each phase is followed by checkError, so conversion errors stop the import before the
        // limit check ever sees a partial entity list.
        checkError(context);

        // Check Max. Upload Entities
        checkUploadEntitiesLimit(entities);
        checkError(context);

        // Pre Import
        preImport(entities);
        checkError(context);

        // Save Entities
        saveEntities(entities);
        checkError(context);

        // Reached only when none of the four checks found an error in the shared logger.
        logCompletedSuccess(context);
	}

	protected List<DynamicEntity> convertToEntities(final File file, final String fileType, final String module) {
		logConvertToEntities(context);

		// Started once here; the loops in later phases call check on the same timer for each
		// entity they visit.
		ImportTaskTimer.getInstance().start();

		converter = ImportFileEntitiesConverterFactory.getConverter(fileType);
		// Giving the converter the shared logger is what lets the checkError call after conversion
		// see conversion problems.
		converter.setMessageLogger(msgLogger);

		return converter.convert(file, module);
	}

	protected void preImport(List<DynamicEntity> entities) {
		logPreImport(context);

		// A null or empty list leaves nothing to pre-process, and no error is recorded.
		if (CollectionUtils.isEmpty(entities)) {
			return;
		}

		for (DynamicEntity entity : entities) {
			ImportTaskTimer.getInstance().check();

			// Pre-import logic applies only to new entities; entities that already exist pass
			// through untouched.
			if (!entity.isNewEntity()) {
				continue;
			}

			String moduleId = null;
			try {
				moduleId = EntityDefManager.getModuleCodeByEntityName(entity.getEntityName());
			} catch (DataException e) {
				// A failed module lookup is recorded as an error and the loop moves on, so the
				// remaining entities are still processed before checkError aborts.
				msgLogger.error(entity, null, String.format("Fail to find moduleId with entity name %s", entity.getEntityName()));
				continue;
			}

			// The worker action is chosen by the current user's domain and the module; a null
			// result means that module has no pre-import step.
			ImportWorkerAction preImportAction = PreImportWorkerActionLoader.getPreImportWorkerAction(AuthenticationUtil.getUser().getDomainId(), moduleId);
			if (preImportAction == null) {
				continue;
			}

			preImportAction.setMsgLogger(msgLogger);
			preImportAction.setEntity(entity);

			try {
				preImportAction.execute();
			} catch (ActionException e) {
				// A failing worker action is logged against its entity without stopping the loop.
				msgLogger.error(entity, null, String.format("Fail to execute at pre import phase: %1$s", e.getMessage()));
			}

		}
	}

	protected void saveEntities(final List<DynamicEntity> entities) {
		logSaveEntities(context);
		// All saves share one transaction; runProcessInTransaction catches the exception rethrown
		// at the end and rolls back, so one failed entity undoes every save while its message
		// stays in msgLogger for the following checkError.
		runProcessInTransaction(new TransactionalProcess() {

			@Override
			public void process() throws Exception {
				try {

				if (CollectionUtils.isEmpty(entities)) {
					return;
				}

				// Keys are converted entities and values are database documents that were
				// cancelled; this map is consulted again in the main loop for new entities.
				Map<DynamicEntity, DynamicEntity> cancelEntityMap = converter.getCancelEntityMap();

				for (Map.Entry<DynamicEntity, DynamicEntity> entry : cancelEntityMap.entrySet()) {

					DynamicEntity convertedDoc = entry.getKey();
					DynamicEntity dbCanceledDoc = entry.getValue();
					try {
						// Reactivate
						ActivateDoc activateDoc = new ActivateDoc(dbCanceledDoc);
						call(activateDoc);

						// Amend the cancelled doc
						AmendDoc amendDoc = new AmendDoc(dbCanceledDoc);
						call(amendDoc);

						// Update by converted doc
						DynamicEntityModel.replaceEntityContent(dbCanceledDoc, convertedDoc);
					} catch (ActionException e) {
						msgLogger.error(dbCanceledDoc, null, String.format("Fail to reactivate the canceled document: %s", dbCanceledDoc.getReference()));
					} catch (DataException e) {
						msgLogger.error(dbCanceledDoc, null, String.format("Fail to reactivate the canceled document: %s", dbCanceledDoc.getReference()));
					}
				}

				for (DynamicEntity entity : entities) {
					DynamicEntity convertedDoc = entity;

					// Only main entities are saved from this loop; entities that are not main are
					// skipped here.
					if (!EntityDefManager.isMainEntity(convertedDoc.getEntityName())) {
						continue;
					}

					if (convertedDoc.isDeletedEntity()) {
						msgLogger.error(convertedDoc, null, "Main entity cannot be deleted");
						continue;
					}

					if (!convertedDoc.isNewEntity()) {
						// Existing documents are reloaded in full from the database; converted
						// content is merged into this copy by amendDocument rather than being
						// saved directly.
						DynamicEntity doc = DynamicEntityModel.getFullEntity(convertedDoc.getEntityName(), convertedDoc.getId());

						// A draft document is confirmed first, which locks, confirms, saves and
						// unlocks it; a null result means an error was already logged, so the
						// entity is skipped.
						if ("draft".equals(doc.getString("editingStatus"))) {
							logger.info(String.format("Doc is in draft editing status, going to confirm. (entity=%1$s, id=%2$s, refNo=%3$s)", doc.getEntityName(), doc.getId(), doc.getReference()));
							doc = confirmDocument(convertedDoc);
							if (doc == null) {
								continue;
							}
						}
						logger.info(String.format("Going to amend the document. (entity=%1$s, id=%2$s, refNo=%3$s)", doc.getEntityName(), doc.getId(), doc.getReference()));
						convertedDoc = amendDocument(doc, convertedDoc);
						if (convertedDoc == null) {
							continue;
						}
					} else {
						// A new entity that matches a cancelled document is saved as that
						// reactivated database document, so it keeps the existing document's id.
						DynamicEntity dbCanceledDoc = cancelEntityMap.get(convertedDoc);
						if (dbCanceledDoc != null) {
							convertedDoc = dbCanceledDoc;
							logger.info(String.format("Reactivated from canceled document. (entity=%1$s, id=%2$s, refNo=%3$s)", dbCanceledDoc.getEntityName(), dbCanceledDoc.getId(),
									dbCanceledDoc.getReference()));
						}
					}

					SaveDoc saveDoc = createSaveDocContext(convertedDoc);

					try {
						call(saveDoc);
					} catch (ActionException e) {
						// Field-level validation errors from the save context are preferred; only
						// when there are none is the exception message logged.
						List<ValidationError> errors = (List<ValidationError>) saveDoc.getResultValue("validationError");
						if (CollectionUtils.isNotEmpty(errors)) {
							logValidationError(convertedDoc, errors);
						} else {
							msgLogger.error(convertedDoc, null, String.format("Fail to save. %s", e.getMessage()));
						}
					} finally {
						try {
							// Unlocking is attempted after every save attempt, successful or not,
							// and a failed unlock is itself recorded as an import error.
							UnlockDocWorkerAction lockWorker = new UnlockDocWorkerAction(convertedDoc);
							lockWorker.execute();
						} catch (Exception e) {
							msgLogger.error(convertedDoc, null, String.format("Fail to unlock the document. %s", e.getMessage()));
						}
					}
				}

				// Any error logged during this phase, including ones from reactivating cancelled
				// documents, turns into an exception so the whole transaction rolls back.
				if (msgLogger.hasError()) {
					throw new ImportException("000004", "Error found in saving the import entities.");
				}
				} catch (Exception e) {
					// A generic message is added only when nothing specific was logged, which
					// avoids burying specific errors under a generic one; the exception is
					// rethrown so the caller rolls back.
					if (!msgLogger.hasError()) {
						msgLogger.error(String.format("Fail to save the import entities. %s", e.getMessage()));
					}
					throw e;
				}
			}
		});
	}

	/**
	 * Locks, confirms, saves and unlocks a draft document with worker actions, returning the saved
	 * entity; if the lock is refused or any step throws, it logs an error for the document and
	 * returns null.
	 */
	private DynamicEntity confirmDocument(DynamicEntity doc) {
		String refNo = doc.getReference();

		try {
			logger.debug("Going to lock the document");

			LockDocWorkerAction lockDocWorkerAction = new LockDocWorkerAction(doc);
			lockDocWorkerAction.execute();

			if (!lockDocWorkerAction.isResult()) {
				msgLogger.error(doc, null, "Fail to lock the document: " + refNo);
				return null;
			}

			logger.debug("Going to confirm the document");
			ConfirmDocWorkerAction confirmDocWorkerAction = new ConfirmDocWorkerAction(doc);

			confirmDocWorkerAction.execute();

			logger.debug("Going to save the document");
			SaveDocWorkerAction saveDocWorkerAction = new SaveDocWorkerAction(doc);
			saveDocWorkerAction.execute();
			DynamicEntity savedDoc = saveDocWorkerAction.getEntity();

			logger.debug("Going to unlock the document");
			UnlockDocWorkerAction unlockDocWorkerAction = new UnlockDocWorkerAction(savedDoc);
			unlockDocWorkerAction.execute();

			return savedDoc;
		} catch (Exception e) {
			logger.error("ERROR", "Error in confirming the document: " + refNo, e);
			msgLogger.error(doc, null, "Error in confirming the document: " + refNo);
			return null;
		}
	}

	/**
	 * Amends the database copy and then deep-replaces its content with the converted entity,
	 * returning the database copy for saving; a RETURN_CODE other than the string "0", including
	 * null, or any exception, logs an error and returns null.
	 */
	private DynamicEntity amendDocument(DynamicEntity doc, DynamicEntity convertedDoc) {
		AmendDoc amendDoc = new AmendDoc(doc);

		try {
			call(amendDoc);
			Object returnCode = amendDoc.getResultValue("RETURN_CODE");
			if (!"0".equals(returnCode)) {
				logger.error("ERROR", String.format("Fail to amend document. (Return code = %s)", returnCode));
				msgLogger.error(convertedDoc, null, String.format("Fail to amend document. (Return code = %s)", returnCode));
				return null;
			}

			logger.debug("Going to deep replace the doc with the convertedDoc");
			DynamicEntityModel.deepReplaceEntityContent(doc, convertedDoc);

			return doc;
		} catch (ActionException e) {
			// Validation errors from the amend context take precedence over the generic exception
			// message.
			List<ValidationError> errors = (List<ValidationError>) amendDoc.getResultValue("validationError");
			if (CollectionUtils.isNotEmpty(errors)) {
				logValidationError(convertedDoc, errors);
			} else {
				logger.error("ERROR", String.format("Fail to amend document. %s", e.getMessage()), e);
				msgLogger.error(convertedDoc, null, String.format("Fail to amend document. %s", e.getMessage()));
			}
			return null;
		} catch (Exception e) {
			logger.error("ERROR", String.format("Fail to amend document. %s", e.getMessage()), e);
			msgLogger.error(convertedDoc, null, String.format("Fail to amend document. %s", e.getMessage()));
			return null;
		}
	}

	/**
	 * Module "item" gets ItemSaveDoc and "brief" gets BriefSaveDoc; any other module, or a failed
	 * module lookup, falls back to a plain SaveDoc.
	 */
	protected SaveDoc createSaveDocContext(DynamicEntity entity) {
		String module = null;

		try {
			module = EntityDefManager.getModuleCodeByEntityName(entity.getEntityName());
		} catch (DataException e) {
			return new SaveDoc(entity);
		}

		if (StringUtils.equals(module, "item")) {
			return new ItemSaveDoc(entity);
		}
		if (StringUtils.equals(module, "brief")) {
			return new BriefSaveDoc(entity);
		}

		return new SaveDoc(entity);
	}

	protected void logValidationError(DynamicEntity doc, List<ValidationError> errors) {
		if (CollectionUtils.isNotEmpty(errors)) {
			for (ValidationError error : errors) {
				msgLogger.error(doc, error.getFieldId(), error.getErrorMessage());
			}
		}
	}

	/**
	 * Every nested action context (activate, amend, save) goes through this one protected method.
	 */
	protected void call(ActionContext actionContext) throws ActionException {
		ActionDispatcher.execute(actionContext);
	}

	private void checkUploadEntitiesLimit(List<DynamicEntity> entities) throws ActionException {
		if (CollectionUtils.isEmpty(entities)) {
			return;
		}

		// Check Max. Entities
		String importMaxStr = SystemConfigManager.getInstance().getConfigValue(DOMAIN_ATTRIBUTE_IMPORT_MAX_ENTITIES);
		// A missing or non-numeric setting becomes -1, which disables the check; for example a
		// value of "100" with 150 entities records an error, while 100 entities pass.
		Long importMax = NumberUtils.toLong(importMaxStr, -1);
		if (importMax > -1 && entities.size() > importMax) {
			// Exceeding a limit only records an error; the checkError call after this phase is
			// what stops the import.
			msgLogger.error("Exceed max. number of allowed entities.");
		}

		// Check Max. Entities by Module
		Map<String, List<DynamicEntity>> map = new HashMap<String, List<DynamicEntity>>();

		for (DynamicEntity entity : entities) {
			ImportTaskTimer.getInstance().check();
			List<DynamicEntity> moduleEntities = map.get(entity.getEntityName());
			if (moduleEntities == null) {
				moduleEntities = new ArrayList<DynamicEntity>();
				map.put(entity.getEntityName(), moduleEntities);
			}

			moduleEntities.add(entity);
		}

		for (Map.Entry<String, List<DynamicEntity>> entry : map.entrySet()) {
			ImportTaskTimer.getInstance().check();

			String entityName = entry.getKey();
			if (!EntityDefManager.isMainEntity(entityName)) {
				continue;
			}

			try {
				String module = EntityDefManager.getModuleCodeByEntityName(entityName);
				// The per-module setting key is the global key plus "." and the module code, and
				// -1 again means no limit.
				String importModuleMaxStr = SystemConfigManager.getInstance().getConfigValue(DOMAIN_ATTRIBUTE_IMPORT_MAX_ENTITIES + "." + module);
				Long importModuleMax = NumberUtils.toLong(importModuleMaxStr, -1);
				List<DynamicEntity> moduleEntities = entry.getValue();
				if (importModuleMax > -1 && moduleEntities.size() > importModuleMax) {
					msgLogger.error("Exceed max. number of allowed entities for module - " + module);
				}
			} catch (DataException e) {
				// A failed module lookup only logs a warning and does not block the import.
				logger.warn("WARN", "Error when finding the max. number of allowed entities");
			}
		}
	}

	private void checkError(AsyncImportRawData context) throws ActionException {
		// The flag and message are copied into the context on every call, even without an error,
		// so the context always carries the accumulated log.
		context.setError(msgLogger.hasError());
		context.setLogMessage(msgLogger.getMessage());

		if (context.hasError()) {
			// Before throwing, the progress record is marked as failed and the notification is
			// sent.
			logErrorProgress(context);
			throw new ActionException("110065");
		}
	}

	protected void logProgress(DynamicEntity progress) {
		if (progress == null) {
			return;
		}

		// The doubled percent sign prints a literal "%", giving lines such as "50 % Performing
		// Phase 4 by ...".
		final String message = "%s %% Performing Phase %s by %s on file %s: %s";

		logger.info(String.format(message, progress.getLong("progress", 0L), progress.getLong("phase", 0L), AuthenticationUtil.getUser().getUsername(), progress.getString("fileName"),
				progress.getString("message")));

		// Progress is saved in its own transaction, separate from the save phase's transaction, so
		// each progress update does not depend on whether the imported entities are committed.
		runProcessInTransaction(new TransactionalProcess() {
			@Override
			public void process() throws Exception {
				DynamicEntityModel.saveEntity(progress);
			}
		});
	}

	protected void logConvertToEntities(AsyncImportRawData context) {
		try {
			// The progress record is looked up by the id carried in the context; phase numbering
			// starts at 2 here.
			progress = DynamicEntityModel.getFullEntity("ImportProgress", context.getProgressId());

			if (progress == null) {
				return;
			}

			progress.put("status", "Processing");
			progress.put("phase", 2L);
			progress.put("message", "Reading file and converting to entities");
			progress.put("startTime", DateTime.now());
			progress.put("progress", 0L);

			logProgress(progress);
		} catch (DataException e) {
			logger.error(e.getId(), "Error logging in logConvertToEntities", e);
		}
	}

	protected void logErrorProgress(AsyncImportRawData context) {
		if (progress == null) {
			return;
		}

		progress.put("status", "Failure");
		progress.put("message", "Error encountered.");
		// Newlines in the accumulated message are replaced with "<br/>" before being stored as the
		// failure reason.
		progress.put("failureReason", StringUtils.replace(msgLogger.getMessage(), "\n", "<br/>"));
		progress.put("progress", 100L);

		logProgress(progress);

		sendNotification(progress);
	}

	protected void logUploadEntitiesLimit(AsyncImportRawData context) {
		if (progress == null) {
			return;
		}

		progress.put("status", "Processing");
		progress.put("phase", 3L);
		progress.put("message", "Validating upload limit...");
		progress.put("progress", 30L);

		logProgress(progress);
	}

	protected void logPreImport(AsyncImportRawData context) {
		if (progress == null) {
			return;
		}

		progress.put("status", "Processing");
		progress.put("phase", 4L);
		progress.put("message", "Applying Pre Importing Logic...");
		progress.put("progress", 50L);

		logProgress(progress);
	}

	protected void logSaveEntities(AsyncImportRawData context) {
		if (progress == null) {
			return;
		}

		progress.put("status", "Processing");
		progress.put("phase", 5L);
		progress.put("message", "Saving Entities...");
		progress.put("progress", 80L);

		logProgress(progress);
	}

	protected void logCompletedSuccess(AsyncImportRawData context) {
		if (progress == null) {
			return;
		}

		progress.put("status", "Success");
		progress.put("phase", 6L);
		progress.put("message", "Completed");
		progress.put("progress", 100L);

		logProgress(progress);

		sendNotification(progress);
	}

	protected String getNotificationProfileId() {
		if (!hasProfileIdInit) {
			try {
				Criterion c = new Criterion("NotificationProfile");
				c.addRestriction(Restriction.eq("profileName", AsyncImportRawDataAction.NOTIFICATION_PROFILE_NAME));
				DynamicEntity profile = DynamicEntityModel.findUniqueBy(c, false);
				if (profile != null) {
					this.profileId = profile.getId();
				}
			} catch (Exception e) {
				logger.info("Fail to retrieve the notification profile", e);
			}

			this.hasProfileIdInit = true;
		}

		return this.profileId;
	}

	protected void sendNotification(final DynamicEntity progress) {
		// Nothing is sent when no profile named by NOTIFICATION_PROFILE_NAME was found.
		if (StringUtils.isNotEmpty(getNotificationProfileId())) {
			runProcessInTransaction(new TransactionalProcess() {

				@Override
				public void process() throws Exception {
					NotificationModel.sendNotification(getNotificationProfileId(), progress, new HashMap<String, Object>());
				}
			});
		}
	}

	/**
	 * A transaction is begun, committed or rolled back only when TransactionManager reports a new
	 * one, and any exception is logged and swallowed, so callers learn of failure only through
	 * msgLogger.
	 */
	private void runProcessInTransaction(TransactionalProcess transactionProcess) {
		boolean newTx = false;
		UserTransaction userTx = null;

		try {
			userTx = TransactionManager.getUserTransaction();
			newTx = TransactionManager.isNewTransaction(userTx);
			TransactionManager.beginTranIfNew(newTx, userTx);

			transactionProcess.process();

			TransactionManager.commitTranIfNew(newTx, userTx);
		} catch (Exception e) {
			logger.info("Error occur in transaction", e);

			try {
				TransactionManager.rollbackIfNew(newTx, userTx);
			} catch (Exception rollbackException) {
				logger.info("Error rollback in transaction", rollbackException);
			}
		}
	}

	/**
	 * Callback body that runProcessInTransaction wraps in begin, commit and rollback.
	 */
	private interface TransactionalProcess {
		public void process() throws Exception;
	}

}

/*
 * Imports an uploaded file into a module's documents. execute copies the upload's bytes (read by
 * bytes) into a temporary file, saves a new ImportProgress record, dispatches AsyncImportRawData
 * with the file, type, module and that record's id, then gives back the record loaded again by id.
 * IO and data errors become UIException, and the temporary file is removed on every path.
 */
package com.core.cbx.ui.zk.action;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.util.media.Media;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.AsyncImportRawData;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.ui.exception.UIException;

/**
 * The main window's Import: imports the uploaded workbook ("media", a ZK Media) into the documents
 * of the chosen module ("moduleId") through AsyncImportRawData, followed by a new ImportProgress
 * record. Gives back the progress record; a failed import is shown with the problems it found.
 */
public class ImportRawDataAction implements UIAction {

	public Object execute(Map<String, Object> context) {
		String module = (String) context.get("moduleId");
		Media media = (Media) context.get("media");
		if (StringUtils.isEmpty(module) || media == null) {
			// Both a module and an uploaded file are required; when either is missing, nothing is
			// written or saved.
			throw new UIException("lbl.message.import.chooseModuleAndFile", "Choose a module and a file", (Throwable) null);
		}
		// The lowercased media format is both the temp file's suffix and the import type; a media
		// with no format is treated as "xls".
		String type = StringUtils.defaultIfEmpty(StringUtils.lowerCase(media.getFormat()), "xls");
		File file = null;
		try {
			file = File.createTempFile("import", "." + type);
			FileUtils.writeByteArrayToFile(file, bytes(media));
			DynamicEntity progress = DynamicEntityModel.createDynamicEntity("ImportProgress");
			progress.put("fileName", media.getName());
			progress.put("module", module);
			// The record is saved before the dispatch, so it has an id to pass to the import.
			DynamicEntityModel.saveEntity(progress);
			AsyncImportRawData importData = new AsyncImportRawData(file, type, module, progress.getId());
			try {
				ActionDispatcher.execute(importData);
			} catch (ActionException e) {
				// The import's own log message, when not empty, is shown instead of the
				// exception's message.
				throw new UIException(e.getId(), StringUtils.defaultIfEmpty(importData.getLogMessage(), e.getMessage()), e);
			}
			return DynamicEntityModel.getFullEntity("ImportProgress", progress.getId());
		} catch (IOException e) {
			throw new UIException("lbl.message.import.cannotRead", "The uploaded file cannot be read", e);
		} catch (DataException e) {
			throw new UIException(e.getId(), e.getMessage(), e);
		} finally {
			// deleteQuietly also accepts the null left when createTempFile failed.
			FileUtils.deleteQuietly(file);
		}
	}

	/** The content of an uploaded file. */
	static byte[] bytes(Media media) throws IOException {
		if (media.inMemory()) {
			// In-memory text uploads are turned into bytes as UTF-8.
			return media.isBinary() ? media.getByteData() : media.getStringData().getBytes("UTF-8");
		}
		InputStream in = media.getStreamData();
		try {
			return IOUtils.toByteArray(in);
		} finally {
			// The stream is closed even when reading it fails.
			IOUtils.closeQuietly(in);
		}
	}
}

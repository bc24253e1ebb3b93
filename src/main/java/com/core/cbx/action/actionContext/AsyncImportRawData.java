package com.core.cbx.action.actionContext;

import java.io.File;

import com.core.cbx.action.BaseActionContext;

/**
 * An import of a workbook into the documents of one module: the uploaded file, its type ("xls",
 * "xlsx"), the module code, and the id of the ImportProgress record that follows the run (may be
 * null). After the run: hasError() and the log message of the problems found.
 */
public class AsyncImportRawData extends BaseActionContext {

	private final File file;

	private final String fileType;

	private final String module;

	private final String progressId;

	private boolean error;

	private String logMessage;

	public AsyncImportRawData(File file, String fileType, String module, String progressId) {
		this.file = file;
		this.fileType = fileType;
		this.module = module;
		this.progressId = progressId;
	}

	public File getFile() {
		return file;
	}

	public String getFileType() {
		return fileType;
	}

	public String getModule() {
		return module;
	}

	public String getProgressId() {
		return progressId;
	}

	public boolean hasError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public String getLogMessage() {
		return logMessage;
	}

	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}
}

package com.core.cbx.attachment.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.util.UUIDGenerator;

/**
 * The stored files of one protocol: files kept in a folder, a file named by its path inside
 * that folder (the "filePath" of an attachment).
 */
public class FileManager {

	private final String protocol;
	private final File folder;

	public FileManager(String protocol, File folder) {
		this.protocol = protocol;
		this.folder = folder;
	}

	public String getProtocol() {
		return protocol;
	}

	/**
	 * @param filePath the file's path inside the folder
	 * @return the file's content, or null when there is no such file.
	 */
	public InputStream resolveFile(String filePath) {
		if (StringUtils.isBlank(filePath)) {
			return null;
		}
		File file = new File(folder, filePath);
		if (!file.isFile() || !isInside(file)) {
			return null;
		}
		try {
			return new FileInputStream(file);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * Stores a file under a new path.
	 * @return the path to give resolveFile.
	 */
	public String storeFile(String fileName, InputStream content) throws IOException {
		String name = new File(StringUtils.defaultIfBlank(fileName, "file")).getName();
		String filePath = UUIDGenerator.getUUID() + "/" + name;
		FileUtils.copyInputStreamToFile(content, new File(folder, filePath));
		return filePath;
	}

	private boolean isInside(File file) {
		try {
			return file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}

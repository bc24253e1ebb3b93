package com.core.cbx.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import com.core.cbx.attachment.file.FileManagerFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * System files (e.g. export templates): a file in a working folder, else taken from the stored
 * "SystemFile" document of that id (its "filePath" in the default file store) into the folder.
 */
public final class SystemFileUtil {

	private SystemFileUtil() {
	}

	/**
	 * @return the file in the folder.
	 * @throws DataException when the folder lacks it and no system file gives it
	 */
	public static File getFile(String sysFileId, File folder, String fileName) throws DataException {
		File file = new File(folder, fileName);
		if (file.isFile()) {
			return file;
		}
		DynamicEntity sysFile = DynamicEntityModel.getEntityHeaderById("SystemFile", sysFileId);
		InputStream in = sysFile == null ? null
				: FileManagerFactory.getInstance().getFileManager(null).resolveFile(sysFile.getString("filePath"));
		if (in == null) {
			throw new DataException("110053", "No system file " + sysFileId + " (" + file.getPath() + ")");
		}
		try {
			FileUtils.copyInputStreamToFile(in, file);
			return file;
		} catch (IOException e) {
			throw new DataException("110053", "Cannot write " + file.getPath(), e);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}
}

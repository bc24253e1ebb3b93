package com.core.cbx.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.attachment.file.FileManagerFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.exp.FormTemplateCreator;

/**
 * System files (e.g. export templates): a file in a working folder, else taken from the stored
 * "SystemFile" document of that id (its "filePath" in the default file store) into the folder.
 * A form-export template (id FORMEXP_&lt;ENTITY&gt;, file &lt;Entity&gt;.xlsx) that no system file
 * gives is made from the entity's definition.
 */
public final class SystemFileUtil {

	private static final String FORM_EXPORT_PREFIX = "FORMEXP_";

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
		try {
			if (sysFile == null && StringUtils.startsWith(sysFileId, FORM_EXPORT_PREFIX)) {
				file.getParentFile().mkdirs();
				new FormTemplateCreator().exportFormTemplate("/", StringUtils.substringBeforeLast(fileName, "."), file);
				return file;
			}
			InputStream in = sysFile == null ? null
					: FileManagerFactory.getInstance().getFileManager(null).resolveFile(sysFile.getString("filePath"));
			if (in == null) {
				throw new DataException("110053", "No system file " + sysFileId + " (" + file.getPath() + ")");
			}
			try {
				FileUtils.copyInputStreamToFile(in, file);
				return file;
			} finally {
				IOUtils.closeQuietly(in);
			}
		} catch (IOException e) {
			throw new DataException("110053", "Cannot write " + file.getPath(), e);
		}
	}
}

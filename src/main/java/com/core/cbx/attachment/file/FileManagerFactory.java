/*
 * Builds one FileManager per protocol on its first request and keeps it in a map for the life of
 * the process, so later setting changes do not reach a manager already made.
 */
package com.core.cbx.attachment.file;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.conf.service.SystemConfigManager;

/**
 * Gives the file manager of a protocol ("DB" when none is named). Its folder is the setting
 * file.store.dir.&lt;protocol&gt;, else file.store.dir.
 */
public final class FileManagerFactory {

	public static final String DEFAULT_PROTOCOL = "DB";

	private static final FileManagerFactory INSTANCE = new FileManagerFactory();

	private final Map<String, FileManager> managers = new HashMap<String, FileManager>();

	private FileManagerFactory() {
	}

	public static FileManagerFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Synchronized so that concurrent first calls share one manager; a null or blank protocol
	 * always lands on the DB entry.
	 */
	public synchronized FileManager getFileManager(String protocol) {
		String name = StringUtils.defaultIfBlank(protocol, DEFAULT_PROTOCOL);
		FileManager manager = managers.get(name);
		if (manager == null) {
			SystemConfigManager config = SystemConfigManager.getInstance();
			// Blank settings fall through as well: the protocol's own folder, then the shared one,
			// then the relative folder "files".
			String dir = StringUtils.defaultIfBlank(config.getConfigValue("file.store.dir." + name),
					StringUtils.defaultIfBlank(config.getConfigValue("file.store.dir"), "files"));
			manager = new FileManager(name, new File(dir));
			managers.put(name, manager);
		}
		return manager;
	}
}

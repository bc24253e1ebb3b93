package com.core.cbx.conf.service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;

/**
 * The system settings: the file cbx.properties on the classpath. A Java system property of the
 * same key wins over the file, so a start or a test can change a setting with -Dkey=value.
 * A setting for one domain is written "&lt;key&gt;@&lt;domainId&gt;" and wins over the plain key
 * when that domain is asked for. A working folder (a key ending in ".workingpath") is created
 * when it is read.
 */
public final class SystemConfigManager {

	/** The settings file on the classpath. */
	public static final String CONFIG_FILE = "cbx.properties";

	private static final CNTLogger LOGGER = LogFactory.getLogger(SystemConfigManager.class);

	private static final SystemConfigManager INSTANCE = new SystemConfigManager();

	private final Properties properties = new Properties();

	private SystemConfigManager() {
		properties.putAll(loadProperties(CONFIG_FILE));
	}

	/**
	 * Reads a properties file of the classpath (the settings, or a registry beside them); empty
	 * when there is none or it cannot be read.
	 */
	public static Properties loadProperties(String resource) {
		Properties props = new Properties();
		InputStream in = SystemConfigManager.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			LOGGER.warn("CONFIG", "No " + resource + " on the classpath.");
			return props;
		}
		try {
			props.load(in);
		} catch (IOException e) {
			LOGGER.error("CONFIG", "Cannot read " + resource, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				LOGGER.debug("close: " + e.getMessage());
			}
		}
		return props;
	}

	public static SystemConfigManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the value of the key, trimmed; null when it is not set.
	 */
	public String getConfigValue(String key) {
		String value = System.getProperty(key);
		if (value == null) {
			value = properties.getProperty(key);
		}
		if (value != null && StringUtils.substringBefore(key, "@").endsWith(".workingpath")) {
			new File(value.trim()).mkdirs();
		}
		return value == null ? null : value.trim();
	}

	/**
	 * @param domainId the domain asked for (a locale or null reads the plain key)
	 * @return the domain's own value of the key, else the plain value.
	 */
	public String getConfigValue(String key, String domainId) {
		if (StringUtils.isNotEmpty(domainId)) {
			String value = getConfigValue(key + "@" + domainId);
			if (value != null) {
				return value;
			}
		}
		return getConfigValue(key);
	}
}

package com.core.cbx.resource.service;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;

/**
 * The labels and messages shown to a user: labels.properties on the classpath (UTF-8), and
 * labels_&lt;locale&gt;.properties when a locale has its own file. A key without a label gives the key.
 */
public final class LabelManager {

	private static final CNTLogger LOGGER = LogFactory.getLogger(LabelManager.class);

	private static final LabelManager INSTANCE = new LabelManager();

	private final Properties labels = load("labels.properties", null);

	/** The labels of each locale asked for, over the common ones. */
	private final Map<String, Properties> localLabels = new ConcurrentHashMap<String, Properties>();

	private LabelManager() {
	}

	public static LabelManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @param key the label key, e.g. lbl.message.common.failLock
	 * @param locale the user's locale (e.g. en_US), or null
	 * @return the label in the locale's file, else in labels.properties, else the key itself.
	 */
	public String getLabel(String key, String locale) {
		if (key == null) {
			return null;
		}
		if (StringUtils.isNotEmpty(locale)) {
			Properties local = localLabels.get(locale);
			if (local == null) {
				local = load("labels_" + locale + ".properties", labels);
				localLabels.put(locale, local);
			}
			String value = local.getProperty(key);
			if (value != null) {
				return value;
			}
		}
		return labels.getProperty(key, key);
	}

	private static Properties load(String name, Properties defaults) {
		Properties props = defaults == null ? new Properties() : new Properties(defaults);
		InputStream in = LabelManager.class.getClassLoader().getResourceAsStream(name);
		if (in == null) {
			return props;
		}
		try {
			Reader reader = new InputStreamReader(in, "UTF-8");
			props.load(reader);
			reader.close();
		} catch (IOException e) {
			LOGGER.error("LABEL", "Cannot read " + name, e);
		}
		return props;
	}
}

package com.core.cbx.imp;

import org.apache.commons.lang.math.NumberUtils;

import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.imp.exception.ImportException;

/**
 * Bounds the run time of the import going on in the current thread: start() marks its start and
 * check(), called inside the import's loops, stops the import once the setting
 * "import.timeoutSeconds" (default 1800; 0 = no limit) has passed.
 */
public class ImportTaskTimer {

	private static final long DEFAULT_TIMEOUT_SECONDS = 1800L;

	private static final ThreadLocal<ImportTaskTimer> TIMERS = new ThreadLocal<ImportTaskTimer>() {
		@Override
		protected ImportTaskTimer initialValue() {
			return new ImportTaskTimer();
		}
	};

	private long startTime = System.currentTimeMillis();

	private long timeoutMillis = DEFAULT_TIMEOUT_SECONDS * 1000L;

	private ImportTaskTimer() {
	}

	/** The timer of the current thread's import. */
	public static ImportTaskTimer getInstance() {
		return TIMERS.get();
	}

	public void start() {
		startTime = System.currentTimeMillis();
		String setting = SystemConfigManager.getInstance().getConfigValue("import.timeoutSeconds");
		timeoutMillis = NumberUtils.toLong(setting, DEFAULT_TIMEOUT_SECONDS) * 1000L;
	}

	/** Throws ImportException (id 000005) when the import has run longer than allowed. */
	public void check() {
		if (timeoutMillis > 0 && System.currentTimeMillis() - startTime > timeoutMillis) {
			throw new ImportException("000005", "Import stopped: it ran longer than " + (timeoutMillis / 1000L) + " seconds.");
		}
	}
}

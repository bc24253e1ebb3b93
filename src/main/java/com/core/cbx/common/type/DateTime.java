package com.core.cbx.common.type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.core.cbx.data.exception.DataException;

/**
 * A point in time, as the documents keep their dates and timestamps.
 */
public class DateTime extends Date {

	private static final long serialVersionUID = 1L;

	public DateTime(long instant) {
		super(instant);
	}

	public static DateTime now() {
		return new DateTime(System.currentTimeMillis());
	}

	/**
	 * The instant as the wall-clock time of the given zone shows it in this program's zone.
	 */
	public static DateTime forInstant(long instant, TimeZone zone) throws DataException {
		if (zone == null) {
			throw new DataException("DATETIME_ZONE", "No time zone given");
		}
		Calendar calendar = Calendar.getInstance(zone);
		calendar.setTimeInMillis(instant);
		Calendar local = Calendar.getInstance();
		local.clear();
		local.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
		local.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND));
		return new DateTime(local.getTimeInMillis());
	}

	public static DateTime parseToDateTime(String text, String pattern) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		return new DateTime(format.parse(text).getTime());
	}

	/**
	 * Also takes the callers' stamp pattern "YYYYMMDD-hhmmssfff": YYYY is the year, DD the day of
	 * the month and fff the milliseconds.
	 */
	public String format(String pattern) {
		String javaPattern = pattern.replace("YYYY", "yyyy").replace("DD", "dd").replace("hhmmss", "HHmmss")
				.replace("fff", "SSS");
		return new SimpleDateFormat(javaPattern).format(this);
	}

	/** True when this is earlier than the other. */
	public boolean lt(DateTime other) {
		return getTime() < other.getTime();
	}
}

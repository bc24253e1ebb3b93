package com.core.cbx.data.codelist.service;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

/**
 * Reads code lists: "CodelistBook" documents (name, domainId, effectiveFrom, effectiveTo) whose
 * rows "codelists" (entity "Codelist": code, name, disabled, ...) are the codes. A book name is
 * matched without regard to case ("currency" finds CURRENCY). The book used is the one of the
 * domain (else of the root domain "/") in effect at the date: effectiveFrom at or before it
 * (or none), effectiveTo after it (or none). Books put into the cache by the code list form's
 * confirm stand for their stored copies.
 */
public final class CodelistManager {

	public static final String ROOT_DOMAIN_ID = "/";

	private static final CNTLogger LOGGER = LogFactory.getLogger(CodelistManager.class);

	/** Books confirmed since start, by id. */
	private static final Map<String, DynamicEntity> CACHE = new LinkedHashMap<String, DynamicEntity>();

	private CodelistManager() {
	}

	/**
	 * @return a copy of the enabled code of the book in effect, or null when there is none.
	 */
	public static DynamicEntity loadCodelistItem(String bookName, String domainId, DateTime date, String code) {
		try {
			Restriction restriction = Restriction.eq("code", code);
			List<DynamicEntity> items = loadCodelistItems(bookName, domainId, date, restriction);
			return items.isEmpty() ? null : items.get(0);
		} catch (DataException e) {
			LOGGER.warn(e.getId(), "Cannot read the code list " + bookName + ": " + e.getMessage());
			return null;
		}
	}

	/**
	 * @param restriction what the codes must meet (null: all)
	 * @return copies of the enabled codes of the book in effect that meet the restriction.
	 */
	public static List<DynamicEntity> loadCodelistItems(String bookName, String domainId, DateTime date,
			Restriction restriction) throws DataException {
		DynamicEntity book = loadBook(bookName, domainId, date);
		List<DynamicEntity> items = new ArrayList<DynamicEntity>();
		if (book == null) {
			return items;
		}
		for (DynamicEntity item : book.getEntityCollection("codelists")) {
			if (!item.isDeletedEntity() && !item.getBoolean("disabled")
					&& (restriction == null || restriction.matches(item))) {
				items.add(item.clone());
			}
		}
		return items;
	}

	/**
	 * @return the book of that name in effect at the date for the domain (else the root
	 *         domain), or null.
	 */
	public static synchronized DynamicEntity loadBook(String bookName, String domainId, DateTime date)
			throws DataException {
		if (StringUtils.isEmpty(bookName)) {
			throw new DataException("000001", "No code list name given.");
		}
		Date at = date == null ? DateTime.now() : date;
		Map<String, DynamicEntity> books = new LinkedHashMap<String, DynamicEntity>();
		for (DynamicEntity book : DynamicEntityModel.findEntities(new Criterion("CodelistBook"), Boolean.FALSE)) {
			books.put(book.getId(), book);
		}
		books.putAll(CACHE);
		for (String domain : new String[] {domainId, ROOT_DOMAIN_ID}) {
			for (DynamicEntity book : books.values()) {
				if (StringUtils.equalsIgnoreCase(bookName, book.getString("name"))
						&& StringUtils.equals(domain, book.getString("domainId"))
						&& isInEffect(book, at)) {
					return book;
				}
			}
		}
		return null;
	}

	private static boolean isInEffect(DynamicEntity book, Date at) {
		Date from = book.getDateTime("effectiveFrom");
		Date to = book.getDateTime("effectiveTo");
		return (from == null || !from.after(at)) && (to == null || to.after(at));
	}

	/**
	 * Makes the confirmed book the one read from now on (its stored copy is passed over).
	 */
	public static synchronized void putBookIntoCache(DynamicEntity book) throws DataException {
		if (book == null || StringUtils.isEmpty(book.getId())) {
			throw new DataException("010001", "A code list book to cache needs an id.");
		}
		CACHE.put(book.getId(), book.clone());
	}
}

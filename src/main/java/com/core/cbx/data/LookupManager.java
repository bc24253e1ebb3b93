package com.core.cbx.data;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.cache.GenericCacheManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.AuthenticationUtil;

/**
 * Reads values from lookup lists: "LookupBook" documents (name, domainId) whose rows "lookups"
 * (entity "Lookup": custText1.., custDecimal1.., custDate1.., disabled) hold the values.
 * The book of the user's working domain is used, else the one of the root domain "/"; a book
 * confirmed since start is taken from the cache "lookupCache".
 */
public final class LookupManager {

	/** The cache the lookup form's confirm puts books into, keyed "&lt;domainId&gt;_&lt;name&gt;". */
	public static final String LOOKUP_CACHE = "lookupCache";

	/** The root domain, whose books hold for every domain without its own. */
	public static final String ROOT_DOMAIN_ID = "/";

	private LookupManager() {
	}

	/**
	 * @return the field of the first enabled row meeting the restriction, as a BigDecimal; null
	 *         when no row does or the value is empty.
	 */
	public static Number lookupNumber(String bookName, String fieldId, Restriction restriction) throws DataException {
		return lookupNumber(bookName, fieldId, restriction, null);
	}

	/**
	 * @param defaultValue what is returned when no row gives a value
	 */
	public static Number lookupNumber(String bookName, String fieldId, Restriction restriction, BigDecimal defaultValue)
			throws DataException {
		DynamicEntity book = loadBook(bookName);
		if (book == null) {
			return defaultValue;
		}
		for (DynamicEntity row : book.getEntityCollection("lookups")) {
			if (row.isDeletedEntity() || row.getBoolean("disabled")) {
				continue;
			}
			if (restriction == null || restriction.matches(row)) {
				BigDecimal value;
				try {
					value = row.getBigDecimal(fieldId);
				} catch (NumberFormatException e) {
					throw new DataException("000001", "The lookup " + bookName + " holds no number in " + fieldId, e);
				}
				if (value != null) {
					return value;
				}
			}
		}
		return defaultValue;
	}

	/**
	 * @return the lookup book of that name for the user's working domain (else the root
	 *         domain's), or null.
	 */
	public static DynamicEntity loadBook(String bookName) throws DataException {
		if (StringUtils.isEmpty(bookName)) {
			throw new DataException("000001", "No lookup name given.");
		}
		String domainId = AuthenticationUtil.getUserWorkingDomainId();
		for (String domain : new String[] {domainId, ROOT_DOMAIN_ID}) {
			DynamicEntity cached = GenericCacheManager.getInstance().get(LOOKUP_CACHE, domain + "_" + bookName);
			if (cached != null) {
				return cached;
			}
			Criterion criterion = new Criterion("LookupBook");
			criterion.addRestriction(Restriction.eq("name", bookName));
			criterion.addRestriction(Restriction.eq("domainId", domain));
			List<DynamicEntity> books = DynamicEntityModel.findEntities(criterion, Boolean.FALSE);
			if (!books.isEmpty()) {
				return books.get(0);
			}
		}
		return null;
	}
}

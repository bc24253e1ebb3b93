package com.core.cbx.action.util;

import java.util.List;

import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.codelist.service.CodelistManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Restriction;

/**
 * Reads codes of a code list for actions (see {@link CodelistManager} for which book is used).
 */
public final class CodelistUtil {

	private CodelistUtil() {
	}

	/**
	 * @return the enabled codes of the book in effect at the date that meet the restriction.
	 */
	public static List<DynamicEntity> loadCodelistItemByRestriction(String bookName, String domainId, DateTime date,
			Restriction restriction) throws DataException {
		return CodelistManager.loadCodelistItems(bookName, domainId, date, restriction);
	}

	/**
	 * @return the enabled code of the book in effect at the date, or null when there is none.
	 */
	public static DynamicEntity loadCodelistItemDate(String bookName, String domainId, DateTime date, String code)
			throws DataException {
		List<DynamicEntity> items = CodelistManager.loadCodelistItems(bookName, domainId, date,
				Restriction.eq("code", code));
		return items.isEmpty() ? null : items.get(0);
	}
}

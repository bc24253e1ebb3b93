package com.core.cbx.view.entity;

/**
 * How a view is searched: the field its simple search box looks in, the date range, and its
 * filter switches.
 */
public class ViewSearching {

	private String simpleSearchField;

	private String dateRange;

	private boolean showUnreadOnly;

	public String getSimpleSearchField() {
		return simpleSearchField;
	}

	public void setSimpleSearchField(String simpleSearchField) {
		this.simpleSearchField = simpleSearchField;
	}

	public String getDateRange() {
		return dateRange;
	}

	public void setDateRange(String dateRange) {
		this.dateRange = dateRange;
	}

	/** Whether the advanced search is open; views here have the simple search only, so it is not used. */
	public void setAdvancedSearch(boolean advancedSearch) {
	}

	public boolean isShowUnreadOnly() {
		return showUnreadOnly;
	}

	public void setShowUnreadOnly(boolean showUnreadOnly) {
		this.showUnreadOnly = showUnreadOnly;
	}
}

package com.core.cbx.ui.zk.cul.event;

import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;

/**
 * Posted by a grid ("onAfterDelRow") after rows were deleted; the data is the list of the deleted
 * rows' records.
 */
public class GridRowDelEvent extends Event {

	private static final long serialVersionUID = 1L;

	public static final String NAME = "onAfterDelRow";

	public GridRowDelEvent(Component grid, List<Object> deletedRecords) {
		super(NAME, grid, deletedRecords);
	}

	/** The grid the rows were deleted from (a BaseGrid). */
	public Object getGrid() {
		return getTarget();
	}
}

package com.core.cbx.ui.zk.cul.grid;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Auxhead;
import org.zkoss.zul.Auxheader;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.Toolbarbutton;

import com.core.cbx.ui.zk.util.CbxUiUtils;

/**
 * An editable grid of a form (a collection of the document, such as its items): rows are selected
 * by their check boxes, and buttons above the columns add a row and delete the selected ones.
 */
public class CbxFormGrid extends BaseGrid {

	private static final long serialVersionUID = 1L;

	private Auxhead toolbar;

	public CbxFormGrid() {
		setSelectionModel(SELECTION_MULTIPLE);
		addEventListener(Events.ON_CREATE, new EventListener<Event>() {
			public void onEvent(Event event) {
				syncToolbar();
			}
		});
	}

	@Override
	protected boolean isFormCollection() {
		return true;
	}

	@Override
	public void setModel(ListModel<?> model) {
		super.setModel(model);
		syncToolbar();
	}

	@Override
	public void setReadonly(boolean readonly) {
		super.setReadonly(readonly);
		syncToolbar();
	}

	/**
	 * Shows the add and delete buttons while the grid can be edited, over the columns (the lead ones
	 * included) and the grid's filler column after them: a wider span would give the header a column
	 * that the rows lack, which pushes each cell right of its header.
	 */
	private void syncToolbar() {
		if (toolbar == null && !isReadonly() && getColumns() != null) {
			toolbar = new Auxhead();
			Auxheader header = new Auxheader();
			header.setParent(toolbar);
			addButton(header, "lbl.button.addRow", "Add row", new EventListener<Event>() {
				public void onEvent(Event event) {
					addItem();
				}
			});
			addButton(header, "lbl.button.deleteRow", "Delete rows", new EventListener<Event>() {
				public void onEvent(Event event) {
					deleteSelectedRows();
				}
			});
			insertBefore(toolbar, getColumns());
		}
		if (toolbar != null) {
			toolbar.setVisible(!isReadonly());
			((Auxheader) toolbar.getFirstChild()).setColspan(getColumns().getChildren().size() + 1);
		}
	}

	private static void addButton(Auxheader header, String labelKey, String text, EventListener<Event> onClick) {
		String label = CbxUiUtils.getLabel(labelKey);
		Toolbarbutton button = new Toolbarbutton(StringUtils.isEmpty(label) || labelKey.equals(label) ? text : label);
		button.addEventListener(Events.ON_CLICK, onClick);
		header.appendChild(button);
	}
}

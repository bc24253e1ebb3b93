/*
 * Base renderer for editable text cells that refreshes other bound components when the text
 * changes. render first draws the cell normally. For the one column whose id matches getTextID, it
 * then attaches an onChange listener to the cell's Textbox. The listener reloads, through the form
 * composer's binder, every component whose id is in componentSet. Subclasses supply only those two
 * values.
 */
package com.core.cbx.base.form;

import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.renderer.TextCellRenderer;

import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.InputEvent;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Row;
import org.zkoss.zul.Textbox;

public abstract class AbstractTextCellRenderer extends TextCellRenderer {
	
	@Override
	public void render(Cell cell, BaseColumn col, Object data) {
		
		super.render(cell, col, data);
		
		BaseGrid grid = (BaseGrid)((Row)cell.getParent()).getGrid();
		
		// Read-only grids or columns get no listener, because their text cannot change.
		boolean readonly = grid.isReadonly() || col.isReadonly();
		
		if ( readonly ) {
			return ;
		}
		
		Component comp = cell.getFirstChild();

		
		// The composer comes from the grid's "composer" attribute. Its view is the root in which
		// the listed ids are looked up as fellows.
		final BaseFormComposer composer = (BaseFormComposer)grid.getAttribute("composer");
		
		final Component baseFormComponent = composer.getView();
		
		// This is called once per render, and the set captured here is the one the listener uses
		// later.
		final Set<String> comSet = componentSet();
		
		if ( baseFormComponent == null ) {
			return ;
		}
		
		String id = col.getId();
		String textID = getTextID();

		if ( StringUtils.equals(id, textID) && comp instanceof Textbox ) {
			((Textbox)comp).addEventListener(Events.ON_CHANGE, new EventListener<InputEvent>() {
				@Override
				public void onEvent(InputEvent evt) throws Exception {
					if (comSet != null) {
						for (String eachGridId : comSet) {
							Component gridId = baseFormComponent.getFellowIfAny(eachGridId);
							// Ids with no matching fellow are skipped, and a null set makes the
							// listener do nothing.
							if (gridId != null) {
								composer.getBinder().loadComponent(gridId);
							}
						}
					}
			}});
		}
		
	}
	
	protected abstract Set<String> componentSet();
	
	protected abstract String getTextID();
	
}

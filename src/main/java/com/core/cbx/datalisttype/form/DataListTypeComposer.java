/*
 * Form composer for data list types that, once the form is composed, listens for changes on the
 * applyToEntity radio group. On each change it adds custom field definition items for the chosen
 * entity to the bound document and reloads the items grid.
 */
package com.core.cbx.datalisttype.form;

import com.core.cbx.action.CustomFieldActionHelper;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.datalisttype.action.NewDocAction;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Radiogroup;

public class DataListTypeComposer extends BaseFormComposer {
	@Override
	public void afterDataBinding() {
		super.afterDataBinding();
	}

	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}

	@Override
	public void doAfterCompose(final Component comp) throws Exception {
		super.doAfterCompose(comp);
		// The order must match the radio buttons, because the selected index picks the name
		// directly; it is the same order as the list in LoadDocAction.
		final String[] entityNames = new String[]{"AprvProfile","Codelist","Hcl","Lookup"};
		final Component applyToEntityDD = comp.getFellowIfAny("applyToEntity");
		// Forms without a Radiogroup named applyToEntity get no listener.
		if (null != applyToEntityDD && applyToEntityDD instanceof Radiogroup){
			final Radiogroup radiogroup = (Radiogroup)applyToEntityDD;
			radiogroup.addEventListener(Events.ON_CHECK, new EventListener<Event>() {
	            public void onEvent(Event event) throws Exception {
	            	int key = radiogroup.getSelectedIndex();
					CustomFieldActionHelper.addNewCustFieldDefItems((DynamicEntity) datasource,entityNames[key],new NewDocAction());
					CbxFormGrid fg = (CbxFormGrid) comp.getFellow("dataListTypeItems");
					// Reload the grid through the binder so the items just added to the datasource
					// appear.
					binder.loadComponent(fg);
	            }
	        });
		}
	}
}

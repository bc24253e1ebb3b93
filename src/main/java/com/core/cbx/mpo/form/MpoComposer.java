/*
 * Wires the MPO form's selection boxes and item grid after composition. Changing the vendor saves
 * the form into the datasource, runs the "mpoSelectVendor" inheritance from the chosen vendor into
 * it and reloads the vendor code. Changing the customer saves and reloads the whole form. Both
 * boxes are disabled once any undeleted MPO item exists. Deleting an item row refreshes the item
 * number dropdown and reloads the charges.
 */
package com.core.cbx.mpo.form;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.event.GridRowDelEvent;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

public class MpoComposer extends BaseFormComposer {

	private static final long serialVersionUID = 1L;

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
	public void doAfterCompose(final Component component) throws Exception {
		super.doAfterCompose(component);
		// The vendor and customer boxes are optional: each listener is added only when the fellow
		// exists and is a Selectionbox.
		processVendorField(component);
		processCustomerField(component);
		registerEventListener(component);
	}

	private void processVendorField(final Component component) {
		final Component vendorBox = component.getFellowIfAny("vendor");
		if(vendorBox instanceof Selectionbox) {
			vendorBox.addEventListener("onChange", new EventListener<Event>() {
				@Override
				public void onEvent(Event arg0) throws Exception {
					if(!isSelectionEditable()) {
						((Selectionbox)vendorBox).setDisabled(true);
					}
					// Saving first puts the form's current values, including the new vendor, into
					// the datasource that the inheritance then reads and replaces.
					binder.saveAll();
					
					doInheritanceAfterSelectVendor(arg0);
					
					// reload vendor code after selection
					binder.loadComponent(component.getFellowIfAny("vendorCode"));
				}

				private void doInheritanceAfterSelectVendor(Event arg0) {
					DynamicEntity vendorEntity = (DynamicEntity)arg0.getData();
					DynamicEntity destEntity = (DynamicEntity)datasource;
					// A cleared selection carries no entity, so no inheritance runs, but the
					// vendor code is still reloaded.
					if (vendorEntity == null)
						return;
					DataInheritance inheritanceCtx = new DataInheritance();
					InheritanceTask task = new InheritanceTask("mpoSelectVendor", null, destEntity, true);
					task.setSrcEntityName(vendorEntity.getEntityName());
					task.setSrcEntityVersion(vendorEntity.getEntityVersion());
					task.addSrcEntityId(vendorEntity.getId());
					inheritanceCtx.addInheritanceTask(task);
					try {
						ActionDispatcher.execute(inheritanceCtx);
					} catch (ActionException e) {
						throw UIExceptionHandler.getInstance().handle(e);
					}
					// The datasource is replaced by the inherited result, so later bindings work
					// on the entity the task returned.
					datasource = task.getResultEntity();
				}
			});
		}	
	}
	
	private void processCustomerField(final Component component) {
		final Component customerBox = component.getFellowIfAny("customer");
		if(customerBox instanceof Selectionbox) {
			customerBox.addEventListener("onChange", new EventListener<Event>() {
				@Override
				public void onEvent(Event arg0) throws Exception {
					if(!isSelectionEditable()) {
						((Selectionbox)customerBox).setDisabled(true);
					}
					binder.saveAll();
					// Unlike the vendor path, the whole form is reloaded, and no inheritance step
					// runs.
					binder.loadAll();
				}
			});
		}	
	}
	
	/**
	 * Returns true when "mpoItems" is null, empty or holds only deleted rows. A single undeleted
	 * row makes it false.
	 */
	private boolean isSelectionEditable() {
		@SuppressWarnings("unchecked")
		Collection<DynamicEntity> items = (Collection<DynamicEntity>)datasource.get("mpoItems");
		if(CollectionUtils.isNotEmpty(items)) {
			for(DynamicEntity vendorItem : items ) {
				if(!vendorItem.isDeletedEntity()) return false;
			}
		}
		
		return true;
	}
	
	private void registerEventListener(final Component component) {
		BaseGrid itemsGrid = (BaseGrid)component.getFellowIfAny("mpoItems");
		itemsGrid.addEventListener("onAfterDelRow", new EventListener<GridRowDelEvent>() {
			@Override
			public void onEvent(GridRowDelEvent evt) throws Exception {
				BaseGrid grid = (BaseGrid)evt.getGrid();
				// The composer is taken from the grid's "composer" attribute rather than from this
				// instance.
				BaseFormComposer composer = (BaseFormComposer)grid.getAttribute("composer");
				composer.refreshDDS("itemNo", "mpoItems");
				
				// reload charges after item deleted
				Component formComp = composer.getView();
				composer.getBinder().loadComponent(formComp.getFellow("mpoCharges"));
			}
		});
	}

}

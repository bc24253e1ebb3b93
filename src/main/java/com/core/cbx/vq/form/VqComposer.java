/*
 * Drives a vendor quotation form. Before binding, a new document gets its images synced through an
 * action; after composing, the form wires its listeners and sets the initial states. Choosing a
 * vendor reloads that vendor, fills the factory field when exactly one latest active factory
 * exists, inherits data into the document and reloads all bindings. The "Open Costing" checkbox
 * controls whether the unit cost field is disabled, both at compose time and on each click.
 * Actions run through ActionDispatcher, and their ActionExceptions are turned into UI exceptions.
 */
package com.core.cbx.vq.form;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.actionContext.VqSyncImage;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.cpo.form.CpoComposer;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.ext.Disable;
import org.zkoss.zul.Checkbox;

public class VqComposer extends BaseFormComposer {
	public static final String CONSTANT_PARENT_DOC = "parentDoc"; // NOSONAR
	public static final String VQ_MOUDLE = "vq";
	public static final String RE_SPEC_ICON = "reqSpecIcon"; // NOSONAR

	@Override
	protected void beforeDataBinding() {
		super.beforeDataBinding();
		try {
			// Only new documents run the image sync; existing documents skip it.
			if (((DynamicEntity) datasource).isNewEntity()) {
				VqSyncImage synchro = new VqSyncImage((DynamicEntity) datasource);
				ActionDispatcher.execute(synchro);
			}
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
	}

	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}

	/**
	 * Sets up the spec icon, vendor selection, default image, read-only state
	 * and the "Open Costing" handling.
	 */
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// Set icon
		Component img = comp.getFellowIfAny(RE_SPEC_ICON);
		// When the form has no spec icon nothing changes; otherwise the icon shows only if the
		// document has a specId.
		if (img != null) {
			if (datasource.get("specId") == null) {
				img.setVisible(false);
			} else {
				img.setVisible(true);
			}
		}
		addEventListenerToVendorSelectionField(comp);
		updateDefaultImageWhenChange(comp);
		DynamicEntity vqEntity = (DynamicEntity) datasource;
		CpoComposer.setCompReadonly(comp, vqEntity);
		setVendorNameVisible(comp, vqEntity);
		addEventListenerToOpenCostingCheckbox(comp.getFellowIfAny("openCosting"));
		// The initial disabled state follows the stored flag, and the listener registered just
		// above keeps it in step afterwards.
		setVisibilityOfUnitCost(comp, vqEntity.getBoolean("openCosting"));
	}

	private void addEventListenerToVendorSelectionField(final Component comp) {
		Component vendorSelection = comp.getFellowIfAny("vendorId");
		if (vendorSelection instanceof Selectionbox) {
			vendorSelection.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
				@Override
				public void onEvent(Event event) throws Exception {
					// Pushes the new vendor into the datasource first, so the inheritance and the
					// final loadAll work from the current selection.
					VqComposer.this.binder.saveComponent(vendorSelection);
					Component factorySelection = comp.getFellowIfAny("factoryId");

					DynamicEntity vendor = (DynamicEntity) ((Selectionbox) vendorSelection).getValues();

					DynamicEntity factory = null;
					// When the vendor is cleared, factory stays null, so the factory field is
					// cleared as well.
					if (vendor != null) {
						factory = getFactoryFrom(vendor);
					}
					if (factorySelection instanceof Selectionbox) {
						((Selectionbox) factorySelection).setValues(factory);
						// Kept in the document too, so the loadAll below shows it.
						datasource.put("factoryId", factory);
					}
					// Runs after the factory is set and may replace datasource, which is why
					// loadAll comes last: it refreshes every bound component from the resulting
					// entity.
					doInheritanceAfterSelectVendor(event);
					binder.loadAll();
				}

				/**
				 * Inherits data from the selected entity into the datasource;
				 * does nothing when the event carries no entity.
				 * 
				 * @param event
				 */
				private void doInheritanceAfterSelectVendor(Event event) {
					// The source entity comes from the event's data, not from the selection box
					// value read above.
					DynamicEntity custEntity = (DynamicEntity) event.getData();
					DynamicEntity destEntity = (DynamicEntity) datasource;

					if (custEntity == null)
						return;
					DataInheritance inheritanceCtx = new DataInheritance();
					InheritanceTask task = new InheritanceTask(
							"vqSelectVendor", null, destEntity, true);
					task.setSrcEntityName(custEntity.getEntityName());
					task.setSrcEntityVersion(custEntity.getEntityVersion());
					task.addSrcEntityId(custEntity.getId());

					inheritanceCtx.addInheritanceTask(task);
					try {
						ActionDispatcher.execute(inheritanceCtx);
					} catch (ActionException e) {
						throw UIExceptionHandler.getInstance().handle(e);
					}
					// The composer's datasource is replaced by the inheritance result, so later
					// handlers and bindings use the new entity.
					datasource = task.getResultEntity();
				}
			});
		}
	}

	/**
	 * Returns the vendor's only latest active factory, or null when there is
	 * not exactly one.
	 */
	private DynamicEntity getFactoryFrom(DynamicEntity vendor) {
		String vendorId = vendor.getId();
		int vendorEntityVersion = vendor.getEntityVersion();
		// Only the id and version of the selected value are used; the factories come from the
		// freshly loaded vendor document's "facts" collection.
		DynamicEntity fullVendor = loadVendor(vendorId, vendorEntityVersion);
		Collection<DynamicEntity> vendorFactories = fullVendor.getEntityCollection("facts");

		List<DynamicEntity> latestFactories = new ArrayList<DynamicEntity>();
		DynamicEntity factory = null;
		for (DynamicEntity vendorFactory : vendorFactories) {
			factory = vendorFactory.getEntity("factId");
			if (BooleanUtils.isTrue(factory.getBoolean("isLatest")) && StringUtils.equals(
					factory.getString("docStatus"), "active")) {
				latestFactories.add(factory);
			}
		}
		// Example: three linked factories, two of them latest and active, give null; with exactly
		// one qualifying factory, that factory is returned. A vendor with no factories also gives
		// null.
		if (latestFactories.size() == 1) {
			return latestFactories.get(0);
		}
		return null;
	}

	private DynamicEntity loadVendor(String vendorId, Integer vendorEntityVersion) {
		LoadDoc vendorDoc = new LoadDoc(vendorId, vendorEntityVersion, "vendor");
		try {
			ActionDispatcher.execute(vendorDoc);
		} catch (ActionException e) {
			// Load failures become a UIException with code "000001" instead of going through
			// UIExceptionHandler.
			throw new UIException("000001", "Can not get vendor doc", e);
		}
		return (DynamicEntity) vendorDoc.getResultValue("docEntity");
	}

	private static void setVendorNameVisible(Component comp, DynamicEntity datasource) {
		if (comp.getFellowIfAny("vendorId") != null) {
			if (comp.getFellowIfAny("vendorId") instanceof Selectionbox) {
				if (datasource.getEntity("vendorId") != null) {
				}
			}
		}
	}

	private void updateDefaultImageWhenChange(final Component comp) {
		// These keys tell the shared helper which image grid, image field, default flag field and
		// datasource to use when the default image changes.
		Map<String, Object> actContext = new HashMap<String, Object>();
		actContext.put("component", comp);
		actContext.put("headerImageField", "fileId");
		actContext.put("imageGridField", "fileId");
		actContext.put("imageGridId", "vqImage");
		actContext.put("defaultFieldId", "defaultFlag");
		actContext.put("datasource", getDatasource());

		BusinessUtil.updateImageGridDefaultImage(actContext);
	}

	/**
	 * add event listener when "Open Costing" has been checked.
	 * 
	 * @param comp
	 */
	private void addEventListenerToOpenCostingCheckbox(final Component comp) {
		if (comp != null) {
			comp.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
				@Override
				public void onEvent(Event event) throws Exception {
					if (event.getTarget() instanceof Checkbox) {
						// Here comp is the checkbox itself, so the unit cost field is found as one
						// of its fellows; a checked box passes true.
						setVisibilityOfUnitCost(comp, ((Checkbox) event.getTarget()).isChecked());
					}
				}
			});
		}
	}

	private void setVisibilityOfUnitCost(final Component comp, boolean visible) {
		Component unitCost = comp.getFellowIfAny("unitCost");
		// Components that cannot be disabled are left alone; passing true disables the field, so a
		// checked "Open Costing" locks unit cost.
		if (unitCost != null && unitCost instanceof Disable) {
			((Disable) unitCost).setDisabled(visible);
		}
	}
}

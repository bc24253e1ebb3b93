/*
 * Drives the spec form's measurement section and builds the size columns of the grading and
 * measurement grids from the "sampleSizeStore" dropdown. After composition it adds listeners to
 * the template name, template type and sample size fields. All handlers share the base composer's
 * datasource, dropdownStores and binder and follow one order: binder.saveAll pulls edits into the
 * entity, the entity is changed, then binder.loadAll pushes it back to the screen. Choosing a
 * template marks the existing measurement rows deleted and inherits new data, while changing the
 * sample size shifts grading values between size columns. The color and size grids are redrawn
 * when their seq column is edited.
 */
package com.core.cbx.spec.form;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.CbxCombobox;
import com.core.cbx.ui.zk.cul.CbxTabPanel;
import com.core.cbx.ui.zk.cul.event.CbxGridChangeEvent;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;
import com.core.cbx.ui.zk.util.CbxComponentUtils;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.SelectEvent;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Column;
import org.zkoss.zul.Div;
import org.zkoss.zul.Messagebox;

public class SpecComposer extends BaseFormComposer {

	public static final String SPEC_ACCESSORIES_MEASUREMENTS_GRID = "specAccessoriesMeasurementsGrid";
	public static final String NAME = "name";
	/**
	 * Compared case-insensitively with the measurement type's name. A match hides the accessories
	 * grid and turns off grading shifts.
	 */
	public static final String MEASUREMENT_TYPE_NAME = "Actual Size";
	public static final String FIELD_ID = "fieldId";
	public static final String SPEC_MEASUREMENT_TAB = "tabMeasurement";

	public static final String SPEC_COLOR = "specColor";
	public static final String SPEC_SIZE = "specSize";
	
	public static final String SEQ = "seq";

	private final CNTLogger logger = LogFactory.getLogger(SpecComposer.class);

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
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);

		// Runs before the grid lookups below. It returns early when the measurement tab is absent
		// or hidden, but the color and size listeners are still added.
		handleMeasurementLogic(comp);
		
		// getFellow, unlike getFellowIfAny, requires both grids to exist in this ID space.
		final BaseGrid colorGrid = (BaseGrid) comp.getFellow(SPEC_COLOR);
		final BaseGrid sizeGrid = (BaseGrid) comp.getFellow(SPEC_SIZE);
		
		colorGrid.addEventListener("onCbxGridChange", new EventListener<CbxGridChangeEvent>() {
			
			@Override
			public void onEvent(CbxGridChangeEvent event) throws Exception {
				Column column = event.getCol();
				String colId = column.getId();
				// Only edits to the seq column act here: setting the grid's own model again makes
				// it redraw its rows. Edits to other columns do nothing.
				if (SEQ.equalsIgnoreCase(colId)) {
					colorGrid.setModel(colorGrid.getModel());
				}
			}
		});
		
		sizeGrid.addEventListener("onCbxGridChange", new EventListener<CbxGridChangeEvent>() {

			@Override
			public void onEvent(CbxGridChangeEvent event) throws Exception {
				Column column = event.getCol();
				String colId = column.getId();
				if (SEQ.equalsIgnoreCase(colId)) {
					sizeGrid.setModel(sizeGrid.getModel());
				}
			}
		});
	}
	
	@SuppressWarnings("unchecked")
	private void handleMeasurementLogic(Component comp) throws Exception {

		CbxTabPanel measurementTab = (CbxTabPanel) comp.getFellowIfAny(SPEC_MEASUREMENT_TAB);
		// With no visible measurement tab nothing below runs: no column rebuild, no template or
		// sample size listeners, and no composer attribute on the grading and measurement grids.
		if(measurementTab==null || measurementTab.isHidden()){
			return;
		}
		
		handleTemplateName(comp);

		DynamicEntity doc = (DynamicEntity) datasource;

		List<Object> sampleSizeStore = (List<Object>) dropdownStores.get("sampleSizeStore");
		// Columns come from the current sampleSizeStore entries before any listener fires, so the
		// grids open with one column per enabled size.
		Map<String, String> columnMap = buildColumnsMap(sampleSizeStore);
		rebuildTableColumns(comp, doc, columnMap);

		handleTemplateType(comp, doc);

		handleSampleSizeDropdown(comp, doc);

		BaseGrid specGradingRulesGrid = (BaseGrid) comp.getFellow("specGradingRules");
		specGradingRulesGrid.setAttribute("$composer", this);

		BaseGrid specMeasurementsGrid = (BaseGrid) comp.getFellow("specMeasurements");
		specMeasurementsGrid.setAttribute("$composer", this);
	}

	protected void handleTemplateName(final Component component) throws Exception {

		// A subclass that overrides the inheritance id to return null turns off template
		// inheritance and this listener.
		if (getInheritanceIdForSelectedTemplateName() == null) {
			return;
		}

		Component customerBox = component.getFellowIfAny("templateName");

		// The listener is added only when the field is a Selectionbox; any other component, or
		// none, is ignored.
		if (customerBox instanceof Selectionbox) {

			customerBox.addEventListener("onChange", new EventListener<Event>() {

				@SuppressWarnings("unchecked")
				public void onEvent(Event event) throws Exception {

					// saveAll first copies the current screen values into the datasource, so the
					// clean-up and inheritance work on the latest edits.
					binder.saveAll();
					DynamicEntity srcEntity = (DynamicEntity) event.getData();
					DynamicEntity destEntity = (DynamicEntity) datasource;
					// A null selection means the template was cleared. The header fields are
					// blanked and all measurement rows are marked deleted, without inheriting
					// anything.
					if (srcEntity == null) {
						logger.debug("inheritanceForSelectedTemplateName, custEntity is empty, no need to inheritance");
						cleanUpHeardField(destEntity, component);
						cleanUpTargetTables(destEntity);
						binder.loadAll();
						return;
					}
					// Existing rows are marked deleted before inheriting, so the rows held before
					// the switch are dropped while the template's data is copied in.
					cleanUpTargetTables(destEntity);

					// The returned entity has also become the datasource, which is why the later
					// steps use doc rather than destEntity.
					final DynamicEntity doc = inheriteDataFromTemplate(destEntity, srcEntity);

					// After the inherited data is bound, the sample size store is reloaded, the
					// columns are rebuilt from it and the grading is recalculated. The final
					// loadAll then displays those changes.
					binder.loadAll();
					reloadDropdownStore("sampleSizeStore");
					List<Object> sampleSizeStoreList = (List<Object>) dropdownStores.get("sampleSizeStore");
					Map<String, String> columnsMap = buildColumnsMap(sampleSizeStoreList);

					rebuildTableColumns(component, doc, columnsMap);
					populateGrading(doc);

					binder.loadAll();
				}
			});

		}
	}

	/**
	 * Each row of the grading rule, measurement, accessories measurement and measurement size
	 * tables is flagged with setDeletedEntity rather than removed from its collection. A null or
	 * empty collection is skipped.
	 */
	private void cleanUpTargetTables(DynamicEntity doc) {
		Collection<DynamicEntity> specGradingRules = doc.getEntityCollection("specGradingRules");
		if (CollectionUtils.isNotEmpty(specGradingRules)) {
			for (DynamicEntity specGradingRule : specGradingRules) {
				specGradingRule.setDeletedEntity();
			}
		}

		Collection<DynamicEntity> specMeasurements = doc.getEntityCollection("specMeasurements");
		if (CollectionUtils.isNotEmpty(specMeasurements)) {
			for (DynamicEntity specMeasurement : specMeasurements) {
				specMeasurement.setDeletedEntity();
			}
		}

		Collection<DynamicEntity> specAccessoriesMeasurements = doc.getEntityCollection("specAccessoriesMeasurements");
		if (CollectionUtils.isNotEmpty(specAccessoriesMeasurements)) {
			for (DynamicEntity specAccessoriesMeasurement : specAccessoriesMeasurements) {
				specAccessoriesMeasurement.setDeletedEntity();
			}
		}

		Collection<DynamicEntity> measurements = doc.getEntityCollection("specMeasurementSizes");
		if (measurements != null) {
			for (DynamicEntity measurement : measurements) {
				measurement.setDeletedEntity();
			}
		}
	}

	/**
	 * Builds one inheritance task from the chosen template into the current spec and runs it
	 * through ActionDispatcher. An ActionException goes to the UI exception handler instead of
	 * being thrown. In either case the datasource is then replaced by the task's result entity.
	 */
	private DynamicEntity inheriteDataFromTemplate(DynamicEntity destEntity, DynamicEntity srcEntity) {
		DataInheritance inheritanceCtx = new DataInheritance();
		InheritanceTask task = new InheritanceTask(getInheritanceIdForSelectedTemplateName(), srcEntity, destEntity, true);

		task.setSrcEntityName(srcEntity.getEntityName());
		task.setSrcEntityVersion(srcEntity.getEntityVersion());
		task.addSrcEntityId(srcEntity.getId());

		inheritanceCtx.addInheritanceTask(task);
		try {
			ActionDispatcher.execute(inheritanceCtx);
		} catch (ActionException e) {
			UIExceptionHandler.getInstance().handle(e);
		}
		datasource = task.getResultEntity();
		return (DynamicEntity) datasource;
	}

	// load grid and build column
	public static Map<String, String> buildColumnsMap(List<Object> referredColumns) {
		// Maps grid field keys to column headers. The HashMap itself carries no column order.
		Map<String, String> columnsMap = new HashMap<String, String>();
		ListIterator<Object> it = referredColumns.listIterator();

		while (it.hasNext()) {
			DynamicEntity sampleSizeStore = (DynamicEntity) it.next();
			String stringSeqNo = sampleSizeStore.getString("sSeqNo");
			String altLabel = sampleSizeStore.getString("altLabel");
			String label = sampleSizeStore.getString("label");
			Boolean isDisabed = sampleSizeStore.getBoolean("isDisabled");
			// Example: sSeqNo "3", label "M" and altLabel "Medium" give key "size3Measurement"
			// with header "M(Medium)". Without an altLabel the header is just "M".
			String key = "size" + stringSeqNo + "Measurement";

			// Only entries whose isDisabled is false get a column, so a disabled size is left out
			// of every grid.
			if (isDisabed.equals(false)) {
				if (StringUtils.isNotEmpty(altLabel)) {
					String value = label + "(" + altLabel + ")";
					columnsMap.put(key, value);
				} else {
					columnsMap.put(key, label);
				}
			}
		}
		return columnsMap;
	}

	/**
	 * The grading rule and measurement grids always get the columns. The accessories grid is
	 * hidden when the measurement type name matches "Actual Size"; otherwise it is shown and given
	 * the same columns. With no measurement type its columns are reset and its visibility is left
	 * as it was.
	 */
	public static void rebuildTableColumns(Component component, DynamicEntity doc, Map<String, String> columnsMap) {

		BaseGrid rulesGrid = (BaseGrid) component.getFellowIfAny("specGradingRules");
		CbxComponentUtils.resetGridColumns(rulesGrid, columnsMap, "size");

		BaseGrid measurementsGrid = (BaseGrid) component.getFellowIfAny("specMeasurements");
		CbxComponentUtils.resetGridColumns(measurementsGrid, columnsMap, "size");

		DynamicEntity measurementType = doc.getEntity("measurementType");

		if (measurementType != null) {

			String measurementTypeName = measurementType.getString(NAME);
			Div accessoriesGrid = (Div) component.getFellowIfAny(SPEC_ACCESSORIES_MEASUREMENTS_GRID);
			if (StringUtils.equalsIgnoreCase(measurementTypeName, MEASUREMENT_TYPE_NAME)) {
				accessoriesGrid.setVisible(false);
			} else {
				accessoriesGrid.setVisible(true);
				BaseGrid accessories = (BaseGrid) component.getFellowIfAny("specAccessoriesMeasurements");
				CbxComponentUtils.resetGridColumns(accessories, columnsMap, "size");
			}
		} else {
			BaseGrid accessories = (BaseGrid) component.getFellowIfAny("specAccessoriesMeasurements");
			CbxComponentUtils.resetGridColumns(accessories, columnsMap, "size");
		}
	}

	private void handleTemplateType(final Component component, final DynamicEntity doc) {

		Component templateTypeCombobox = component.getFellowIfAny("templateType");

		if (templateTypeCombobox instanceof CbxCombobox) {

			templateTypeCombobox.addEventListener("onSelect", new EventListener<SelectEvent>() {

				@Override
				public void onEvent(SelectEvent evt) throws Exception {

					// The type is read before saveAll, so it holds the value from before this
					// selection and can be put back if the user declines.
					final DynamicEntity templateType = (DynamicEntity) doc.get("templateType");
					binder.saveAll();
					boolean falg = false;
					if (templateType != null) {
						// The warning appears only when the previous type is a full entity.
						// Otherwise the new choice stays without a prompt.
						falg = templateType.isFullEntity();
					}
					if (falg) {

						Messagebox.show(CbxUiUtils.getLabel("lbl.message.common.spec.tempalteType"), CbxUiUtils.getLabel("lbl.popup.message.warnTitle"), Messagebox.YES | Messagebox.NO, "z-msgbox z-msgbox-exclamation",
								new EventListener() {

									public void onEvent(Event evt) throws InterruptedException {
										// Yes marks the measurement rows deleted, clears the
										// header fields and reloads the screen. Any other answer
										// restores the previous type and rebinds through the
										// composer stored in the templateType component's
										// "composer" attribute.
										if (evt.getName().equals("onYes")) {
											cleanUpTargetTables(doc);
											cleanUpHeardField(doc, component);
											Clients.confirmClose(null);
											binder.loadAll();
										} else {
											doc.putValue("templateType", templateType);
											BaseFormComposer composer = (BaseFormComposer) component.getFellowIfAny("templateType").getAttribute("composer");
											composer.dataBinding();
										}
									}

								});
					}
				}
			});
		}
	}

	/**
	 * Blanks the four header fields and empties the entity's own sampleSizeStore collection when
	 * it has entries.
	 */
	private void cleanUpHeardField(DynamicEntity doc, Component component) {
		doc.putValue("measurementType", null);
		doc.putValue("templateName", null);
		doc.putValue("measurementUnit", null);
		doc.putValue("description", null);

		Collection<DynamicEntity> sampleSizeStoreList = doc.getEntityCollection("sampleSizeStore");
		if (CollectionUtils.isNotEmpty(sampleSizeStoreList)) {
			sampleSizeStoreList.clear();
		}
	}

	private void handleSampleSizeDropdown(Component component, final DynamicEntity doc) {

		Component sampleSizeCombobox = component.getFellowIfAny("sampleSize");

		if (sampleSizeCombobox instanceof CbxCombobox) {

			sampleSizeCombobox.addEventListener("onSelect", new EventListener<SelectEvent>() {

				@Override
				public void onEvent(SelectEvent evt) throws Exception {
					// Read before populateGrading calls saveAll, so this is the size that was
					// selected before this change.
					String preSampleSize = doc.getString("sampleSize");
					populateGrading(doc);
					String currentSampleSize = doc.getString("sampleSize");
					// Selecting None leaves the size null, so populateGrading returns without
					// shifting. The old size is written back before the message is shown.
					if (currentSampleSize == null) {
						// restore the previous sample size and warn the user
						doc.putValue("sampleSize", preSampleSize);
						binder.loadAll();
						Messagebox.show("Please do not select None! otherwise it will appear as before the change.");
						return;
					}
					binder.loadAll();
				}
			});
		}
	}

	// populate grading & change sample size field
	@SuppressWarnings("unchecked")
	private void populateGrading(DynamicEntity doc) {

		// This is the dropdown's shared list, so the sorting below reorders the store itself.
		List<Object> sampleSizeStoreList = (List<Object>) dropdownStores.get("sampleSizeStore");
		// Read before saveAll, while currentSampleSize is read after it. When set, both must be
		// numeric strings, because Integer.valueOf throws NumberFormatException on non-numeric
		// text.
		String preSampleSize = doc.getString("sampleSize");
		binder.saveAll();
		String currentSampleSize = doc.getString("sampleSize");
		// Nothing moves when either size is unset, for example on the first choice of a sample
		// size.
		if (currentSampleSize == null || preSampleSize == null) {
			logger.debug("current or previous sampleSize is empty, no need to change anything");
			return;
		}

		int iCurrentSampleSize = Integer.valueOf(currentSampleSize);
		int iPreSampleSize = Integer.valueOf(preSampleSize);

		logger.debug("iPreSampleSize=" + iPreSampleSize);
		logger.debug("iCurrentSampleSize" + iCurrentSampleSize);

		// When the size grows, the store is sorted by seqNo from high to low so values can be
		// shifted downward. It is put back in ascending order at the end.
		sampleSizeStoreReverseOrder(iPreSampleSize, iCurrentSampleSize, sampleSizeStoreList);

		Collection<DynamicEntity> specGradingRules = doc.getEntityCollection("specGradingRules");
		DynamicEntity measurementType = doc.getEntity("measurementType");

		// Shifting happens only with a measurement type other than "Actual Size" and with
		// non-empty grading rules and sizes.
		if (measurementType != null) {
			String measurementTypeName = measurementType.getString(NAME);

			if (CollectionUtils.isNotEmpty(specGradingRules) && CollectionUtils.isNotEmpty(sampleSizeStoreList) && !StringUtils.equalsIgnoreCase(measurementTypeName, MEASUREMENT_TYPE_NAME)) {

				for (DynamicEntity specGradingRule : specGradingRules) {
					BigDecimal shiftToNext = BigDecimal.ZERO;
					BigDecimal temp = BigDecimal.ZERO;

					for (Object sampleSize : sampleSizeStoreList) {
						DynamicEntity sampleSizeEntity = (DynamicEntity) sampleSize;
						Long seqNo = sampleSizeEntity.getLong("seqNo");
						String fieldId = (String) sampleSizeEntity.get(FIELD_ID);

						int iSeqNo = seqNo.intValue();

						// Each store entry names, through fieldId, the grading rule field that
						// holds that size's value. A missing value counts as zero.
						temp = specGradingRule.getBigDecimal(fieldId, BigDecimal.ZERO);

						// (1) iCurrentSampleSize=iPreSampleSize;
						// (2) iCurrentSampleSize=iSeqNo;
						// (3) iCurrentSampleSize<iSeqNo;
						// (4) iCurrentSampleSize>iSeqNo>iPreSampleSize
						// (5) iCurrentSampleSize<iSeqNo<iPreSampleSize
						// (6) shiftToNext
						if (iCurrentSampleSize == iPreSampleSize) {
							// Same size, as after choosing a template. Example: sizes listed 1 to
							// 4 hold a, b, c, d and size 2 is selected. Size 2 becomes 0, size 3
							// becomes b and size 4 becomes c, while size 1 is kept.
							if (iCurrentSampleSize == iSeqNo) {
								specGradingRule.putValue(fieldId, BigDecimal.ZERO);
								shiftToNext = temp;
							}
							if (iCurrentSampleSize < iSeqNo) {
								specGradingRule.putValue(fieldId, shiftToNext);
								shiftToNext = temp;
							}

						} else {

							// The newly selected size always becomes the zero point, and its old
							// value is carried to the next size visited.
							if (iCurrentSampleSize == iSeqNo) {
								specGradingRule.putValue(fieldId, BigDecimal.ZERO);
								shiftToNext = temp;

							} else {
								// Size increased, store descending. Example: from 1 to 3 with a,
								// b, c, d, size 4 is passed over, size 3 becomes 0, size 2 becomes
								// c and size 1 becomes b.
								if (iCurrentSampleSize > iSeqNo && iSeqNo > iPreSampleSize) {
									logger.debug("positive sequence : seqNo =[" + seqNo + "]");
									specGradingRule.putValue(fieldId, shiftToNext);
									shiftToNext = temp;
								} else {
									// Size decreased, store in its own order. Example: from 3 to 1
									// listed ascending, size 1 becomes 0, size 2 becomes a and
									// size 3 becomes b, while size 4 keeps d.
									if (iCurrentSampleSize < iSeqNo && iSeqNo < iPreSampleSize) {
										logger.debug("inverted sequence : seqNo =[" + seqNo + "]");
										specGradingRule.putValue(fieldId, shiftToNext);
										shiftToNext = temp;
									} else {
										if (iSeqNo == iPreSampleSize) {
											specGradingRule.putValue(fieldId, shiftToNext);
											// Reaching the previous sample size ends the shift for
											// this rule, so sizes visited after it keep their
											// values.
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Runs even when the shift was skipped, because the descending sort above has already
		// happened.
		sampleSizeStorePositiveSequence(iPreSampleSize, iCurrentSampleSize, sampleSizeStoreList);
	}

	/**
	 * Sorts only when the size increased, by seqNo from high to low.
	 */
	private void sampleSizeStoreReverseOrder(int iPreSampleSize, int iCurrentSampleSize, List<Object> sampleSizeStoreList) {
		if (iPreSampleSize < iCurrentSampleSize) {
			Collections.sort(sampleSizeStoreList, new Comparator<Object>() {
				public int compare(Object opreviousSize, Object olatterSize) {
					DynamicEntity previousSize = (DynamicEntity) opreviousSize;
					DynamicEntity latterSize = (DynamicEntity) olatterSize;
					return latterSize.getLong("seqNo").compareTo(previousSize.getLong("seqNo"));
				}
			});
		}
	}

	/**
	 * Undoes the descending sort under the same condition, restoring ascending seqNo order.
	 */
	private void sampleSizeStorePositiveSequence(int iPreSampleSize, int iCurrentSampleSize, List<Object> sampleSizeStoreList) {
		if (iPreSampleSize < iCurrentSampleSize) {
			Collections.sort(sampleSizeStoreList, new Comparator<Object>() {
				public int compare(Object opreviousSize, Object olatterSize) {
					DynamicEntity previousSize = (DynamicEntity) opreviousSize;
					DynamicEntity latterSize = (DynamicEntity) olatterSize;
					return previousSize.getLong("seqNo").compareTo(latterSize.getLong("seqNo"));
				}
			});
		}
	}

	/**
	 * This id both enables the template-name listener and builds the inheritance task, so
	 * overriding it changes or turns off template inheritance.
	 */
	public String getInheritanceIdForSelectedTemplateName() {
		return "specSelectTemplateName";
	}

}

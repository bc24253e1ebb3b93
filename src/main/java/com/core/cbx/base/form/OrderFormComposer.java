package com.core.cbx.base.form;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * Composer of an order-like form whose selection fields (vendor, customer, ...) bring data into
 * the document: when the value of such a field changes, the rule of its
 * SelectionFieldInheritanceInfo copies the chosen record's data into the document, and the form
 * is bound again.
 */
public abstract class OrderFormComposer extends BaseFormComposer {

	private static final long serialVersionUID = 1L;

	protected OrderFormComposer() {
		super();
	}

	/** The selection fields of the form and the inheritance rule each one runs; may be null. */
	public abstract List<SelectionFieldInheritanceInfo> getSelectionFieldInheritanceInfos();

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		List<SelectionFieldInheritanceInfo> infos = getSelectionFieldInheritanceInfos();
		if (infos == null) {
			return;
		}
		Map<String, List<SelectionFieldInheritanceInfo>> byField = new LinkedHashMap<String, List<SelectionFieldInheritanceInfo>>();
		for (SelectionFieldInheritanceInfo info : infos) {
			if (!byField.containsKey(info.getFieldId())) {
				byField.put(info.getFieldId(), new ArrayList<SelectionFieldInheritanceInfo>());
			}
			byField.get(info.getFieldId()).add(info);
		}
		for (final Map.Entry<String, List<SelectionFieldInheritanceInfo>> field : byField.entrySet()) {
			Component box = comp.getFellowIfAny(field.getKey());
			if (box == null) {
				continue;
			}
			box.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {
				public void onEvent(Event event) {
					Object value = event.getData();
					if (value == null && event.getTarget() instanceof Selectionbox) {
						value = ((Selectionbox) event.getTarget()).getValues();
					}
					if (value instanceof DynamicEntity) {
						SelectionFieldInheritanceInfo info = chooseInfo(field.getValue(), (DynamicEntity) value);
						inheritFromSelection(info, (DynamicEntity) value);
					}
				}
			});
		}
	}

	/**
	 * The rule for a chosen record: the only one of the field, else the one whose id names the
	 * record's entity (its first four letters: claimSelectVendor for a Vendor, claimSelectCust for a
	 * Customer), else the first.
	 */
	protected SelectionFieldInheritanceInfo chooseInfo(List<SelectionFieldInheritanceInfo> infos, DynamicEntity selected) {
		String entity = StringUtils.lowerCase(StringUtils.left(selected.getEntityName(), 4));
		if (infos.size() > 1 && StringUtils.isNotEmpty(entity)) {
			for (SelectionFieldInheritanceInfo info : infos) {
				if (StringUtils.contains(StringUtils.lowerCase(info.getInheritanceId()), entity)) {
					return info;
				}
			}
		}
		return infos.get(0);
	}

	/** Copies the chosen record's data into the document by the field's rule, then binds the form. */
	protected void inheritFromSelection(SelectionFieldInheritanceInfo info, DynamicEntity selected) {
		saveAll();
		DynamicEntity doc = (DynamicEntity) datasource;
		InheritanceTask task = new InheritanceTask(info.getInheritanceId(), selected, doc, true);
		DataInheritance inheritance = new DataInheritance();
		inheritance.addInheritanceTask(task);
		try {
			ActionDispatcher.execute(inheritance);
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		if (task.getResultEntity() != null && task.getResultEntity() != doc) {
			doc.putAll(task.getResultEntity());
		}
		dataBinding();
	}

	/** A selection field of the form (by id) and the data-inheritance rule its change runs. */
	public static class SelectionFieldInheritanceInfo {

		private final String inheritanceId;

		private final String fieldId;

		public SelectionFieldInheritanceInfo(String inheritanceId, String fieldId) {
			this.inheritanceId = inheritanceId;
			this.fieldId = fieldId;
		}

		public String getInheritanceId() {
			return inheritanceId;
		}

		public String getFieldId() {
			return fieldId;
		}
	}
}

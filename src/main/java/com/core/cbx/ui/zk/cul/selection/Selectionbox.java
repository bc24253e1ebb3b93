package com.core.cbx.ui.zk.cul.selection;

import java.util.List;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Div;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;

/**
 * A field that refers to another document (a vendor, a customer, an item): the user picks one of
 * the documents of the field's entity; the choice is the field's value and sends "onChange".
 */
public class Selectionbox extends Div {

	private static final long serialVersionUID = 1L;

	private final Combobox box = new Combobox();

	private String entityName;

	private DynamicEntity values;

	public Selectionbox() {
		setSclass("cbx-selectionbox");
		box.setReadonly(true);
		box.setParent(this);
		box.addEventListener(Events.ON_OPEN, new EventListener<Event>() {
			public void onEvent(Event event) {
				loadChoices();
			}
		});
		box.addEventListener(Events.ON_SELECT, new EventListener<Event>() {
			public void onEvent(Event event) {
				Comboitem item = box.getSelectedItem();
				values = item == null ? null : (DynamicEntity) item.getValue();
				Events.sendEvent(new Event(Events.ON_CHANGE, Selectionbox.this, values));
			}
		});
	}

	/** Lists the documents of the entity to choose from, keeping the current choice selected. */
	protected void loadChoices() {
		if (StringUtils.isEmpty(entityName)) {
			return;
		}
		box.getItems().clear();
		List<DynamicEntity> docs = DynamicEntityModel.findEntities(new Criterion(entityName), Boolean.FALSE);
		if (docs == null) {
			return;
		}
		for (DynamicEntity doc : docs) {
			Comboitem item = box.appendItem(doc.getReference());
			item.setValue(doc);
			if (values != null && StringUtils.equals(values.getId(), doc.getId())) {
				box.setSelectedItem(item);
			}
		}
	}

	public Object getValues() {
		return values;
	}

	public void setValues(DynamicEntity values) {
		this.values = values;
		box.getItems().clear();
		box.setValue(values == null ? "" : values.getReference());
	}

	public void setDisabled(Boolean disabled) {
		box.setDisabled(BooleanUtils.isTrue(disabled));
	}

	public boolean isDisabled() {
		return box.isDisabled();
	}

	public String getEntityName() {
		return entityName;
	}

	/** The entity of the documents to choose from. */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
}

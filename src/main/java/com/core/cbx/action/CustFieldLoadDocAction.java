package com.core.cbx.action;

import java.util.Map;

import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Loads a document that lists the custom fields of another entity (getApplyToEntityName) as
 * rows of one collection: after the load, a row is added for each custom field defined since
 * (see CustomFieldActionHelper), its fields taken from the definition through
 * getFieldsNameMapper and set to setDefaultFieldsValue.
 */
public abstract class CustFieldLoadDocAction extends LoadDocAction {

	protected CustFieldLoadDocAction() {
	}

	/** The entity whose custom fields the document lists; null: none. */
	protected abstract String getApplyToEntityName(DynamicEntity doc);

	/** The entity of the rows. */
	protected abstract String getChildEntityName();

	/** The collection of the rows. */
	protected abstract String getCollectionFieldName();

	/** Field of the custom field definition to field of the row. */
	protected abstract Map<String, String> getFieldsNameMapper();

	/** Values every new row starts with. */
	protected abstract Map<String, Object> setDefaultFieldsValue();

	@Override
	protected void process(LoadDoc actionContext) throws ActionException {
		super.process(actionContext);
		DynamicEntity doc = actionContext.getDoc();
		String applyTo = getApplyToEntityName(doc);
		if (applyTo != null) {
			CustomFieldActionHelper.addCustFieldItems(doc, applyTo, getCollectionFieldName(), getChildEntityName(),
					getFieldsNameMapper(), setDefaultFieldsValue(), null, false);
		}
	}
}

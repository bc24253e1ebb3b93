/*
 * Action context that carries a document, an order item entity and a string parameter map, all
 * fixed at construction. The document goes to the base context; the item and the map are exposed
 * through getters and stored as given.
 */
package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

public class SetTotalCostToOrderItemPrice extends BaseActionContext{
	private final DynamicEntity mpoItem;
	private final Map<String, String> parameters;
	public SetTotalCostToOrderItemPrice(DynamicEntity doc, DynamicEntity mpoItem, Map<String, String> parameters) {
		super(doc);
		this.mpoItem = mpoItem;
		this.parameters = parameters;
	}
	public DynamicEntity getMpoItem() {
		return mpoItem;
	}
	public Map<String, String> getParameters() {
		return parameters;
	}
}

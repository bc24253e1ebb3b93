package com.core.cbx.ui.zk.action;

import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;

/**
 * Update button of a colour/size popup of a shipment item: adds up the colour/size quantities per
 * colour (matched by specColorId) into the colour rows, and all of them into the item.
 */
abstract class AbstractItemCSUpdateAction implements UIAction {

	public Object execute(Map<String, Object> actContext) {
		GenericComposer popupComposer = (GenericComposer) actContext.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer) popupComposer).getParentComposer();
		parentComp.saveAll();
		updateButtionAction((DynamicEntity) popupComposer.getDatasource());
		popupComposer.dataBinding();
		parentComp.dataBinding();
		return null;
	}

	/**
	 * Recomputes the colour quantities and the item's quantity from the colour/size rows; an item
	 * without colour/size rows keeps its quantity.
	 */
	public void updateButtionAction(DynamicEntity item) {
		if (BusinessUtil.getList(item, getCsCollectionId()).isEmpty()) {
			return;
		}
		long total = 0L;
		for (DynamicEntity color : BusinessUtil.getList(item, getColorCollectionId())) {
			if (color.isDeletedEntity()) {
				continue;
			}
			long colorQty = 0L;
			for (DynamicEntity cs : BusinessUtil.getList(item, getCsCollectionId())) {
				Object qty = cs.get(getCsQtyKey());
				if (!cs.isDeletedEntity() && qty instanceof Number
						&& StringUtils.equals(idOf(cs.get("specColorId")), idOf(color.get("specColorId")))) {
					colorQty += ((Number) qty).longValue();
				}
			}
			color.putValue(getColorQtyKey(), Long.valueOf(colorQty));
			total += colorQty;
		}
		item.putValue(getItemQtyKey(), Long.valueOf(total));
	}

	private static String idOf(Object value) {
		return value instanceof DynamicEntity ? ((DynamicEntity) value).getId() : ObjectUtils.toString(value, null);
	}

	protected abstract String getCsCollectionId();

	protected abstract String getColorCollectionId();

	protected String getCsQtyKey() {
		return "colorSizeQty";
	}

	protected String getColorQtyKey() {
		return "colorQty";
	}

	protected String getItemQtyKey() {
		return "qty";
	}
}

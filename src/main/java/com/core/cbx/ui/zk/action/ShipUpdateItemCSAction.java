/*
 * Recomputes sent quantities for a ship item from its color/size rows. Each color's sentQty
 * becomes the sum of qty over rows whose shipItemColorId equals that color's id, and the item's
 * sentQty becomes the sum over all colors. execute runs this on the popup's item after saving the
 * parent binder, then rebinds both the popup and the parent. PopupVpoShipDtlShipItemOkAction calls
 * updateButtionAction directly.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

@Deprecated
public class ShipUpdateItemCSAction implements UIAction {

	@Override
	public Object execute(Map<String, Object> actContext) {
		
		GenericComposer popupComposer = (GenericComposer) actContext
				.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer) popupComposer).getParentComposer();
		parentComp.getBinder().saveAll();

		DynamicEntity itemEntity = (DynamicEntity) popupComposer.getDatasource();
		updateButtionAction(itemEntity);
		popupComposer.dataBinding();
		parentComp.dataBinding();
		return null;
	}

	void updateButtionAction(DynamicEntity itemEntity){
		Collection<DynamicEntity> itemCSs= BusinessUtil.getList(itemEntity, "shipItemCs");

		Collection<DynamicEntity> itemColors= BusinessUtil.getList(itemEntity, "shipItemColor");

		DynamicEntity colorEntity;
		DynamicEntity itemCS;
		Long sentQty = 0L;
		Long totalQty = 0L;
		String colorId;
		for (Iterator<DynamicEntity> iterator = itemColors.iterator(); iterator.hasNext();) {
			colorEntity = iterator.next();
			// Reset first so each run sums from zero instead of adding onto the stored value.
			colorEntity.put("sentQty", 0L);
			for (Iterator<DynamicEntity> iterator1 = itemCSs.iterator(); iterator1.hasNext();) {
				itemCS = iterator1.next();
				colorId = itemCS.get("shipItemColorId").toString();
				if(!colorEntity.getId().equals(colorId)){
					continue;
				}
				// Rows with no qty add nothing, and qty must be a Long for the casts below.
				// Example: color A with rows 3 and 5 and color B with row 2 gives A=8, B=2 and the
				// item 10.
				if (itemCS.get("qty") == null){
                    continue;
                }
				// Only rows matched to a listed color reach this line, so a row whose color id
				// matches no color is left out of the item total.
				totalQty = totalQty + (Long)itemCS.get("qty");
				sentQty = ((Long) colorEntity.get("sentQty")) + ((Long) itemCS.get("qty"));
				colorEntity.putValue("sentQty", sentQty);
			}
		}
		itemEntity.putValue("sentQty", totalQty);
	}

}

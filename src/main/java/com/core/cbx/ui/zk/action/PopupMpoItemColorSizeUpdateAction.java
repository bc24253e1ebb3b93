package com.core.cbx.ui.zk.action;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PopupMpoItemColorSizeUpdateAction implements UIAction{
  
  /**
   * The parent binder is saved first so values typed in the form are in the entities before totals
   * are recomputed.
   */
  @SuppressWarnings("unchecked")
  public Object execute(Map<String, Object> actContext) {
    GenericComposer popupComposer = (GenericComposer)actContext.get("$composer");
    GenericComposer parentComp =  ((BasePopupComposer)popupComposer).getParentComposer();
    parentComp.getBinder().saveAll();
    DynamicEntity mpoItemEntity =  (DynamicEntity)popupComposer.getDatasource();
    updateButtionAction(mpoItemEntity);
    popupComposer.dataBinding();
    parentComp.dataBinding();
    return null;
  }
  
  /**
   * Recomputes each colour's "colorQty" from the colour/size rows with the same "specColorId", and
   * sums those rows into "qty" and "assortQty"; "variance" is the quantity before, less that sum.
   * Rows with a null "colorSizeQty" are skipped.
   * Example: rows of 3 and 4 for colour A and 5 for colour B give A=7, B=5 and a total of 12.
   */
  public void updateButtionAction(DynamicEntity mpoItemEntity){
    Collection<DynamicEntity> mpoItemCSs = BusinessUtil.getList(mpoItemEntity, "mpoItemCs");
    Collection<DynamicEntity> mpoItemColors = BusinessUtil.getList(mpoItemEntity, "mpoItemColors");
    
    Long assortmentQty = 0L;
    Long colorQty;
    for (DynamicEntity colorEntity : mpoItemColors) {
      // Each colour is reset to zero so repeated runs do not add onto old totals.
      colorEntity.put("colorQty", 0L);
      for (DynamicEntity mpoItemCS : mpoItemCSs) {
        if ((mpoItemCS.get("colorSizeQty") != null) && 
            StringUtils.equals(mpoItemCS.getString("specColorId"), colorEntity.getString("specColorId"))) {
          assortmentQty = assortmentQty + (Long)mpoItemCS.get("colorSizeQty");
          colorQty = (Long)colorEntity.get("colorQty") + (Long)mpoItemCS.get("colorSizeQty");
          colorEntity.putValue("colorQty",  colorQty);
        }
      }
    }

    if (mpoItemEntity.get("qty") != null) {
      mpoItemEntity.putValue("variance", mpoItemEntity.getLong("qty") - assortmentQty);
    } else {
      mpoItemEntity.putValue("variance", -assortmentQty);
    }

    mpoItemEntity.putValue("qty", assortmentQty);

    mpoItemEntity.putValue("assortQty", assortmentQty);
  }
}

/*
 * Reuses the color/size reset of its parent class and adds one step after it: each VPO item's
 * "quoteId" entity is passed, together with the whole VPO, to
 * SetCustomerAndOuterCartonToVpoProcessor.setOutterCartonToVpoItem.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.user.CntUser;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

/**
 * Sets the outer carton of each item's quotation to the VPO after the color/size reset.
 */
public class SetOuterCartonToVpoItemProcessor extends ResetColorSizeProcessor {

    /**
     * Called by the inherited processUpdate after the reset and lot numbers.
     */
    @Override
    protected void handleAdditionalLogic(DynamicEntity vpoEntity) {
        Collection<DynamicEntity> vpoItems = BusinessUtil.getList(vpoEntity, "vpoItem");

        // Nothing happens when the VPO has no "vpoItem" rows.
        if (CollectionUtils.isNotEmpty(vpoItems)) {
            for (DynamicEntity vpoItem : vpoItems) {
                DynamicEntity vqEntity = (DynamicEntity) vpoItem.get("quoteId");
                // Each item's quotation is applied in turn to the same VPO entity, not to the
                // item.
                SetCustomerAndOuterCartonToVpoProcessor.setOutterCartonToVpoItem(vqEntity, vpoEntity);
            }
        }
    }

    @Override
    public void setRuleContent(Object source) {
        // do-nothing
    }

    @Override
    public void setUser(CntUser user) {
        // do-nothing
    }

    @Override
    public DynamicEntity processTransform(DynamicEntity seo, DynamicEntity deo) throws Exception {
        return null;
    }

}

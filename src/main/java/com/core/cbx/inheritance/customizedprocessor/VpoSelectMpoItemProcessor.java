/*
 * Extra steps for a VPO built from selected MPO items. For each VPO item it applies the
 * outer-carton copy from that item's quote. It then replaces each item's mpoId string with the
 * loaded Mpo entity.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.common.logging.LogFactory;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class VpoSelectMpoItemProcessor extends ResetColorSizeProcessor {
	private static final CNTLogger logger = LogFactory.getLogger(VpoSelectMpoItemProcessor.class);
	
	@Override
	public void  handleAdditionalLogic(DynamicEntity vpoEntity){
		setOuterCartonToVpoItem(vpoEntity); 
		setMpoIdToVpoItems(vpoEntity.getEntityCollection("vpoItem"));
	}

	private void setOuterCartonToVpoItem(DynamicEntity vpoEntity) {
		Collection<DynamicEntity> vpoItems = BusinessUtil.getList(vpoEntity, "vpoItem");
		if(CollectionUtils.isNotEmpty(vpoItems)){
			for(DynamicEntity vpoItem : vpoItems){
				DynamicEntity vqEntity = (DynamicEntity) vpoItem.get("quoteId");
				// Each item passes its own quote, but the whole VPO entity, to the shared helper.
				SetCustomerAndOuterCartonToVpoProcessor.setOutterCartonToVpoItem(vqEntity, vpoEntity);
			}
			
		}
		
	}
	
	@SuppressWarnings("unchecked")
	private void setMpoIdToVpoItems(Collection<DynamicEntity> vpoItems) {
		if(CollectionUtils.isNotEmpty(vpoItems)){
			for(DynamicEntity vpoItem : vpoItems){
				String mpoId = vpoItem.getString("mpoId");
				// Items with an empty mpoId are skipped.
				if(StringUtils.isEmpty(mpoId)){
					continue;
				}
				DynamicEntity mpo = null;
				// A failed load is logged and leaves the item's mpoId as it was, so one bad id
				// does not stop the remaining items.
				try {
					mpo = DynamicEntityModel.getFullEntity("Mpo", mpoId);
				} catch (DataException e) {
					logger.error("Set mpoId To vpoItem error", "Get mpo entity fail", e);
				}
				if(mpo != null){
					vpoItem.putValue("mpoId", mpo);
				}
			}
		}
	}

}

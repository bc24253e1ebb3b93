/*
 * Post-processes an MPO generated from a vendor quotation. BusinessUtil.setLotNo first runs over
 * the mpoItems collection. Then each item's customer item number is taken from the default
 * customer entry of its item master, which is reloaded in full with getFullEntity before its
 * itemCust collection is read.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.LogFactory;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class VqGenMpoPostProcessor extends AbstractDMRProcessor {

	public static final CNTLogger LOG = LogFactory.getLogger(VqGenMpoPostProcessor.class);
	
	@Override
	public void processUpdate(DynamicEntity entity) throws Exception {	
		BusinessUtil.setLotNo(entity.getEntityCollection("mpoItems"),"item","lotNo");
		setCustomerItemNoToMpoItem(entity);
	}

	@SuppressWarnings("unchecked")
	private void setCustomerItemNoToMpoItem(DynamicEntity entity) throws ActionException {
		Collection<DynamicEntity> mpoItems = entity.getEntityCollection("mpoItems");
		// This is Spring's CollectionUtils, whose isEmpty also returns true for null.
		if(CollectionUtils.isEmpty(mpoItems)){
			return;
		}
		for(DynamicEntity mpoItem : mpoItems){
			DynamicEntity item = mpoItem.getEntity("item");
			if(item != null){
				try {
					item = DynamicEntityModel.getFullEntity("Item", item.getId());
				} catch (DataException e) {
					// A load failure aborts the whole process with an ActionException carrying the
					// data exception's id.
					throw new ActionException(e.getId(),"Canot get the full quotation",e);
				}
				if(item != null){
					@SuppressWarnings("unchecked")
					Collection<DynamicEntity> itemCustomers = item.getEntityCollection("itemCust");
					if(!CollectionUtils.isEmpty(itemCustomers)){
						for(DynamicEntity itemCustomer : itemCustomers){
							// A missing isDefault counts as false. The loop does not break, so
							// with two default entries the second one's custItemNo is kept.
							if(itemCustomer.getBoolean("isDefault",false)){
								mpoItem.putValue("custItemNo", itemCustomer.getString("custItemNo"));
							}
						}
					}
				}
			}
		}
		
	}

}

/*
 * Fills a customer invoice's customerType from the customer it references: processUpdate looks up
 * the full Cust record by the referenced id and copies its custTypeId collection onto the invoice.
 * The rule-content and user setters do nothing, and processTransform returns null.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.security.user.CntUser;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

public class CustInvSelectCustomerPostProcessor extends AbstractDMRProcessor{
	public void setRuleContent(Object ruleContent) {
		
	}

	public void setUser(CntUser user) {
		
	}


	public DynamicEntity processTransform(DynamicEntity seo, DynamicEntity deo) throws Exception {
		return null;
	}
	
	@Override
	public void processUpdate(DynamicEntity custInvEntity) throws Exception {
		setCustTypeToCustInv(custInvEntity);
	}
	
	private void setCustTypeToCustInv(DynamicEntity custInvEntity) throws DataException{
		if(custInvEntity == null)
			return;
		
		DynamicEntity customer = custInvEntity.getEntity("custId");
		if(customer != null){
			// Reloaded by id so that custTypeId is read from the full Cust record; an empty or
			// missing type collection leaves customerType as it was.
			customer = DynamicEntityModel.getFullEntity("Cust", customer.getId());
			Collection<DynamicEntity> customerTypes = customer.getEntityCollection("custTypeId");						
			if(CollectionUtils.isNotEmpty(customerTypes)){
				custInvEntity.putValue("customerType", customerTypes);
			}
		}
	}

}

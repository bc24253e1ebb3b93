/*
 * Checks an imported vendor record before handing it to the shared HCL pre-import step. execute
 * first runs uniquenessValidation. That method rejects a missing entity or an empty business name,
 * and logs a clash with an existing vendor of the same name in the user's domain. Otherwise it
 * swaps each linked fact for the stored Fact with the same business name. Only when validation
 * returns true does execute build the key map and run PreImportHclHelperWorkerAction with the same
 * msgLogger.
 */
package com.core.cbx.vendor.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.action.workerAction.AbstractPreImportWorkerAction;
import com.core.cbx.action.workerAction.PreImportHclHelperWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.AuthenticationUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class PreImportWorkerAction extends AbstractPreImportWorkerAction {

	public void execute() throws ActionException {
		//unique validation
		DynamicEntity entity = getEntity();
		if (uniquenessValidation(entity)) {
			Map<String, String> params = initVendorParameters();
			PreImportHclHelperWorkerAction hclPreImportWorkerAction = new PreImportHclHelperWorkerAction(entity, params, msgLogger);
			hclPreImportWorkerAction.execute();
		}
	}
	
	/**
	 * Maps the parameter keys that the HCL helper reads to the field names used on this entity,
	 * such as keyId to vendorId and keyHcl to hcs.
	 */
	private Map<String, String> initVendorParameters(){
		Map<String, String> params = new HashMap<>();
		//hclTree
		params.put("keyHcl", "hcs");
		params.put("keyHclId", "hclId");
		params.put("keyHclNodeId", "hclNodeId");
		params.put("keyId", "vendorId");
		//hcl node info
		params.put("keyHclNodeCode", "hclNodeCode");	
		params.put("keyHclFullLineage", "hclFullLineage");
		//hcl type and level info
		params.put("keyHclTypeName", "hclTypeName");
		params.put("keyHclTypeId", "hclTypeId");
		
		params.put("keyHclLevelName", "hclLevelName");
		params.put("keyHclTypeLevelId", "hclTypeLevelId");
		return params;
	}
	
	/**
	 * Returns false only for a null entity or an empty businessName. In every other case it
	 * returns true, including after a logged duplicate or a caught DataException, and the problems
	 * are left in msgLogger.
	 */
	public boolean uniquenessValidation(DynamicEntity entity){
		Criterion criterion;
		DynamicEntity findFactEntity;
		if(entity != null){
			try {
				criterion = new Criterion("Vendor");
				String vendorName = entity.getString("businessName");
				if(StringUtils.isEmpty(vendorName)){
					msgLogger.error(entity.getEntityName(), "businessName", "Cannot input empty vendorName");
					return false;
				}
				criterion.addRestriction(Restriction.eq("businessName", vendorName));
				// The lookup is limited to the current user's domain, so a vendor with the same
				// name in another domain is not a match.
				criterion.addRestriction(Restriction.eq("domainId",AuthenticationUtil.getUser().getDomainId()));
				DynamicEntity findVendorEntity = DynamicEntityModel.findUniqueBy(criterion, false);
				if(findVendorEntity != null){
					msgLogger.error(entity.getEntityName(), "businessName", "Input data duplicates existing vendor record");
				}else{
					Collection<DynamicEntity> vendorFactList = BusinessUtil.getList(entity, "facts");
					List<DynamicEntity> list = new ArrayList<DynamicEntity>();
		            // The loop walks the original collection while the edits go to this copy,
		            // which is then stored back as facts. A matched fact is removed and re-added,
		            // which moves it to the end: with facts [A, B] and only A matched, the list
		            // becomes [B, A].
		            CollectionUtils.addAll(list, vendorFactList.toArray(new DynamicEntity[vendorFactList.size()]));
					for(DynamicEntity vendorFact : vendorFactList){
						DynamicEntity fact = vendorFact.getEntity("factId");
						String factBusinessName = fact.getString("businessName");
						if(StringUtils.isEmpty(factBusinessName)){
							// An empty fact name is logged and that fact is skipped, while the
							// other facts are still processed.
							msgLogger.error(entity.getEntityName(), "businessName", "Cannot input empty factName");
							continue;
						}
						criterion = new Criterion("Fact");
						criterion.addRestriction(Restriction.eq("businessName", factBusinessName));
						criterion.addRestriction(Restriction.eq("domainId",AuthenticationUtil.getUser().getDomainId()));
						findFactEntity = DynamicEntityModel.findUniqueBy(criterion, false);
						if(findFactEntity != null){
							list.remove(vendorFact);
							vendorFact.putValue("factId", findFactEntity);
							list.add(vendorFact);
							entity.putValue("facts", list);
						}
					}	
				}
			} catch (DataException e) {
				msgLogger.error(e);
			}
			return true;
		}else{
			return false;
		}
	}
}

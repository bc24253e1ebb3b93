/*
 * Runs the pre-import step for one Fact entity. It first checks the business name against existing
 * Facts in the user's domain, then hands the entity to PreImportHclHelperWorkerAction together
 * with a fixed set of field-name mappings and this action's msgLogger. The helper runs whenever
 * the check returns true, including the case where a Fact with the same name was found and the
 * entity was flagged as deleted.
 */
package com.core.cbx.fact.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.AbstractPreImportWorkerAction;
import com.core.cbx.action.workerAction.PreImportHclHelperWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.AuthenticationUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PreImportWorkerAction extends AbstractPreImportWorkerAction{

	public void execute() throws ActionException {
		DynamicEntity entity = getEntity();
		//重复判断
		if(uniquenessValidation(entity)){
			Map<String,String> params = initFactParameters();
			PreImportHclHelperWorkerAction hclPreImportWorkerAction=new PreImportHclHelperWorkerAction(entity, params, msgLogger);
			hclPreImportWorkerAction.execute();
		}
	}
	
	/**
	 * Each key names a role and each value names the Fact field that fills it; for example, keyId
	 * maps to factId and keyHcl maps to factHc.
	 */
	private Map<String,String> initFactParameters(){
		 Map<String,String> params = new HashMap<String,String>();
	     params.put("keyHcl","factHc");
	 	 params.put("keyHclId","hclId");
	 	 params.put("keyHclNodeId","hclNodeId");
	 	 params.put("keyId","factId");
	 	 params.put("keyHclNodeCode","hclNodeCode");
	 	 params.put("keyHclFullLineage","hclFullLineage");
	 	 params.put("keyHclTypeName","hclTypeName");
	 	 params.put("keyHclTypeId","hclTypeId");
	 	 params.put("keyHclLevelName","hclLevelName");
	 	 params.put("keyHclTypeLevelId","hclTypeLevelId");
     	 return params;
	}
	
	
	/**
	 * Returns false for a null entity or an empty businessName, logging the latter. If a Fact with
	 * this name exists in the user's domain, the entity is marked deleted but true is still
	 * returned. A DataException is logged and returns false.
	 */
	public boolean uniquenessValidation(DynamicEntity entity) {
		if(entity != null){
			try {
				String factName = entity.getString("businessName");
				//查询
				Criterion criterion = new Criterion("Fact");
				criterion.addRestriction(Restriction.eq("businessName", factName));
				// The empty check runs before the query, so an empty name never reaches
				// findUniqueBy.
				if(StringUtils.isEmpty(factName)){
					msgLogger.error(entity.getEntityName(),"businessName","Cannot input empty factName");
					return false;
				}
				// Restricting to the current user's domain means a Fact with the same name in
				// another domain does not count as a duplicate.
				criterion.addRestriction(Restriction.eq("domainId", AuthenticationUtil.getUser().getDomainId()));
				DynamicEntity findFactEntity = DynamicEntityModel.findUniqueBy(criterion,false);
				if(null != findFactEntity){        //已存在同名Fact，标记为删除
					// The entity is only flagged here; the method still returns true, so execute
					// goes on to the helper.
					entity.setDeletedEntity();
				}
			} catch (DataException e) {
				msgLogger.error(e);
				return false;
			}
			return true;
		}
		return false;
	}

}

/*
 * Checks lookup rows against the document's data list type before the inherited validation. After
 * the inherited postprocessing, it stores the confirmed lookup in the "lookupCache" cache.
 */
package com.core.cbx.lookup.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.cache.GenericCacheManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.ui.exception.UIException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ObjectUtils;

public class SaveAndConfirmAction extends com.core.cbx.action.SaveAndConfirmAction{
	/**
	 * Loaded on the first validation and reused by later calls on the same action instance, so it
	 * is fetched only while null.
	 */
	private DynamicEntity dataListTypeEntity;
	@Override
	protected void validate(SaveAndConfirm actionContext)
			throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		if(dataListTypeEntity == null){
			String dataListTypeId = doc.getString("dataListTypeId");
			LoadDoc loadDoc =  new LoadDoc(dataListTypeId, -1, "dataListType");
			try {
				ActionDispatcher.execute(loadDoc);
			} catch (ActionException e) {
				throw new UIException("000004", e);
			}
			dataListTypeEntity= (DynamicEntity)loadDoc.getResultValue("docEntity");
		}
		
		// Row checks run only when the data list type defines items and the document has lookup
		// rows.
		if(CollectionUtils.isNotEmpty(dataListTypeEntity.getEntityCollection("dataListTypeItems"))
				&& CollectionUtils.isNotEmpty(doc.getEntityCollection("lookups"))) {
			for(DynamicEntity codelist : doc.getEntityCollection("lookups")) {				
				BusinessUtil.validateByDataType(actionContext, codelist, "lookups", dataListTypeEntity);	
			}
		}
		super.validate(actionContext);
	}
	
	@Override
	protected void postprocess(SaveAndConfirm actionContext)
			throws ActionException {
		super.postprocess(actionContext);
		
		DynamicEntity currLookup=actionContext.getDoc();
		try {
			// ObjectUtils.toString turns null into an empty string, so the cache key is the
			// domainId, an underscore and the name, for example "D1_colors" for domain "D1" and
			// name "colors".
			String bookName=ObjectUtils.toString(currLookup.get("name"));
			String domainId=ObjectUtils.toString(currLookup.get("domainId"));
			GenericCacheManager.getInstance().put("lookupCache", domainId+"_"+bookName, currLookup);
		} catch (DataException e) {
			throw new ActionException("110052", e);
		}
	}
}

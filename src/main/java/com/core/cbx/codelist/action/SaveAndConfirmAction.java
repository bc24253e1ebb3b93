/*
 * Adapts save-and-confirm to codelist books so each version carries dated validity. preprocess
 * stamps the book's effectiveFrom with the current time, and validate checks each codelist row
 * against the book's data list type. postprocess closes the previous version by copying that
 * effectiveFrom into its effectiveTo. It then refreshes the codelist cache for both versions.
 */
package com.core.cbx.codelist.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.codelist.service.CodelistManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.ui.exception.UIException;

import org.apache.commons.collections.CollectionUtils;

public class SaveAndConfirmAction extends com.core.cbx.action.SaveAndConfirmAction {

	/**
	 * Loaded on the first validate and reused by later calls on the same action instance.
	 */
	private DynamicEntity dataListTypeEntity;
	
    @Override
    protected void preprocess(SaveAndConfirm actionContext) throws ActionException {
    	
        super.preprocess(actionContext);
        
        DynamicEntity codelistBook = actionContext.getDoc();
        
        // postprocess later copies this timestamp into the previous version's effectiveTo.
        codelistBook.putValue("effectiveFrom", DateTime.now());

		actionContext.setAsyncArchiveDocVersion(false);

    }

	@Override
	protected void validate(SaveAndConfirm actionContext)
			throws ActionException {
		DynamicEntity codelistBook = actionContext.getDoc();
		if(dataListTypeEntity == null) {
			String dataListTypeId = codelistBook.getString("typeId");
			// Loads the type named by the book's typeId. A failed load is rethrown as UIException
			// "000004".
			LoadDoc loadDoc = new LoadDoc(dataListTypeId, -1, "dataListType");
			try{
	            ActionDispatcher.execute(loadDoc);
	        }
	        catch(ActionException e){
	            throw new UIException("000004", e);
	        }
	        dataListTypeEntity = (DynamicEntity)loadDoc.getResultValue("docEntity");
		}
		// Rows are checked only when the type defines items and the book has codelists.
		// super.validate runs afterwards in every case.
		if (CollectionUtils.isNotEmpty(this.dataListTypeEntity.getEntityCollection("dataListTypeItems")) && CollectionUtils.isNotEmpty(codelistBook.getEntityCollection("codelists"))) {
			for (DynamicEntity codelist : codelistBook.getEntityCollection("codelists")) {
				BusinessUtil.validateByDataType(actionContext, codelist, "codelists", this.dataListTypeEntity);
			}
		}
		super.validate(actionContext);
	}

	@Override
	protected void postprocess(SaveAndConfirm actionContext)
			throws ActionException {
		
		super.postprocess(actionContext);
		
		DynamicEntity currCodeListBook = actionContext.getDoc();
		Long latestVersion = currCodeListBook.getVersion();
		
		DynamicEntity previousDoc = null;
		try { 
			Criterion criterion = new Criterion("CodelistBook");
			// Looks for the version just before this one. For example, saving version 5 looks for
			// version 4 with the same name that is no longer marked latest.
			criterion.addRestriction(Restriction.eq("version", latestVersion - 1L));
			criterion.addRestriction(Restriction.eq("name", currCodeListBook.getString("name")));
			criterion.addRestriction(Restriction.eq("isLatest", 0));
			previousDoc = DynamicEntityModel.findUniqueBy(criterion, true);
			
			if (previousDoc != null) {
				previousDoc.putValue("effectiveTo", currCodeListBook.getDateTime("effectiveFrom"));
				DynamicEntityModel.saveEntity(previousDoc);
				// The cache is refreshed so later lookups see the new effectiveTo.
				CodelistManager.putBookIntoCache(previousDoc);
			}
		} catch (DataException e) {
			throw new ActionException("020001","Failed to updated the field effective_to of codelist which is_latest=0", e);
		}
		try {	
			// This runs even when no previous version was found, such as when the first version is
			// saved.
			CodelistManager.putBookIntoCache(currCodeListBook);
		}catch (DataException e) {
			throw new ActionException("010001","Failed to set the code list cache.", e);
		}
	}
}

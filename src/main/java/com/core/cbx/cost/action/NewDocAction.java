/*
 * Extends the generic new-document action so that a new CostSheet document gets its currency
 * preset to the base currency, after the base class has built the document. The code reads the
 * base-currency code from system configuration for the current user's locale and falls back to the
 * constant when that value is blank. It then dispatches a LoadCodeList action filtered on that
 * code and stores the first matching entry in the document's currency field. Other entity names
 * get only the base behaviour.
 */
package com.core.cbx.cost.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadCodeList;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.AuthenticationUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class NewDocAction extends com.core.cbx.action.NewDocAction<NewDoc> {
    
    /**
     * Fallback currency code, used when the configuration value is null, empty or whitespace only.
     */
    public static final String CONSTANT_BASE_CURRENCY = "USD"; 
    
    /*
     * (non-Javadoc)
     * 
     * @see com.core.cbx.action.Action#process(com.core.cbx.action.actionContext.ActionContext)
     */
    @Override
    public void process(NewDoc actionContext) throws ActionException {
        // The base class must run first, because it creates the document that getDoc returns
        // below.
        super.process(actionContext);
        String entityName = actionContext.getEntityName();
        if (StringUtils.equalsIgnoreCase(entityName, "CostSheet")) {
            DynamicEntity doc = actionContext.getDoc();
            
            // 本位币
            String baseCurrencyCode = SystemConfigManager.getInstance().getConfigValue("sys.costing.baseCurrency", AuthenticationUtil.getUser().getCurrentLocale());
            baseCurrencyCode = StringUtils.defaultIfBlank(baseCurrencyCode, CONSTANT_BASE_CURRENCY);
            
            // 根据本位币的Code获取CodeList
            Map<String, Object> equalMap = new HashMap<String, Object>();
            equalMap.put("code", baseCurrencyCode);
            
            LoadCodeList loadCodeList = new LoadCodeList("currency", doc, doc, equalMap);
            
            ActionDispatcher.execute(loadCodeList);
            
            
            List<DynamicEntity> codelists = (List<DynamicEntity>) loadCodeList.getResultValue("result");

            // When nothing matches, the document keeps whatever currency the base class gave it,
            // and only a warning is logged; when several rows match, only the first is used.
            if (CollectionUtils.isEmpty(codelists)) {
                logger.warn("Costing Error", "Can't get base currency codelist when new a Costing.");
            } else {
                // 设置币种为本位币
                doc.put("currency", codelists.get(0));
            }
        }
    }
}

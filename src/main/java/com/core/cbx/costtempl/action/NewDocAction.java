/*
 * Sets defaults for a new cost template, matched by the entity name CostTempl without regard to
 * case, after the base new-document action has built it. Two CostTemplBasis rows, Value and % of
 * Subtotal, are created and stored as the document's basis list. The base currency is then read
 * from configuration, defaulting to the constant when blank, and looked up through a dispatched
 * LoadCodeList action; its first result becomes the document's currency. A DataException raised
 * anywhere in the block is logged and rethrown as an ActionException with the same id.
 */
package com.core.cbx.costtempl.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadCodeList;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.security.AuthenticationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class NewDocAction extends com.core.cbx.action.NewDocAction<NewDoc> {
    
    public static final String CONSTANT_BASE_CURRENCY = "USD"; 
    
    /*
     * (non-Javadoc)
     * 
     * @see com.core.cbx.action.Action#process(com.core.cbx.action.actionContext.ActionContext)
     */
    @Override
    public void process(NewDoc actionContext) throws ActionException {
        try {
            super.process(actionContext);
            String entityName = actionContext.getEntityName();
            if (StringUtils.equalsIgnoreCase(entityName, "CostTempl")) {
                DynamicEntity doc = actionContext.getDoc();
                
                // 列表，含Value、Subtotal
                List l = new ArrayList();
                DynamicEntity valueEnt = DynamicEntityModel.createDynamicEntity("CostTemplBasis");
                valueEnt.put("description", "Value");
                valueEnt.put("basisType", "VALUE");
                l.add(valueEnt);
                DynamicEntity subTotalEnt = DynamicEntityModel.createDynamicEntity("CostTemplBasis");
                subTotalEnt.put("description", "% of Subtotal");
                subTotalEnt.put("basisType", "SUBTOTAL");
                l.add(subTotalEnt);
                doc.put("basis", l);
                
                // 本位币
                String baseCurrencyCode = SystemConfigManager.getInstance().getConfigValue("sys.costing.baseCurrency", AuthenticationUtil.getUser().getCurrentLocale());
                baseCurrencyCode = StringUtils.defaultIfBlank(baseCurrencyCode, CONSTANT_BASE_CURRENCY);
                
                // 根据本位币的Code获取CodeList
                Map<String, Object> equalMap = new HashMap<String, Object>();
                equalMap.put("code", baseCurrencyCode);
                
                LoadCodeList loadCodeList = new LoadCodeList("currency", doc, doc, equalMap);
                
                ActionDispatcher.execute(loadCodeList);
                
                
                List<DynamicEntity> codelists = (List<DynamicEntity>) loadCodeList.getResultValue("result");
    
                // If no codelist matches, currency is left as the base action set it, and the
                // template is still created.
                if (CollectionUtils.isEmpty(codelists)) {
                    logger.warn("Costing Template Error", "Can't get base currency codelist when new a Costing Template.");
                } else {
                    // 设置币种为本位币
                    doc.put("currency", codelists.get(0));
                }
                
            }
        } catch (DataException e) {
            logger.error("Costing Template Error", "Error happened in CostTempl.NewDocAction.");
            // Wrapping keeps the method's contract to ActionException while preserving the data
            // error's id and cause.
            throw new ActionException(e.getId(), e);
        }
    }
}

/*
 * Prepares a customer record for import by handing its hierarchy handling to
 * PreImportHclHelperWorkerAction. execute takes the entity from the base class and builds a map of
 * the field names the helper should use. It then runs the helper with that map and the shared
 * message logger.
 */
package com.core.cbx.cust.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.AbstractPreImportWorkerAction;
import com.core.cbx.action.workerAction.PreImportHclHelperWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户导入前的层级数据处理
 *
 */
public class PreImportWorkerAction extends AbstractPreImportWorkerAction {

    public void execute() throws ActionException {
        DynamicEntity entity = getEntity();
        Map<String, String> params = initCustParameters();
        PreImportHclHelperWorkerAction hclPreImportWorkerAction = new PreImportHclHelperWorkerAction(entity,params,msgLogger);
        hclPreImportWorkerAction.execute();
    }

    /**
     * 将提供默认实现所需的相关参数封装到Map中.
     */
    private Map<String, String> initCustParameters() {
        // Keys are the helper's generic parameter names and values are this entity's field names;
        // for example, keyId maps to custId and keyHcl to custHc. Changing a value changes which
        // field name the helper is given.
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyHcl", "custHc");
        params.put("keyHclId", "hclId");
        params.put("keyHclNodeId", "hclNodeId");
        params.put("keyId", "custId");
        params.put("keyHclNodeCode", "hclNodeCode");
        params.put("keyHclFullLineage", "hclFullLineage");
        params.put("keyHclTypeName", "hclTypeName");
        params.put("keyHclTypeId", "hclTypeId");
        params.put("keyHclLevelName", "hclLevelName");
        params.put("keyHclTypeLevelId", "hclTypeLevelId");
        return params;
    }
}

/*
 * After hierarchy filtering of the "popVpoShipDtlGrid" view, restricts the popup to the header's
 * vendor. It does this by storing a vendorId criterion in the popup arguments under
 * "gridCriteria".
 */
package com.core.cbx.ui.popup;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.search.entity.Expression;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;

public class PopVpoShipDtlComposer extends AbstractPopupSelectWithHclComposer {

    private static final long serialVersionUID = 1L;

    @Override
    public void doAfterCompose(Component comp) throws Exception {

        super.doAfterCompose(comp);

        super.selectWithHcl("popVpoShipDtlGrid", "merchandiseHierarchy");

        // restrict the grid to the header's vendor
        String vendorId = BusinessUtil.getSaftIDValue(this.getDatasource().get("vendorId"));
        // With an empty vendor id, no criterion is added and "gridCriteria" is left as it was.
        if(!"".equals(vendorId)) {
            Map<String,Expression>otherCriteriaMap = new HashMap<String,Expression>();
            // Wraps the vendor id as a static operand for the "vendorId" field.
            Expression otherCriteria = new Expression("vendorId", Expression.toStaticOperandStr(vendorId), 
                11, 2);
            otherCriteriaMap.put("vendorId",otherCriteria);
            // Replaces any existing "gridCriteria" entry with a new map keyed by field name.
            arg.put("gridCriteria", otherCriteriaMap);
        }
    }
}

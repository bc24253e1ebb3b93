/*
 * Post-processes a vendor invoice created from items. For each source item in the data mapping
 * container it refreshes lot numbers on the vendorInvoiceShipItems rows, keyed on their item
 * reference, and then computes totalItems from the source list. This extra logic is skipped when
 * no container is set.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.entity.DataMappingContainer;

public class ItemNewVendorInvoiceProcessor extends ResetColorSizeProcessor {

    private DataMappingContainer dmContainer;

    @Override
    protected void handleAdditionalLogic(DynamicEntity vendorInvoice) {
        if (dmContainer == null) {
            return;
        }
        for (DynamicEntity items : dmContainer.getSourceEntityList()) {

            setInheritanceFieldWhenItemNewVendorInvoice(vendorInvoice, items);
        }
        // Calculation & Set Total Items Field
        OrderCalculationHelper.calculationAndSetTotalField(vendorInvoice, "totalItems", dmContainer.getSourceEntityList());
    }

    @Override
    public void processUpdate(DynamicEntity entity) throws Exception {
        super.processUpdate(entity);

    }

    @Override
    public DataMappingContainer getContainer() {
        return dmContainer;
    }

    @Override
    public void setContainer(DataMappingContainer dContainer) {
        dmContainer = dContainer;

    }




    public void setInheritanceFieldWhenItemNewVendorInvoice(DynamicEntity vendorInvoice, DynamicEntity item) {
        
		// The refresh covers every shipment row regardless of which source item triggered it, so
		// it repeats once per source item.
		BusinessUtil.setLotNo(vendorInvoice.getEntityCollection("vendorInvoiceShipItems"),"item" , "lotNo");

    }






}

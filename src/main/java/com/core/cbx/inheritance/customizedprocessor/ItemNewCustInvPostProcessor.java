/*
 * Post-processes a customer invoice created from items, using the source items held in the data
 * mapping container. For each source item it refreshes lot numbers on the invoice rows. When the
 * item has exactly one customer link, it also copies that customer and its incoterm, payment and
 * currency defaults onto the invoice header. Afterwards totalItems is computed from the source
 * list. This extra logic is skipped when setContainer has not supplied a container.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.entity.DataMappingContainer;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

public class ItemNewCustInvPostProcessor extends ResetColorSizeProcessor {

	private DataMappingContainer dmContainer;

	@Override
	protected void handleAdditionalLogic(DynamicEntity customerInvoice) {
		if (dmContainer == null) {
			return;
		}
		for (DynamicEntity items : dmContainer.getSourceEntityList()) {

			setInheritanceFieldWhenItemNewVendorInvoice(customerInvoice, items);
		}
		// Calculation & Set Total Items Field
		OrderCalculationHelper.calculationAndSetTotalField(customerInvoice, "totalItems", dmContainer.getSourceEntityList());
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

	public void setInheritanceFieldWhenItemNewVendorInvoice(DynamicEntity customerInvoice, DynamicEntity item) {
		// Runs once per source item, so lot numbers are reset over all rows again on each pass.
		BusinessUtil.setLotNo(customerInvoice.getEntityCollection("custInvItem"), "itemId", "lotNo");
		
		Collection<DynamicEntity> itemCusts = item.getEntityCollection("itemCust");
		if (CollectionUtils.isNotEmpty(itemCusts)) {
			// Header fields are copied only for a single customer link. With zero or several links
			// the invoice keeps its current customer, and across several source items the last
			// qualifying item wins.
			if (itemCusts.size() == 1) {
				for (DynamicEntity itemCust : itemCusts) {
					DynamicEntity custEntity = itemCust.getEntity("custId");
					customerInvoice.putValue("custId", custEntity);
					customerInvoice.putValue("incoterm", custEntity.getEntity("incoterm"));
					customerInvoice.putValue("paymentMethod", custEntity.getEntity("paymentMethod"));
					customerInvoice.putValue("paymentTerm", custEntity.getEntity("paymentTerm"));
					customerInvoice.putValue("paymentInstructions", custEntity.getString("paymentInstruction"));
					customerInvoice.putValue("currency", custEntity.getEntity("currency"));
				}
			}
		}
	}
}

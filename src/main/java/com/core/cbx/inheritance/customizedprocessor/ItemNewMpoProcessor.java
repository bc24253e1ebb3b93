/*
 * Post-processes an MPO created from items, which are the sources in the data mapping container.
 * For each source item it refreshes lot numbers on mpoItems and copies the item's default customer
 * item number onto matching rows. It then takes the MPO currency from the item's latest confirmed,
 * active quotation and recalculates every row's price in that currency. totalItems is computed
 * last, and failures inside the per-item steps are rethrown through UIExceptionHandler.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Order;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.ui.exception.UIExceptionHandler;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ItemNewMpoProcessor extends ResetColorSizeProcessor {

	private DataMappingContainer dmContainer;

	@Override
	protected void handleAdditionalLogic(DynamicEntity mpo) {
		if (dmContainer == null) {
			return;
		}
		for (DynamicEntity items : dmContainer.getSourceEntityList()) {

			setInheritanceFieldWhenItemNewMpo(mpo, items);
		}
		// Calculation & Set Total Items Field
		OrderCalculationHelper.calculationAndSetTotalField(mpo, "totalItems", dmContainer.getSourceEntityList());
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
	public void setContainer(DataMappingContainer container) {
		dmContainer = container;

	}

	public void setInheritanceFieldWhenItemNewMpo(DynamicEntity mpo, DynamicEntity item) {
		BusinessUtil.setLotNo(mpo.getEntityCollection("mpoItems"), "item", "lotNo");
		ItemNewMpoProcessor.reSetCustItemNo(item, mpo);
		try {
			// The currency must be settled before it is read below, so row prices use the
			// quotation currency whenever one was found.
			reSetCurrency(item,mpo);
		} catch (Exception e1) {
			throw UIExceptionHandler.getInstance().handle(e1);
		}
		DynamicEntity currency = mpo.getEntity("currency");
		Collection<DynamicEntity> mpoItems = mpo.getEntityCollection("mpoItems");
		for (DynamicEntity mpoItem : mpoItems) {
			try {
				// Every row is repriced on each source item's pass, not only the rows belonging to
				// that item.
				new SetUnitCostToMpoItemPriceProcessor().updateItemPrice(mpoItem, currency);
			} catch (Exception e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
		}

	}

	public static void reSetCustItemNo(DynamicEntity item, DynamicEntity mpo) {
		Collection<DynamicEntity> itemCusts = item.getEntityCollection("itemCust");
		if (CollectionUtils.isNotEmpty(itemCusts)) {
			for (DynamicEntity itemCust : itemCusts) {
				Boolean isDefault = itemCust.getBoolean("isDefault", Boolean.FALSE);
				// When several links are flagged default, the last one in iteration order sets the
				// number.
				if (isDefault) {
					String custItemNo = itemCust.getString("custItemNo");
					Collection<DynamicEntity> mpoItems = mpo.getEntityCollection("mpoItems");
					for (DynamicEntity mpoItem : mpoItems) {
						DynamicEntity mpoItemItem = mpoItem.getEntity("item");
						// Rows are matched by entity equality with the source item; rows with no
						// item are skipped.
						if (mpoItemItem != null
								&& mpoItemItem.equals(item)) {
							mpoItem.putValue("custItemNo", custItemNo);
						}
					}
				}
			}
		}
	}
	public static void reSetCurrency(DynamicEntity item, DynamicEntity mpo) throws Exception {
		String itemId = item.getId();
		Criterion c = new Criterion("Vq");
		c.addRestriction(Restriction.eq("itemId", itemId));
		c.addRestriction(Restriction.eq("isLatest", Boolean.TRUE));
		//"Confirmed To Buy"
		c.addRestriction(Restriction.eq("status", "confirmedToBuy"));
		//"Active"
		c.addRestriction(Restriction.eq("docStatus", "active"));
		// Newest update first, and only the currency field is fetched, so get(0) below takes the
		// most recently updated matching quotation.
		c.addOrder(Order.desc("updatedOn"));
		c.setSelectFields(Arrays.asList("currency"));
		List<DynamicEntity> vqList = DynamicEntityModel.findEntities(c,false);
		if(vqList!=null&&vqList.size()>0)
		{
			DynamicEntity currency = vqList.get(0).getEntity("currency");
			// A missing quotation, or a quotation without a currency, leaves the MPO currency
			// untouched.
			if(currency!=null)
			{
				mpo.putValue("currency", currency);
			}
		}
	}
}

package com.core.cbx.inheritance.customizedprocessor;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * Takes the customer and the outer carton of a vendor quotation onto the VPO made from it.
 */
public final class SetCustomerAndOuterCartonToVpoProcessor {

	private static final CNTLogger LOG = LogFactory.getLogger(SetCustomerAndOuterCartonToVpoProcessor.class);

	private static final String OUTER = "OUTER";

	private SetCustomerAndOuterCartonToVpoProcessor() {
	}

	/**
	 * For each VPO item that refers to this quotation (quoteId), copies the measures of the
	 * quotation's first OUTER carton; a VPO without a customer takes the quotation's customer.
	 *
	 * @param vqEntity the quotation (a reference is reloaded whole when it carries no cartons)
	 * @param vpoEntity the whole VPO
	 */
	public static void setOutterCartonToVpoItem(DynamicEntity vqEntity, DynamicEntity vpoEntity) {
		if (vqEntity == null || vpoEntity == null) {
			return;
		}
		DynamicEntity vq = vqEntity;
		if (vq.get("vqCarton") == null && StringUtils.isNotEmpty(vq.getId())) {
			try {
				DynamicEntity full = DynamicEntityModel.getFullEntity("Vq", vq.getId());
				if (full != null) {
					vq = full;
				}
			} catch (DataException e) {
				LOG.error("Set outer carton to VPO", "Cannot load quotation " + vq.getId(), e);
			}
		}
		if (vpoEntity.get("custId") == null && vq.get("custId") != null) {
			vpoEntity.put("custId", vq.get("custId"));
		}
		DynamicEntity outerCarton = null;
		for (DynamicEntity carton : BusinessUtil.getList(vq, "vqCarton")) {
			DynamicEntity cartonType = carton.getEntity("cartonType");
			if (cartonType != null && OUTER.equals(cartonType.getString("code"))) {
				outerCarton = carton;
				break;
			}
		}
		if (outerCarton == null) {
			return;
		}
		Collection<DynamicEntity> vpoItems = BusinessUtil.getList(vpoEntity, "vpoItem");
		for (DynamicEntity vpoItem : vpoItems) {
			DynamicEntity quote = vpoItem.getEntity("quoteId");
			if (quote != null && StringUtils.equals(quote.getId(), vq.getId())) {
				vpoItem.put("l", outerCarton.get("length"));
				vpoItem.put("w", outerCarton.get("widht"));
				vpoItem.put("h", outerCarton.get("height"));
				vpoItem.put("cbm", outerCarton.get("cartonCbm"));
				vpoItem.put("outerCartonCFT", outerCarton.get("cartonCFT"));
				vpoItem.put("nw", outerCarton.get("netweight"));
				vpoItem.put("gw", outerCarton.get("grossWeight"));
				vpoItem.put("weightUOM", outerCarton.get("weightUOM"));
				vpoItem.put("dimensionUOM", outerCarton.get("dimensionUOM"));
			}
		}
	}
}

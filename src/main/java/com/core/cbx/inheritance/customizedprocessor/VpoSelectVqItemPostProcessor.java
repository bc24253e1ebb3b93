/*
 * Copies outer-carton packing data from a VPO item's quote onto that item. The quote's vqCarton
 * list is scanned in order, and the first carton whose cartonType code is OUTER supplies weight
 * and dimension units, length, width, height, gross weight and net weight. With no quote or no
 * such carton, the item is left unchanged.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.LogFactory;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

public class VpoSelectVqItemPostProcessor extends AbstractDMRProcessor {
	public static final CNTLogger LOG = LogFactory
			.getLogger(VpoSelectVqItemPostProcessor.class);
	private static final String OUTER = "OUTER";

	@Override
	public void processUpdate(DynamicEntity vpoItem) throws Exception {
		DynamicEntity vqEntity = vpoItem.getEntity("quoteId");
		setOutterCartonToVpoItem(vqEntity, vpoItem);
	}

	
	private static void setOutterCartonToVpoItem(DynamicEntity vqEntity,
			DynamicEntity vpoItem) {
		if (vqEntity == null) {
			return;
		}
		Collection<DynamicEntity> vqCartonList = BusinessUtil.getList(vqEntity,
				"vqCarton");
		if (vpoItem != null) {

			DynamicEntity outerCarton = null;
			if (!CollectionUtils.isEmpty(vqCartonList)) {
				for (DynamicEntity carton : vqCartonList) {
					// The carton type is read as an entity and its code is compared with OUTER;
					// the search stops at the first hit, so later OUTER cartons are ignored.
					String cartonType = (String) ((DynamicEntity) carton
							.get("cartonType")).get("code");
					if (OUTER.equals(cartonType)) {
						outerCarton = carton;
						break;
					}

				}
			}
			if (outerCarton != null) {
				// Carton keys map to the item's short keys: length to l, widht to w, height to h,
				// grossWeight to gw and netweight to nw.
				vpoItem.put("weightUOM", outerCarton.get("weightUOM"));
				vpoItem.put("dimensionUOM", outerCarton.get("dimensionUOM"));
				vpoItem.put("l", outerCarton.get("length"));
				vpoItem.put("w", outerCarton.get("widht"));
				vpoItem.put("h", outerCarton.get("height"));
				vpoItem.put("gw", outerCarton.get("grossWeight"));
				vpoItem.put("nw", outerCarton.get("netweight"));
			}
		}

	}
}

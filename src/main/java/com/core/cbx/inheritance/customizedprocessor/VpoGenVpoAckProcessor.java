/*
 * Post-processes a VPO acknowledgement after the inherited colour/size reset. Its ship details and
 * charges refer to items and ships through vpoAckItem and vpoAckShip. resetInternalRelatedEntities
 * replaces those references with the matching entries of the ack's own vpoAckItems and vpoAckShips
 * collections, matching items by item number plus lot number and ships by shipment number. When a
 * ship detail is repointed, its size, colour and colour-size children get the same new reference
 * through resetRelatedColorSizes.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.common.logging.LogFactory;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class VpoGenVpoAckProcessor extends ResetColorSizeProcessor {

	public static final CNTLogger LOG = LogFactory
			.getLogger(VpoGenVpoAckProcessor.class);

	@Override
	public void processUpdate(DynamicEntity entity) throws Exception {
		// A null entity is ignored. The multiple colour/size keys are initialised once, then the
		// single keys and the colour/size reset run twice, with index 0 and then 1. References are
		// repointed only after both passes.
		if (entity != null) {
			initMultipleColorSizeConfigKeys("/");
			for (int i = 0; i < 2; i++) {
				initSingleColorSizeConfigKeys(i);
				resetColorSize(entity);
			}

			resetInternalRelatedEntities(entity);
		}
	}

	private void resetInternalRelatedEntities(DynamicEntity entity)
			throws DataException {
		Collection<DynamicEntity> vpoAckItems = entity
				.getEntityCollection("vpoAckItems");
		Collection<DynamicEntity> vpoAckShips = entity
				.getEntityCollection("vpoAckShips");
		Collection<DynamicEntity> vpoAckShipDtls = entity
				.getEntityCollection("vpoAckShipDtls");
		Collection<DynamicEntity> vpoAckCharges = entity
				.getEntityCollection("vpoAckCharges");

		// Ship details are handled only when there are ship details and at least one of items or
		// ships; the charge step below needs both items and charges.
		if ((CollectionUtils.isNotEmpty(vpoAckItems) || CollectionUtils
				.isNotEmpty(vpoAckShips))
				&& CollectionUtils.isNotEmpty(vpoAckShipDtls)) {
			for (DynamicEntity vpoAckShipDtl : vpoAckShipDtls) {
				// reset for vpoItem
				DynamicEntity originalVpoItem = vpoAckShipDtl
						.getEntity("vpoAckItem");
				DynamicEntity originalVpoShip = vpoAckShipDtl
						.getEntity("vpoAckShip");
				// TRUE makes the detail's size, colour and colour-size children take the new ack
				// item together with the detail.
				resetRelatedItems(vpoAckShipDtl, originalVpoItem, vpoAckItems,
						Boolean.TRUE);
				// reset for vpoAckShip
				if (originalVpoShip != null) {
					String originalVpoShipNo = originalVpoShip
							.getString("shipmentNo");
					// Every ship with an equal shipmentNo is applied, because the loop does not
					// stop at the first match; if two ships share a number, the last one remains
					// on the detail and its children.
					for (DynamicEntity vpoAckShip : vpoAckShips) {
						String vpoAckShipNo = vpoAckShip
								.getString("shipmentNo");
						if (StringUtils.equals(vpoAckShipNo,
								originalVpoShipNo)) {
							vpoAckShipDtl.put("vpoAckShip", vpoAckShip);
							resetRelatedColorSizes(vpoAckShipDtl, "vpoAckShip",
									vpoAckShip);
						}
					}

				}
			}
		}

		if (CollectionUtils.isNotEmpty(vpoAckItems)
				&& CollectionUtils.isNotEmpty(vpoAckCharges)) {
			for (DynamicEntity vpoAckCharge : vpoAckCharges) {
				DynamicEntity originalVpoItem = vpoAckCharge
						.getEntity("vpoAckItem");
				// Charges pass FALSE, so a charge's vpoAckItem is replaced but no child
				// collections are touched.
				resetRelatedItems(vpoAckCharge, originalVpoItem, vpoAckItems,
						Boolean.FALSE);
			}
		}

	}

	private void resetRelatedItems(DynamicEntity referEntity,
			DynamicEntity originalVpoItem,
			Collection<DynamicEntity> vpoAckItems, boolean needResetExternalEntity) {
		if (originalVpoItem != null) {
			DynamicEntity originalVpoItemItem = originalVpoItem
					.getEntity("itemId");
			String originalVpoItemItemNo = originalVpoItemItem
					.getString("itemNo");
			String originalVpoItemLotNo = originalVpoItem.getString("lotNo");
			// Matching needs both itemNo and lotNo equal, and StringUtils.equals treats two nulls
			// as equal. An original with itemNo A1 and no lot matches an ack item with A1 and no
			// lot, but not one with lot L1. All matches are applied and the last one wins.
			for (DynamicEntity vpoAckItem : vpoAckItems) {
				DynamicEntity vpoAckItemItem = vpoAckItem.getEntity("item");
				String vpoAckItemItemNo = vpoAckItemItem.getString("itemNo");
				String vpoAckItemLotNo = vpoAckItem.getString("lotNo");
				if (StringUtils.equals(vpoAckItemItemNo, originalVpoItemItemNo)
						&& StringUtils.equals(vpoAckItemLotNo,
								originalVpoItemLotNo)) {
					referEntity.put("vpoAckItem", vpoAckItem);
					if (needResetExternalEntity) {
						resetRelatedColorSizes(referEntity, "vpoAckItem",
								vpoAckItem);
					}
				}
			}
		}

	}

	private void resetRelatedColorSizes(DynamicEntity referEntity,
			String updateTargetField, DynamicEntity resetEntity) {
		// Writes resetEntity under updateTargetField on each entry of the three child collections
		// of referEntity; an empty or missing collection is skipped.
		Collection<DynamicEntity> vpoAckShipDtlSizes = referEntity
				.getEntityCollection("vpoAckShipDtlSizes");
		Collection<DynamicEntity> vpoAckShipDtlColors = referEntity
				.getEntityCollection("vpoAckShipDtlColors");
		Collection<DynamicEntity> vpoAckShipDtlCss = referEntity
				.getEntityCollection("vpoAckShipDtlCss");

		if (CollectionUtils.isNotEmpty(vpoAckShipDtlSizes)) {
			for (DynamicEntity vpoAckShipDtlSize : vpoAckShipDtlSizes) {
				vpoAckShipDtlSize.put(updateTargetField, resetEntity);
			}
		}

		if (CollectionUtils.isNotEmpty(vpoAckShipDtlColors)) {
			for (DynamicEntity vpoAckShipDtlColor : vpoAckShipDtlColors) {
				vpoAckShipDtlColor.put(updateTargetField, resetEntity);
			}
		}

		if (CollectionUtils.isNotEmpty(vpoAckShipDtlCss)) {
			for (DynamicEntity vpoAckShipDtlCs : vpoAckShipDtlCss) {
				vpoAckShipDtlCs.put(updateTargetField, resetEntity);
			}
		}
	}

}

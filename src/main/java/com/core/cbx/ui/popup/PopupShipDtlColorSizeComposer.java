package com.core.cbx.ui.popup;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Colour/size popup of a shipment detail row ("$popupDatasource"): the colours and sizes are those
 * of the row's order item (attribute orderItemId names the reference, orderItem the items of the
 * parent document). On the copy of the row it makes sure that there is a shipment-detail colour
 * row (shipDtlColor, entity orderShipDtlColorEntityName), size row (shipDtlSize,
 * orderShipDtlSizeEntityName) and colour/size row (shipDtlCs, orderShipDtlCsEntityName) for each
 * colour and size of the item, and shows the quantities as a matrix.
 */
public class PopupShipDtlColorSizeComposer extends PopupColorSizeComposer {

	private static final long serialVersionUID = 1L;

	protected PopupShipDtlColorSizeComposer() {
		super();
	}

	@Override
	protected String getCsCollectionId() {
		return attr("shipDtlCs", attr("csCollectionId", null));
	}

	/** The order item of the shipment detail row, found among the parent document's items. */
	protected DynamicEntity getOrderItem() {
		Object ref = originalDataSource == null ? null : originalDataSource.get(attr("orderItemId", "orderItemId"));
		if (ref instanceof DynamicEntity) {
			return (DynamicEntity) ref;
		}
		String itemId = idOf(ref);
		if (itemId == null || parentComposer == null || parentComposer.getDatasource() == null) {
			return null;
		}
		for (DynamicEntity item : liveRows(parentComposer.getDatasource().get(attr("orderItem", null)))) {
			if (StringUtils.equals(itemId, item.getId())) {
				return item;
			}
		}
		return null;
	}

	@Override
	protected List<DynamicEntity> getColors() {
		DynamicEntity item = getOrderItem();
		return liveRows(item == null ? null : item.get(attr("colorCollectionId", null)));
	}

	@Override
	protected List<DynamicEntity> getSizes() {
		DynamicEntity item = getOrderItem();
		return liveRows(item == null ? null : item.get(attr("sizeCollectionId", null)));
	}

	@Override
	protected String getCsEntityName() {
		return attr("orderShipDtlCsEntityName", super.getCsEntityName());
	}

	@Override
	protected void fillColorSizes() {
		DynamicEntity shipDtl = (DynamicEntity) datasource;
		for (DynamicEntity color : getColors()) {
			ensureRow(shipDtl.getEntityCollection(attr("shipDtlColor", null)), "orderShipDtlColorEntityName",
					getCsColorKey(), color.get(getColorKey()), attr("orderItemColorId", null), color);
		}
		for (DynamicEntity size : getSizes()) {
			ensureRow(shipDtl.getEntityCollection(attr("shipDtlSize", null)), "orderShipDtlSizeEntityName",
					getCsSizeKey(), size.get(getSizeKey()), attr("orderItemSizeId", null), size);
		}
		super.fillColorSizes();
	}

	/** Adds a row for a colour (or size) of the item when the shipment detail has none. */
	private void ensureRow(Collection<DynamicEntity> rows, String entityNameKey, String key, Object value,
			String itemRefKey, DynamicEntity itemRow) {
		for (DynamicEntity row : rows) {
			if (!row.isDeletedEntity() && StringUtils.equals(idOf(row.get(key)), idOf(value))) {
				return;
			}
		}
		String entityName = attr(entityNameKey, null);
		if (entityName == null) {
			return;
		}
		DynamicEntity row = new DynamicEntityImp(entityName, ((DynamicEntity) datasource).getEntityVersion());
		row.setNewEnity();
		row.put(key, value);
		if (itemRefKey != null) {
			row.put(itemRefKey, itemRow);
		}
		rows.add(row);
	}
}

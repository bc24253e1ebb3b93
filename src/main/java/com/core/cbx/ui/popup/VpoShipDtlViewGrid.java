package com.core.cbx.ui.popup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.ListModelList;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.entity.Expression;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * Plain stand-in for the popup views of VPO shipment details (popVpoShipDtlShipItemGrid,
 * popVpoShipDtlGrid, popVpoShipDtlQcGrid), whose query joins each shipment detail to its VPO, VPO
 * item and VPO shipment. Each row (a VpoShipDtl of a stored VPO, found by its parentId) gets the
 * values the popups' OK actions and the hierarchy check read, ids as text:
 * <ul>
 * <li>"vpoId" (the VPO's id), and the VPO's vpoNo, vendorId, custId and merchandiseHierarchy;</li>
 * <li>"vpoItemId": the row's own VPO item, else the VPO's item of the same item number (and lot
 * number, when the row has one), whose description the row shows when it has none;</li>
 * <li>"vpoShipmentId" and "vpoShipId": the row's own VPO shipment, else the VPO's shipment of the
 * same shipment number;</li>
 * <li>"cpoId": the row's own CPO, else its VPO item's.</li>
 * </ul>
 * The search text is matched on the view's columns after the join; rows are then limited by the
 * popup composer's argument "gridCriteria" (field id to {@link Expression}, e.g. the vendor of
 * the form's header).
 */
public class VpoShipDtlViewGrid extends ViewGrid {

	private static final long serialVersionUID = 1L;

	private static final CNTLogger LOGGER = LogFactory.getLogger(VpoShipDtlViewGrid.class);

	/** The argument of the popup's composer that holds the extra conditions of the rows. */
	public static final String ARG_GRID_CRITERIA = "gridCriteria";

	@SuppressWarnings("rawtypes")
	@Override
	public void search(String text) {
		super.search(null);
		ListModel model = getSearchGrid().getModel();
		if (model == null) {
			return;
		}
		Map<String, DynamicEntity> vpos = new HashMap<String, DynamicEntity>();
		List<DynamicEntity> rows = new ArrayList<DynamicEntity>();
		for (int i = 0; i < model.getSize(); i++) {
			DynamicEntity row = (DynamicEntity) model.getElementAt(i);
			DynamicEntity vpo = findVpo(row.getString("parentId"), vpos);
			if (vpo == null || vpo.isDeletedEntity()) {
				continue;
			}
			join(row, vpo);
			if (matches(getView(), row, text) && meetsCriteria(row)) {
				rows.add(row);
			}
		}
		getSearchGrid().clearCheckAll();
		getSearchGrid().setModel(new ListModelList<DynamicEntity>(rows));
	}

	/** Puts the VPO's, the VPO item's and the VPO shipment's values into the row. */
	protected void join(DynamicEntity row, DynamicEntity vpo) {
		row.put("vpoId", vpo.getId());
		for (String field : new String[] { "vpoNo", "vendorId", "custId", "merchandiseHierarchy" }) {
			row.put(field, vpo.get(field));
		}
		DynamicEntity vpoItem = findRow(vpo, "vpoItem", row.get("vpoItemId"), "itemNo", row.getString("itemNo"),
				"lotNo", row.getString("lotNo"));
		row.put("vpoItemId", vpoItem == null ? idOf(row.get("vpoItemId")) : vpoItem.getId());
		if (vpoItem != null && row.get("itemDesc") == null) {
			row.put("itemDesc", vpoItem.get("itemDesc"));
		}
		DynamicEntity vpoShip = findRow(vpo, "vpoShip", row.get("vpoShipId"), "shipmentNo", row.getString("shipmentNo"),
				null, null);
		String vpoShipId = vpoShip == null ? idOf(row.get("vpoShipId")) : vpoShip.getId();
		row.put("vpoShipmentId", vpoShipId);
		row.put("vpoShipId", vpoShipId);
		Object cpo = row.get("cpoId") != null || vpoItem == null ? row.get("cpoId") : vpoItem.get("cpoId");
		row.put("cpoId", idOf(cpo));
	}

	/**
	 * The row of the VPO's collection that the reference names, else the first whose key field
	 * (and second field, when a value is given) equals the value.
	 */
	private static DynamicEntity findRow(DynamicEntity vpo, String collectionId, Object ref, String key, String value,
			String key2, String value2) {
		String refId = idOf(ref);
		DynamicEntity byValue = null;
		for (DynamicEntity candidate : vpo.getEntityCollection(collectionId)) {
			if (candidate.isDeletedEntity()) {
				continue;
			}
			if (refId != null && refId.equals(candidate.getId())) {
				return candidate;
			}
			if (byValue == null && StringUtils.isNotEmpty(value)
					&& value.equals(candidate.getString(key))
					&& (key2 == null || StringUtils.isEmpty(value2) || value2.equals(candidate.getString(key2)))) {
				byValue = candidate;
			}
		}
		return byValue;
	}

	private static DynamicEntity findVpo(String vpoId, Map<String, DynamicEntity> vpos) {
		if (StringUtils.isEmpty(vpoId)) {
			return null;
		}
		if (!vpos.containsKey(vpoId)) {
			DynamicEntity vpo = null;
			try {
				vpo = DynamicEntityModel.getFullEntity("Vpo", vpoId);
			} catch (DataException e) {
				LOGGER.warn("VPO_SHIP_DTL", "VPO " + vpoId + " cannot be read: " + e.getMessage());
			}
			vpos.put(vpoId, vpo);
		}
		return vpos.get(vpoId);
	}

	/** Whether a value shown in one of the view's columns contains the text (any row for none). */
	static boolean matches(ViewDefinition view, DynamicEntity row, String text) {
		if (StringUtils.isBlank(text) || view == null) {
			return true;
		}
		for (ViewDefinition.ViewColumn column : view.getColumns()) {
			Object value = row.get(column.getId());
			String shown = value instanceof DynamicEntity ? ((DynamicEntity) value).getReference()
					: ObjectUtils.toString(value, null);
			if (StringUtils.containsIgnoreCase(shown, text.trim())) {
				return true;
			}
		}
		return false;
	}

	/** Whether the row meets every condition of the popup composer's "gridCriteria". */
	private boolean meetsCriteria(DynamicEntity row) {
		Object composer = MainWin.findComposer(this);
		Object criteria = composer instanceof GenericComposer
				? ((GenericComposer) composer).getArg(ARG_GRID_CRITERIA) : null;
		if (criteria instanceof Map) {
			for (Object expression : ((Map<?, ?>) criteria).values()) {
				if (expression instanceof Expression && !((Expression) expression).matches(row)) {
					return false;
				}
			}
		}
		return true;
	}

	private static String idOf(Object value) {
		return value instanceof DynamicEntity ? ((DynamicEntity) value).getId() : ObjectUtils.toString(value, null);
	}
}

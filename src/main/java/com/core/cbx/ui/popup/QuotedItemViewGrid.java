package com.core.cbx.ui.popup;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zul.ListModel;
import org.zkoss.zul.ListModelList;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Order;
import com.core.cbx.data.search.Restriction;

/**
 * Plain stand-in for the view of quoted customer items (lookupQuoteCustomerItemNos): the customer
 * items joined to their item as {@link DocRowViewGrid} joins them ("itemId"), each joined to its
 * item's quotation ("vqId"): the latest confirmed, active one, the most recently updated. A
 * customer item whose item has no such quotation is left out.
 */
public class QuotedItemViewGrid extends DocRowViewGrid {

	private static final long serialVersionUID = 1L;

	private static final CNTLogger LOGGER = LogFactory.getLogger(QuotedItemViewGrid.class);

	@SuppressWarnings("rawtypes")
	@Override
	public void search(String text) {
		super.search(text);
		ListModel model = getSearchGrid().getModel();
		if (model == null) {
			return;
		}
		List<DynamicEntity> rows = new ArrayList<DynamicEntity>();
		for (int i = 0; i < model.getSize(); i++) {
			DynamicEntity row = (DynamicEntity) model.getElementAt(i);
			DynamicEntity quote = latestQuote(row.getEntity("itemId"));
			if (quote != null) {
				row.put("vqId", quote);
				rows.add(row);
			}
		}
		getSearchGrid().clearCheckAll();
		getSearchGrid().setModel(new ListModelList<DynamicEntity>(rows));
	}

	/** The item's latest confirmed, active quotation, the most recently updated; null when there is none. */
	private static DynamicEntity latestQuote(DynamicEntity item) {
		if (item == null) {
			return null;
		}
		try {
			Criterion criterion = new Criterion("Vq");
			criterion.addRestriction(Restriction.eq("itemId", item.getId()));
			criterion.addRestriction(Restriction.eq("isLatest", Boolean.TRUE));
			criterion.addRestriction(Restriction.eq("status", "confirmedToBuy"));
			criterion.addRestriction(Restriction.eq("docStatus", "active"));
			criterion.addOrder(Order.desc("updatedOn"));
			List<DynamicEntity> quotes = DynamicEntityModel.findEntities(criterion, Boolean.FALSE);
			return quotes.isEmpty() ? null : quotes.get(0);
		} catch (DataException e) {
			LOGGER.warn("QUOTED_ITEM", "Quotations of item " + item.getId() + " cannot be read: " + e.getMessage());
			return null;
		}
	}
}

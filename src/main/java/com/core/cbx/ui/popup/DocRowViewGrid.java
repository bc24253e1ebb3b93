package com.core.cbx.ui.popup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.ListModelList;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

/**
 * Plain stand-in for the popup views whose query joins each row (a row of a document's collection,
 * such as a CPO shipment detail) to its document: the rows of the view's entity, each given the
 * fields named by docFields ("rowField=docField"; docField "id" gives the document's id, "@" the
 * document itself) from its document
 * (entity docEntity, found by the row's parentId), as the popups' OK actions read them (e.g. the
 * CPO's id as "cpoId" and its customer as "custId"). A row kept as a document of its own (no
 * parentId) is listed as it is; rows whose document is gone are left out. The search text is
 * matched on the view's columns after the join.
 */
public class DocRowViewGrid extends ViewGrid {

	private static final long serialVersionUID = 1L;

	private static final CNTLogger LOGGER = LogFactory.getLogger(DocRowViewGrid.class);

	private String docEntity;

	private String docFields;

	@SuppressWarnings("rawtypes")
	@Override
	public void search(String text) {
		// The text is matched after the join, so it finds the document's fields too (e.g. a VPO No.).
		super.search(StringUtils.isEmpty(docEntity) ? text : null);
		ListModel model = getSearchGrid().getModel();
		if (model == null || StringUtils.isEmpty(docEntity)) {
			return;
		}
		List<DynamicEntity> rows = new ArrayList<DynamicEntity>();
		for (int i = 0; i < model.getSize(); i++) {
			DynamicEntity row = (DynamicEntity) model.getElementAt(i);
			String parentId = row.getString("parentId");
			if (StringUtils.isNotEmpty(parentId)) {
				DynamicEntity doc = findDoc(parentId);
				if (doc == null || doc.isDeletedEntity()) {
					continue;
				}
				for (String pair : StringUtils.split(StringUtils.defaultString(docFields), ", ")) {
					String rowField = StringUtils.substringBefore(pair, "=");
					String docField = pair.contains("=") ? StringUtils.substringAfter(pair, "=") : rowField;
					row.put(rowField, "id".equals(docField) ? doc.getId() : "@".equals(docField) ? doc : doc.get(docField));
				}
			}
			if (VpoShipDtlViewGrid.matches(getView(), row, text)) {
				rows.add(row);
			}
		}
		getSearchGrid().clearCheckAll();
		getSearchGrid().setModel(new ListModelList<DynamicEntity>(rows));
	}

	private DynamicEntity findDoc(String docId) {
		try {
			return DynamicEntityModel.getEntityHeaderById(docEntity, docId);
		} catch (DataException e) {
			LOGGER.warn("DOC_ROW", "Document " + docEntity + " " + docId + " cannot be read: " + e.getMessage());
			return null;
		}
	}

	public String getDocEntity() {
		return docEntity;
	}

	/** The entity of the documents that hold the rows (e.g. "Cpo"). */
	public void setDocEntity(String docEntity) {
		this.docEntity = docEntity;
	}

	public String getDocFields() {
		return docFields;
	}

	/** The document's fields each row gets, "rowField=docField" (or one name for both), comma separated. */
	public void setDocFields(String docFields) {
		this.docFields = docFields;
	}
}

package com.core.cbx.action.workerAction;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.imp.MessageLogger;

/**
 * Completes the hierarchy rows of an imported document (cust, fact, forwarder, vendor). The
 * parameters name the fields: keyHcl the collection of hierarchy rows; keyId the row's link to
 * the document; the others the row fields that get the node's data (keyHclId, keyHclNodeId,
 * keyHclNodeCode, keyHclFullLineage, keyHclTypeName, keyHclTypeId, keyHclLevelName,
 * keyHclTypeLevelId). A row names its node by full lineage (e.g. "/APP/MEN") or by node code;
 * a row whose node is not found in the user's domain is logged as an error.
 */
public class PreImportHclHelperWorkerAction implements WorkerAction {

	private final DynamicEntity entity;

	private final Map<String, String> params;

	private final MessageLogger msgLogger;

	public PreImportHclHelperWorkerAction(DynamicEntity entity, Map<String, String> params, MessageLogger msgLogger) {
		this.entity = entity;
		this.params = params;
		this.msgLogger = msgLogger;
	}

	public void execute() throws ActionException {
		String hclField = params.get("keyHcl");
		if (entity == null || StringUtils.isEmpty(hclField) || !(entity.get(hclField) instanceof Collection)) {
			return;
		}
		Collection<DynamicEntity> rows = entity.getEntityCollection(hclField);
		for (DynamicEntity row : rows) {
			String lineage = row.getString(param("keyHclFullLineage"));
			String code = row.getString(param("keyHclNodeCode"));
			if (StringUtils.isEmpty(lineage) && StringUtils.isEmpty(code)) {
				msgLogger.error(entity, hclField, "A hierarchy row names no node (full lineage or node code)");
				continue;
			}
			try {
				DynamicEntity node = findNode(lineage, code);
				if (node == null) {
					msgLogger.error(entity, hclField, "Hierarchy node not found: " + StringUtils.defaultIfEmpty(lineage, code));
					continue;
				}
				put(row, "keyHclId", node.getString("hclId"));
				put(row, "keyHclNodeId", node.getId());
				put(row, "keyHclNodeCode", node.getString("code"));
				put(row, "keyHclFullLineage", node.getString("fullLineage"));
				put(row, "keyHclTypeName", node.getString("hclTypeName"));
				put(row, "keyHclTypeId", node.getString("hclTypeId"));
				put(row, "keyHclLevelName", node.getString("hclLevelName", node.getString("levelName")));
				put(row, "keyHclTypeLevelId", node.getString("hclTypeLevelId"));
				put(row, "keyId", entity.getId());
			} catch (DataException e) {
				msgLogger.error(e);
			}
		}
	}

	/** The node of that lineage (or code) in the document's domain, or null. */
	private DynamicEntity findNode(String lineage, String code) throws DataException {
		Criterion criterion = new Criterion("HclNode");
		if (StringUtils.isNotEmpty(lineage)) {
			criterion.addRestriction(Restriction.eq("fullLineage", lineage));
		} else {
			criterion.addRestriction(Restriction.eq("code", code));
		}
		// A node row has no domainId of its own: the restriction reads its Hcl's.
		String domainId = entity.getString("domainId");
		if (StringUtils.isNotEmpty(domainId)) {
			criterion.addRestriction(Restriction.eq("domainId", domainId));
		}
		List<DynamicEntity> nodes = DynamicEntityModel.findEntities(criterion, false);
		return nodes.isEmpty() ? null : nodes.get(0);
	}

	private String param(String key) {
		return StringUtils.defaultString(params.get(key), key);
	}

	private void put(DynamicEntity row, String key, String value) {
		String field = params.get(key);
		if (StringUtils.isNotEmpty(field) && value != null) {
			row.put(field, value);
		}
	}
}

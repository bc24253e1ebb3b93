/*
 * Extends the base save-and-confirm flow for hierarchy documents. process records whether the
 * document is new and its name. When the version has changed, it also backs up the stored HclNode
 * rows for the document id. It then cascades deletions to descendants and recomputes each node's
 * fullLineage before the base save. postprocess flags user caches, clears the hierarchy definition
 * cache, reloads data list types and rebuilds the previous version's nodes from the backup. The
 * fields carry state from process to postprocess, so both must run on the same instance in that
 * order.
 */
package com.core.cbx.hcl.action;

import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.action.workerAction.RebuildHclChildNodesWorkerAction;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.UserCacheDataManager;
import com.core.cbx.util.HclUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class SaveAndConfirmAction extends com.core.cbx.action.SaveAndConfirmAction {

	/**
	 * Holds the stored nodes as they were before the save. It stays null unless the version was
	 * modified, and it is handed to the rebuild step under originalHclNodes.
	 */
	private List<DynamicEntity> backupHclNodes;

	/**
	 * Name taken before the save; it is used later to find the previous version of the document.
	 */
	private String preVersionDocName;

	private boolean isNewHcl = false;

	@Override
	protected void preprocess(SaveAndConfirm actionContext) throws ActionException {
		super.preprocess(actionContext);
		actionContext.setAsyncArchiveDocVersion(false);
	}

	@Override
	protected void validate(SaveAndConfirm actionContext) throws ActionException {
		DynamicEntity hclDoc = actionContext.getDoc();
		@SuppressWarnings("unchecked")
		Map<String, DynamicEntity> dataListTypeMap = (Map<String, DynamicEntity>) hclDoc.get("dataListTypeMap");
		if (CollectionUtils.isNotEmpty(hclDoc.getEntityCollection("hclNodes"))) {
			for (DynamicEntity hclNode : hclDoc.getEntityCollection("hclNodes")) {
				// Uses the node's nodeLevel, as a string, as the key into dataListTypeMap; a node
				// without a level looks up "-1".
				DynamicEntity dataListTypeEntity = dataListTypeMap.get(hclNode
						.getLong("nodeLevel", Long.valueOf(-1L)).toString());
				BusinessUtil.validateByDataType(actionContext, hclNode, "hclNodes", dataListTypeEntity);
			}
		}
		super.validate(actionContext);
	}

	@Override
	protected void process(SaveAndConfirm actionContext) throws ActionException {
		DynamicEntity doc = actionContext.getDoc();
		// Read before super.process so that postprocess sees the state the document had when
		// processing began.
		isNewHcl = doc.isNewEntity();
		preVersionDocName = doc.getString("name");
		backupHclNodesFromDB(doc);
		handleHclNodesLogic(doc);
		super.process(actionContext);
	}

	private void backupHclNodesFromDB(DynamicEntity doc) throws ActionException {

		// Only a version change triggers the backup, so backupHclNodes can still be null when the
		// rebuild runs.
		if (doc.getModifiedValueMap().containsKey("version")) {
			Criterion loadDocCriterion;
			try {
				loadDocCriterion = new Criterion("HclNode");
				loadDocCriterion.addRestriction(Restriction.eq("hclId", doc.getId()));
				backupHclNodes = DynamicEntityModel.findEntities(loadDocCriterion, false);

			} catch (DataException e) {
				throw new ActionException(e.getId(), e);
			}
		}
	}

	/**
	 * Deletes whole subtrees: it reduces the deleted nodes to their top-most paths, marks every
	 * live node under those paths as deleted, then recomputes fullLineage for the nodes that
	 * remain.
	 */
	private void handleHclNodesLogic(DynamicEntity doc) {
		Collection<DynamicEntity> hclNodes = doc.getEntityCollection("hclNodes");
		if (CollectionUtils.isEmpty(hclNodes)) {
			return;
		}

		// keep only the top-most lineages of the deleted nodes
		Set<String> deletedLineageSet = new HashSet<String>();
		for (DynamicEntity hclNode : hclNodes) {
			if (hclNode.isDeletedEntity()) {
				boolean isDeletedNode = true;
				Set<String> invalidDeletedNodes = new HashSet<String>();
				String tempLineage = buildChildNodeLineage(hclNode);
				// With {"/a/b"} in the set, deleting a node whose path is "/a" removes "/a/b" and
				// adds "/a". A later path "/a/b/c" is then skipped, because it extends "/a".
				for (String deletedLineage : deletedLineageSet) {
					if (tempLineage.equalsIgnoreCase(deletedLineage)) {
						continue;
					}
					if (tempLineage.startsWith(deletedLineage + "/")) {
						isDeletedNode = false;
						break;
					}
					if (deletedLineage.startsWith(tempLineage + "/")) {
						invalidDeletedNodes.add(deletedLineage);
					}
				}
				deletedLineageSet.removeAll(invalidDeletedNodes);
				if (isDeletedNode) {
					deletedLineageSet.add(tempLineage);
				}
			}
		}

		// delete all descendants of the deleted nodes
		for (String deletedLinage : deletedLineageSet) {
			// A node's lineage is its parent's path, so equalling or extending a deleted path marks
			// it a descendant and deletes it.
			for (DynamicEntity hclNode : hclNodes) {
				if (hclNode.isDeletedEntity()) {
					continue;
				}
				String lineageTemp = hclNode.getString("lineage");
				// An empty deleted path would match everything, so it is skipped.
				if (StringUtils.isEmpty(deletedLinage) || !(StringUtils.equals(lineageTemp, deletedLinage)
						|| StringUtils.startsWith(lineageTemp, deletedLinage + "/"))) {
					continue;
				}
				hclNode.setDeletedEntity();
			}
		}

		// Maps id to code for surviving nodes only; buildHclNodeFullLineAge uses it to turn
		// lineage ids into codes.
		Map<String, String> hclNodesCodeMap = new HashMap<String, String>();
		for (DynamicEntity hclNode : hclNodes) {
			if (!hclNode.isDeletedEntity()) {
				hclNodesCodeMap.put(hclNode.getId(), hclNode.getString("code"));
			}
		}
		for (DynamicEntity hclNode : hclNodes) {
			if (!hclNode.isDeletedEntity()) {
				hclNode.putValue("fullLineage", buildHclNodeFullLineAge(hclNode, hclNodesCodeMap));
			}
		}
	}

	private String buildHclNodeFullLineAge(DynamicEntity hclNode, Map<String, String> hclNodesCodeMap) {
		StringBuilder fullLineAgeBuilder = new StringBuilder();
		String lineage = hclNode.getString("lineage");
		// StringUtils.split drops empty tokens, so a leading slash adds no empty segment. For
		// example, lineage "/1/2" with codes 1→A and 2→B, and node code C, gives "/A/B/C"; an
		// empty lineage gives "/C".
		String[] lineageArray = StringUtils.split(lineage, "/");
		if (lineageArray != null && lineageArray.length > 0) {
			for (String hclNodeID : lineageArray) {

				fullLineAgeBuilder.append("/");
				fullLineAgeBuilder.append(hclNodesCodeMap.get(hclNodeID));

			}
		}
		fullLineAgeBuilder.append("/");
		fullLineAgeBuilder.append(hclNode.getString("code"));
		return fullLineAgeBuilder.toString();
	}

	/**
	 * Builds the node's own path, which is its parent lineage plus its id. For example, "/a" with
	 * id b gives "/a/b".
	 */
	private String buildChildNodeLineage(DynamicEntity hclNode) {
		StringBuffer sb = new StringBuffer();
		String parentLineage = hclNode.getString("lineage");
		if (StringUtils.isEmpty(parentLineage)) {
			return null;
		}
		sb.append(parentLineage);
		// A root lineage of "/" is followed by the id directly, giving "/b" rather than "//b".
		if (parentLineage.length() > 1) {
			sb.append("/").append(hclNode.getId());
		} else {
			sb.append(hclNode.getId());
		}
		return sb.toString();
	}

	@Override
	public void postprocess(SaveAndConfirm actionContext) throws ActionException {
		try {
			// Only edits to an existing hierarchy flag every user's cache for refresh.
			if (!isNewHcl) {
				Criterion criterion = new Criterion("User");
				List<DynamicEntity> users = DynamicEntityModel.findEntities(criterion, false);
				List<String> userIds = new ArrayList<String>();
				for (DynamicEntity u : users) {
					userIds.add(u.getId());
				}
				UserCacheDataManager.asyncSetNeedRefreshCache(userIds);
			}

			HclUtil.clearHclDefCache(actionContext.getDoc().getString("name"));
		} catch (DataException e) {
			throw new ActionException("110067",
					"Error in saving HCL", e);
		}

		HclDocHelper.loadDataListTypeForHclDoc(actionContext.getDoc());

		rebuildPreDocHclNodes(actionContext);
	}

	private void rebuildPreDocHclNodes(SaveAndConfirm actionContext) throws ActionException {

		DynamicEntity originalDoc = actionContext.getDoc();
		// A document at version 1 gives 0, so it has no previous version to rebuild.
		Long preDocVersion = originalDoc.getVersion() - 1L;
		if (preDocVersion.intValue() < 1) {
			logger.debug("Don't need to rebuild the hclNodes. version = " + preDocVersion.intValue());
			return;
		}
		DynamicEntity targetDoc = null;
		Criterion loadDocCriterion;
		try {
			loadDocCriterion = new Criterion("Hcl");
			loadDocCriterion.addRestriction(Restriction.eq("version", preDocVersion));
			loadDocCriterion.addRestriction(Restriction.eq("name", preVersionDocName));
			// The previous version is the non-latest document with the same name and the version
			// just below the current one.
			loadDocCriterion.addRestriction(Restriction.eq("isLatest", Boolean.FALSE));
			targetDoc = DynamicEntityModel.findUniqueBy(loadDocCriterion, Boolean.TRUE);
		} catch (DataException de) {
			throw new ActionException("000001",
					"Fail to load the pre-version Hcl document which name = " + preVersionDocName + "; version = "
							+ preDocVersion, de);

		}
		// If no such document is found, nothing is rebuilt and the method returns without error.
		if (targetDoc == null) {
			logger.debug("The doc is null. version =" + preDocVersion + "; Name = " + preVersionDocName);
			return;
		}
		// Gives RebuildHclChildNodesWorkerAction the nodes backed up before the save; this is null
		// when the version was not modified.
		originalDoc.put("originalHclNodes", backupHclNodes);
		new RebuildHclChildNodesWorkerAction(originalDoc, targetDoc).execute();
		try {
			// The worker changes targetDoc in place, so it must be saved here for the rebuild to
			// persist.
			DynamicEntityModel.saveEntity(targetDoc);
		} catch (DataException e) {
			throw new ActionException("000001",
					"Fail to save doc, docId = " + targetDoc.getId(), e);
		}
		return;
	}
}

package com.core.cbx.data;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.WebApp;
import org.zkoss.zk.ui.util.WebAppInit;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;

/**
 * Plain stand-in: replaces the persistence layer (database, entity mapping, queries). Documents
 * are kept in memory by entity name and id; the child rows of a document live in its
 * collections and are found by searches on their own entity name too (e.g. "VpoItem"); a
 * restriction on a field that a row lacks is evaluated on its document (e.g. domainId).
 * <p>
 * A save stores a copy of the document: a new one gets an id and version 1, a stored one its
 * stored version plus one; "isLatest" is set when missing, "updatedOn"/"createdOn",
 * "updatedBy"/"createdBy" and the "domainId" of the user are filled in; rows marked deleted are
 * dropped, new rows get an id and every row its owner's id in "parentId".
 * Loading gives copies: {@link #getFullEntity} a deep copy marked full (changes tracked),
 * header and search results a copy not marked full. Searches evaluate the {@link Criterion}
 * on the stored documents.
 * <p>
 * At start the documents of the data folder are loaded: the setting {@value #DATA_DIR_KEY}
 * names a folder, else the classpath folder data/ is read (shipped in src/main/resources/data).
 * Every *.xml file there holds documents in this form (the same form that
 * {@link #toDynamicEntityWithoutValidation} reads and {@link #toXml} writes):
 * <pre>
 * &lt;documents&gt;
 *   &lt;CodelistBook id="CL_SEASON"&gt;           element = entity name; id attribute
 *     &lt;name&gt;SEASON&lt;/name&gt;                   a field: text by default
 *     &lt;version type="long"&gt;1&lt;/version&gt;       types: long, decimal, boolean, date
 *     &lt;effectiveFrom type="date"&gt;2020-01-01&lt;/effectiveFrom&gt;   (yyyy-MM-dd[ HH:mm:ss[.SSS]])
 *     &lt;codelists type="list"&gt;                  a child collection of rows
 *       &lt;Codelist id="CL_SEASON_N"&gt;&lt;code&gt;N&lt;/code&gt;&lt;/Codelist&gt;
 *     &lt;/codelists&gt;
 *     &lt;fileId type="entity"&gt;&lt;Attachment id="A1"&gt;...&lt;/Attachment&gt;&lt;/fileId&gt;   one embedded entity
 *     &lt;currency type="ref" entity="Codelist"&gt;CCY_USD&lt;/currency&gt;   a copy of a stored entity or row
 *     &lt;remark type="null"/&gt;
 *   &lt;/CodelistBook&gt;
 * &lt;/documents&gt;
 * </pre>
 */
public final class DynamicEntityModel {

	/** The named query of {@link #findHclInVendorAndUserHcl}. */
	public static final String QUERY_HCL_IN_VENDOR_AND_USER = "checkHclInVendorAndUserHcl";

	/** Setting: the folder of the XML data files loaded at start. */
	public static final String DATA_DIR_KEY = "cbx.data.dir";

	private static final String DATA_RESOURCE = "data/";

	private static final CNTLogger LOGGER = LogFactory.getLogger(DynamicEntityModel.class);

	private static final Object LOCK = new Object();

	/** The stored documents: entity name, then id. */
	private static final Map<String, Map<String, DynamicEntity>> STORE = new LinkedHashMap<String, Map<String, DynamicEntity>>();

	static {
		loadDataFolder();
	}

	private DynamicEntityModel() {
	}

	/** Loads the data folder when the web application starts (declared in WEB-INF/zk.xml). */
	public static final class StartListener implements WebAppInit {
		@Override
		public void init(WebApp webApp) {
			LOGGER.info(STORE.size() + " entity names in the store at start.");
		}
	}

	// ------------------------------------------------------------------ create, save, delete

	/**
	 * @return a new, empty entity of the latest definition version, marked new.
	 */
	public static DynamicEntity createDynamicEntity(String entityName) throws DataException {
		if (StringUtils.isEmpty(entityName)) {
			throw new DataException("000001", "No entity name given.");
		}
		DynamicEntityImp entity = new DynamicEntityImp(entityName,
				Integer.valueOf(EntityDefManager.getLatestEntityVersion(entityName)));
		entity.setNewEnity();
		return entity;
	}

	/**
	 * Stores the document (see the class comment). The given document gets the id, version and
	 * row ids, loses its deleted rows and counts from now on as loaded (not new).
	 * A document marked deleted is deleted.
	 */
	public static void saveEntity(DynamicEntity doc) throws DataException {
		if (doc == null) {
			throw new DataException("000001", "No document to save.");
		}
		if (doc.isDeletedEntity()) {
			deleteEntity(doc);
			return;
		}
		CntUser user = currentUser();
		synchronized (LOCK) {
			DynamicEntity stored = StringUtils.isEmpty(doc.getId()) ? null : store(doc.getEntityName()).get(doc.getId());
			DynamicEntity row = stored != null || StringUtils.isEmpty(doc.getId()) ? null
					: findRow(doc.getEntityName(), doc.getId());
			if (row != null) {
				// a child row saved alone: its content is replaced inside its stored document
				prepareRows(doc);
				DynamicEntity copy = doc.clone();
				row.clear();
				row.putAll(copy);
				markLoaded(row);
				markLoaded(doc);
				return;
			}
			if (StringUtils.isEmpty(doc.getId())) {
				doc.setId(UUIDGenerator.getUUID());
			}
			long version = stored == null || stored.getVersion() == null ? 1L : stored.getVersion().longValue() + 1L;
			doc.put("version", Long.valueOf(version));
			if (doc.get("isLatest") == null) {
				doc.put("isLatest", Boolean.TRUE);
			}
			DateTime now = DateTime.now();
			if (stored == null) {
				doc.put("createdOn", now);
				doc.put("createdBy", user == null ? null : user.getUsername());
			} else if (doc.get("createdOn") == null) {
				doc.put("createdOn", stored.get("createdOn"));
				doc.put("createdBy", stored.get("createdBy"));
			}
			doc.put("updatedOn", now);
			doc.put("updatedBy", user == null ? null : user.getUsername());
			if (doc.get("domainId") == null && user != null) {
				doc.put("domainId", user.getDomainId());
			}
			prepareRows(doc);
			DynamicEntity copy = doc.clone();
			markLoaded(copy);
			store(doc.getEntityName()).put(doc.getId(), copy);
			markLoaded(doc);
		}
	}

	/**
	 * Removes a stored document, or a child row from its stored document.
	 */
	public static void deleteEntity(DynamicEntity entity) throws DataException {
		if (entity == null || StringUtils.isEmpty(entity.getId())) {
			return;
		}
		synchronized (LOCK) {
			if (store(entity.getEntityName()).remove(entity.getId()) != null) {
				return;
			}
			for (Map<String, DynamicEntity> docs : STORE.values()) {
				for (DynamicEntity doc : docs.values()) {
					if (removeRow(doc, entity.getEntityName(), entity.getId())) {
						return;
					}
				}
			}
		}
	}

	// ------------------------------------------------------------------ load

	/**
	 * @return a deep copy of the stored document (or child row), marked full; null when none.
	 */
	public static DynamicEntity getFullEntity(String entityName, String id) throws DataException {
		synchronized (LOCK) {
			DynamicEntity found = findById(entityName, id);
			if (found == null) {
				return null;
			}
			DynamicEntity copy = found.clone();
			markLoaded(copy);
			return copy;
		}
	}

	/**
	 * @return a copy of the stored document (or child row), not marked full; null when none.
	 */
	public static DynamicEntity getEntityHeaderById(String entityName, String id) throws DataException {
		synchronized (LOCK) {
			DynamicEntity found = findById(entityName, id);
			return found == null ? null : header(found, null);
		}
	}

	/**
	 * @param entityVersion the definition version asked for; one version is kept, so it is not used
	 */
	public static DynamicEntity getEntityHeaderById(String entityName, int entityVersion, String id)
			throws DataException {
		return getEntityHeaderById(entityName, id);
	}

	/**
	 * @return true when the document is the stored revision: same version, and not marked
	 *         isLatest=false. A new document not stored yet counts as latest.
	 */
	public static boolean isDocLatestRevision(DynamicEntity doc) {
		if (doc == null) {
			return false;
		}
		synchronized (LOCK) {
			DynamicEntity stored = StringUtils.isEmpty(doc.getId()) ? null : findById(doc.getEntityName(), doc.getId());
			if (stored == null) {
				return doc.isNewEntity();
			}
			return ObjectUtils.equals(stored.getVersion(), doc.getVersion())
					&& stored.getBoolean("isLatest", Boolean.TRUE);
		}
	}

	// ------------------------------------------------------------------ search

	/**
	 * @param fullEntity true: deep copies marked full; false: copies (only the select fields when set)
	 * @return the stored documents or child rows meeting the criterion, in its order.
	 */
	public static List<DynamicEntity> findEntities(Criterion criterion, Boolean fullEntity) {
		synchronized (LOCK) {
			List<DynamicEntity> found = new ArrayList<DynamicEntity>();
			for (DynamicEntity[] candidate : candidates(criterion.getEntityName())) {
				if (criterion.matches(withDocumentFields(candidate))) {
					found.add(candidate[0]);
				}
			}
			criterion.sort(found);
			List<DynamicEntity> result = new ArrayList<DynamicEntity>(found.size());
			for (DynamicEntity entity : found) {
				if (Boolean.TRUE.equals(fullEntity)) {
					DynamicEntity copy = entity.clone();
					markLoaded(copy);
					result.add(copy);
				} else {
					result.add(header(entity, criterion.getSelectFields()));
				}
			}
			return result;
		}
	}

	/**
	 * @return the first document meeting the criterion (a warning is logged when several do), or null.
	 */
	public static DynamicEntity findUniqueBy(Criterion criterion, Boolean fullEntity) {
		List<DynamicEntity> found = findEntities(criterion, fullEntity);
		if (found.size() > 1) {
			LOGGER.warn("NOT_UNIQUE", found.size() + " documents meet " + criterion + "; the first is used.");
		}
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * @return the first document (or row) whose field equals the value, or null.
	 */
	public static DynamicEntity findUniqueEntityBy(String entityName, String fieldId, String value, boolean fullEntity)
			throws DataException {
		Criterion criterion = new Criterion(entityName);
		criterion.addRestriction(Restriction.eq(fieldId, value));
		return findUniqueBy(criterion, Boolean.valueOf(fullEntity));
	}

	/**
	 * A named query: {@value #QUERY_HCL_IN_VENDOR_AND_USER} (see {@link #findHclInVendorAndUserHcl}), or
	 * "list&lt;Entity&gt;s" (e.g. "listHclNodes") lists the documents or rows of
	 * that entity. Each parameter is a field that must equal its value, on the row or else on
	 * its document (e.g. domainId); the parameter "restriction" holds conditions written
	 * "alias.FIELD_NAME = 'value'" joined by AND (FIELD_NAME: the field id in upper snake case).
	 */
	public static List<DynamicEntity> findByQuery(String queryId, Map<String, Object> params) throws DataException {
		if (QUERY_HCL_IN_VENDOR_AND_USER.equals(queryId) && params != null) {
			return findHclInVendorAndUserHcl(params);
		}
		if (!StringUtils.startsWith(queryId, "list") || !StringUtils.endsWith(queryId, "s")) {
			throw new DataException("000001", "Unknown query: " + queryId);
		}
		String entityName = queryId.substring(4, queryId.length() - 1);
		Map<String, Object> conditions = new LinkedHashMap<String, Object>();
		if (params != null) {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				if ("restriction".equals(param.getKey())) {
					parseRestriction(String.valueOf(param.getValue()), conditions);
				} else {
					conditions.put(param.getKey(), param.getValue());
				}
			}
		}
		synchronized (LOCK) {
			List<DynamicEntity> result = new ArrayList<DynamicEntity>();
			for (DynamicEntity[] candidate : candidates(entityName)) {
				boolean match = true;
				for (Map.Entry<String, Object> condition : conditions.entrySet()) {
					DynamicEntity holder = candidate[0].containsKey(condition.getKey()) ? candidate[0] : candidate[1];
					if (!Restriction.same(Restriction.getValue(holder, condition.getKey()), condition.getValue())) {
						match = false;
						break;
					}
				}
				if (match) {
					result.add(header(candidate[0], null));
				}
			}
			return result;
		}
	}

	/**
	 * Parameters loginId, vendorId, hclNodeId: the hierarchy rows (MemberHclNode, field
	 * hclNodeId) of the user of that loginId that hold the node or an ancestor of it, when a
	 * hierarchy row ("hcs") of the vendor holds the node or an ancestor too; else none.
	 */
	private static List<DynamicEntity> findHclInVendorAndUserHcl(Map<String, Object> params) {
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		synchronized (LOCK) {
			String nodeId = ObjectUtils.toString(params.get("hclNodeId"));
			DynamicEntity node = findById("HclNode", nodeId);
			DynamicEntity vendor = findById("Vendor", ObjectUtils.toString(params.get("vendorId")));
			if (node == null || vendor == null || !(vendor.get("hcs") instanceof Collection)) {
				return result;
			}
			List<String> nodeIds = new ArrayList<String>(Arrays.asList(StringUtils.split(node.getString("lineage", ""), '/')));
			nodeIds.add(nodeId);
			boolean inVendor = false;
			for (DynamicEntity hc : rows(vendor.get("hcs"))) {
				inVendor = inVendor || nodeIds.contains(hclNodeIdOf(hc));
			}
			for (DynamicEntity[] member : inVendor ? candidates("MemberHclNode") : new ArrayList<DynamicEntity[]>()) {
				if (Restriction.same(member[1].get("loginId"), params.get("loginId"))
						&& nodeIds.contains(hclNodeIdOf(member[0]))) {
					result.add(header(member[0], null));
				}
			}
		}
		return result;
	}

	/** The node id of a hierarchy row: its node (hclNode) chosen in a form, or hclNodeId. */
	private static String hclNodeIdOf(DynamicEntity row) {
		return ObjectUtils.toString(Restriction.getValue(row, row.get("hclNode") != null ? "hclNode.id" : "hclNodeId"));
	}

	private static void parseRestriction(String text, Map<String, Object> conditions) throws DataException {
		for (String part : text.split("(?i)\\s+and\\s+")) {
			String[] sides = part.split("=", 2);
			if (sides.length != 2) {
				throw new DataException("000001", "Cannot read the query condition: " + part);
			}
			String field = StringUtils.substringAfterLast("." + sides[0].trim(), ".");
			String value = StringUtils.strip(sides[1].trim(), "'");
			StringBuilder camel = new StringBuilder();
			for (String word : StringUtils.split(field.toLowerCase(), '_')) {
				camel.append(camel.length() == 0 ? word : StringUtils.capitalize(word));
			}
			conditions.put(camel.toString(), value);
		}
	}

	// ------------------------------------------------------------------ content replacement

	/**
	 * Puts the fields of the source into the target (child collections replaced as a whole);
	 * the target keeps its id and version.
	 */
	public static void replaceEntityContent(DynamicEntity target, DynamicEntity source) throws DataException {
		if (target == null || source == null) {
			throw new DataException("000001", "No document to replace.");
		}
		for (Map.Entry<String, Object> entry : source.entrySet()) {
			if (!isIdentity(entry.getKey())) {
				target.put(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Puts the fields of the source into the target, going into the child collections: a source
	 * row with the id of a target row replaces that row's content the same way, other source rows
	 * are added as new rows, and target rows missing from the source are marked deleted.
	 */
	public static void deepReplaceEntityContent(DynamicEntity target, DynamicEntity source) {
		for (Map.Entry<String, Object> entry : source.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (isIdentity(key)) {
				continue;
			}
			if (value instanceof Collection && target.get(key) instanceof Collection) {
				mergeRows(target.getEntityCollection(key), rows(value));
			} else {
				target.put(key, value);
			}
		}
	}

	private static void mergeRows(Collection<DynamicEntity> targetRows, List<DynamicEntity> sourceRows) {
		Map<String, DynamicEntity> byId = new LinkedHashMap<String, DynamicEntity>();
		for (DynamicEntity row : targetRows) {
			if (row.getId() != null) {
				byId.put(row.getId(), row);
			}
		}
		List<DynamicEntity> added = new ArrayList<DynamicEntity>();
		for (DynamicEntity sourceRow : sourceRows) {
			DynamicEntity targetRow = sourceRow.getId() == null ? null : byId.remove(sourceRow.getId());
			if (targetRow != null) {
				deepReplaceEntityContent(targetRow, sourceRow);
			} else {
				sourceRow.setNewEnity();
				added.add(sourceRow);
			}
		}
		for (DynamicEntity missing : byId.values()) {
			missing.setDeletedEntity();
		}
		targetRows.addAll(added);
	}

	private static boolean isIdentity(String key) {
		return "id".equals(key) || "version".equals(key);
	}

	// ------------------------------------------------------------------ XML form

	/**
	 * Reads one document written in the XML form of the class comment (e.g. the "doc" text of a
	 * trigger record). The root element is the document (its name the entity name, or
	 * "document" for the given one); "ref" fields are resolved against the store.
	 * @param entityName the document's entity name
	 * @param entityVersion the definition version (one is kept, so it is not used)
	 * @param xml the document text
	 * @throws IllegalArgumentException when the text is not a document
	 */
	public static DynamicEntity toDynamicEntityWithoutValidation(String entityName, int entityVersion, String xml) {
		List<DynamicEntityXml.Ref> refs = new ArrayList<DynamicEntityXml.Ref>();
		try {
			List<DynamicEntity> docs = DynamicEntityXml.read(xml, entityName, refs);
			if (docs.isEmpty()) {
				throw new IllegalArgumentException("No document in the text.");
			}
			synchronized (LOCK) {
				resolve(refs);
			}
			return docs.get(0);
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot read the " + entityName + " document: " + e.getMessage(), e);
		}
	}

	/**
	 * @return the document in the XML form of the class comment.
	 */
	public static String toXml(DynamicEntity doc) throws DataException {
		try {
			return DynamicEntityXml.write(doc);
		} catch (Exception e) {
			throw new DataException("000001", "Cannot write the document as XML: " + e.getMessage(), e);
		}
	}

	// ------------------------------------------------------------------ transactions

	/**
	 * For the transaction stand-in: a copy of every stored document, to give back to
	 * {@link #restoreSnapshot(Object)} when the transaction rolls back.
	 */
	public static Object takeSnapshot() {
		synchronized (LOCK) {
			Map<String, Map<String, DynamicEntity>> copy = new LinkedHashMap<String, Map<String, DynamicEntity>>();
			for (Map.Entry<String, Map<String, DynamicEntity>> docs : STORE.entrySet()) {
				Map<String, DynamicEntity> byId = new LinkedHashMap<String, DynamicEntity>();
				for (DynamicEntity doc : docs.getValue().values()) {
					DynamicEntity clone = doc.clone();
					markLoaded(clone);
					byId.put(doc.getId(), clone);
				}
				copy.put(docs.getKey(), byId);
			}
			return copy;
		}
	}

	/** Puts back the stored documents of a snapshot (everything saved since is undone). */
	@SuppressWarnings("unchecked")
	public static void restoreSnapshot(Object snapshot) {
		synchronized (LOCK) {
			STORE.clear();
			STORE.putAll((Map<String, Map<String, DynamicEntity>>) snapshot);
		}
	}

	// ------------------------------------------------------------------ inner workings

	private static Map<String, DynamicEntity> store(String entityName) {
		Map<String, DynamicEntity> docs = STORE.get(entityName);
		if (docs == null) {
			docs = new LinkedHashMap<String, DynamicEntity>();
			STORE.put(entityName, docs);
		}
		return docs;
	}

	private static CntUser currentUser() {
		try {
			return AuthenticationUtil.getUser();
		} catch (RuntimeException e) {
			LOGGER.debug("No current user: " + e.getMessage());
			return null;
		}
	}

	/** The stored document, else the stored child row, of that entity and id. */
	private static DynamicEntity findById(String entityName, String id) {
		if (id == null) {
			return null;
		}
		DynamicEntity doc = store(entityName).get(id);
		return doc != null ? doc : findRow(entityName, id);
	}

	private static DynamicEntity findRow(String entityName, String id) {
		for (DynamicEntity[] candidate : candidates(entityName)) {
			if (id.equals(candidate[0].getId())) {
				return candidate[0];
			}
		}
		return null;
	}

	/** A child row with the fields of its document that it lacks (e.g. domainId), for matching. */
	private static DynamicEntity withDocumentFields(DynamicEntity[] candidate) {
		if (candidate[0] == candidate[1]) {
			return candidate[0];
		}
		DynamicEntity view = new DynamicEntityImp(candidate[0].getEntityName(), candidate[0].getEntityVersion());
		view.putAll(candidate[1]);
		view.putAll(candidate[0]);
		return view;
	}

	/** Every stored document and child row of the entity, each with its top document. */
	private static List<DynamicEntity[]> candidates(String entityName) {
		List<DynamicEntity[]> list = new ArrayList<DynamicEntity[]>();
		for (DynamicEntity doc : store(entityName).values()) {
			list.add(new DynamicEntity[] {doc, doc});
		}
		for (Map.Entry<String, Map<String, DynamicEntity>> docs : STORE.entrySet()) {
			for (DynamicEntity doc : docs.getValue().values()) {
				collectRows(doc, doc, entityName, list);
			}
		}
		return list;
	}

	private static void collectRows(DynamicEntity owner, DynamicEntity top, String entityName, List<DynamicEntity[]> list) {
		for (Object value : owner.values()) {
			if (value instanceof Collection) {
				for (DynamicEntity row : rows(value)) {
					if (entityName.equals(row.getEntityName())) {
						list.add(new DynamicEntity[] {row, top});
					}
					collectRows(row, top, entityName, list);
				}
			}
		}
	}

	private static boolean removeRow(DynamicEntity owner, String entityName, String id) {
		for (Object value : owner.values()) {
			if (value instanceof Collection) {
				Iterator<?> it = ((Collection<?>) value).iterator();
				while (it.hasNext()) {
					Object row = it.next();
					if (row instanceof DynamicEntity) {
						DynamicEntity entity = (DynamicEntity) row;
						if (entityName.equals(entity.getEntityName()) && id.equals(entity.getId())) {
							it.remove();
							return true;
						}
						if (removeRow(entity, entityName, id)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private static List<DynamicEntity> rows(Object collection) {
		List<DynamicEntity> list = new ArrayList<DynamicEntity>();
		for (Object row : (Collection<Object>) collection) {
			if (row instanceof DynamicEntity) {
				list.add((DynamicEntity) row);
			}
		}
		return list;
	}

	/** Drops deleted rows, gives new rows an id and every row its owner's id as parentId. */
	private static void prepareRows(DynamicEntity owner) {
		for (Object value : owner.values()) {
			if (!(value instanceof Collection)) {
				continue;
			}
			Iterator<?> it = ((Collection<?>) value).iterator();
			while (it.hasNext()) {
				Object item = it.next();
				if (!(item instanceof DynamicEntity)) {
					continue;
				}
				DynamicEntity row = (DynamicEntity) item;
				if (row.isDeletedEntity()) {
					it.remove();
					continue;
				}
				if (StringUtils.isEmpty(row.getId())) {
					row.setId(UUIDGenerator.getUUID());
				}
				row.put("parentId", owner.getId());
				prepareRows(row);
			}
		}
	}

	/** Marks the entity and its rows as loaded whole: not new, changes tracked from now on. */
	private static void markLoaded(DynamicEntity entity) {
		if (entity instanceof DynamicEntityImp) {
			((DynamicEntityImp) entity).setFullEntity(true);
		}
		for (Object value : entity.values()) {
			if (value instanceof Collection) {
				for (DynamicEntity row : rows(value)) {
					markLoaded(row);
				}
			}
		}
	}

	/** A copy not marked full; with select fields, only those (and id, version). */
	private static DynamicEntity header(DynamicEntity entity, List<String> selectFields) {
		DynamicEntity copy = entity.clone();
		if (selectFields != null && !selectFields.isEmpty()) {
			List<String> kept = new ArrayList<String>(selectFields);
			kept.addAll(Arrays.asList("id", "version"));
			copy.keySet().retainAll(kept);
		}
		if (copy instanceof DynamicEntityImp) {
			((DynamicEntityImp) copy).setFullEntity(false);
		}
		return copy;
	}

	private static void resolve(List<DynamicEntityXml.Ref> refs) {
		for (DynamicEntityXml.Ref ref : refs) {
			DynamicEntity target = findById(ref.entityName, ref.id);
			if (target == null) {
				LOGGER.warn("DATA", "No " + ref.entityName + " " + ref.id + " for field " + ref.fieldId);
				continue;
			}
			DynamicEntity copy = target.clone();
			if (copy instanceof DynamicEntityImp) {
				((DynamicEntityImp) copy).setFullEntity(false);
			}
			ref.owner.put(ref.fieldId, copy);
		}
	}

	/** Loads the XML files of the data folder (see the class comment). */
	private static void loadDataFolder() {
		List<DynamicEntityXml.Ref> refs = new ArrayList<DynamicEntityXml.Ref>();
		int count = 0;
		try {
			Map<String, String> files = readDataFiles();
			for (Map.Entry<String, String> file : files.entrySet()) {
				try {
					for (DynamicEntity doc : DynamicEntityXml.read(file.getValue(), null, refs)) {
						if (StringUtils.isEmpty(doc.getId())) {
							doc.setId(UUIDGenerator.getUUID());
						}
						if (doc.get("version") == null) {
							doc.put("version", Long.valueOf(1L));
						}
						if (doc.get("isLatest") == null) {
							doc.put("isLatest", Boolean.TRUE);
						}
						prepareRows(doc);
						store(doc.getEntityName()).put(doc.getId(), doc);
						count++;
					}
				} catch (Exception e) {
					LOGGER.error("DATA", "Cannot read the data file " + file.getKey(), e);
				}
			}
			resolve(refs);
			for (Map<String, DynamicEntity> docs : STORE.values()) {
				for (DynamicEntity doc : docs.values()) {
					markLoaded(doc);
				}
			}
			LOGGER.info(count + " documents loaded from " + files.size() + " data files.");
		} catch (IOException e) {
			LOGGER.error("DATA", "Cannot read the data folder", e);
		}
	}

	/** The data files by name, in name order: from the setting's folder, else the classpath. */
	private static Map<String, String> readDataFiles() throws IOException {
		Map<String, String> files = new java.util.TreeMap<String, String>();
		String dir = SystemConfigManager.getInstance().getConfigValue(DATA_DIR_KEY);
		if (StringUtils.isNotBlank(dir)) {
			File[] list = new File(dir).listFiles();
			if (list == null) {
				LOGGER.warn("DATA", "The data folder " + dir + " does not exist.");
				return files;
			}
			for (File file : list) {
				if (file.getName().endsWith(".xml")) {
					files.put(file.getName(), FileUtils.readFileToString(file, "UTF-8"));
				}
			}
			return files;
		}
		URL url = DynamicEntityModel.class.getClassLoader().getResource(DATA_RESOURCE);
		if (url == null) {
			LOGGER.warn("DATA", "No data folder on the classpath.");
		} else if ("file".equals(url.getProtocol())) {
			File[] list = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
			for (File file : list == null ? new File[0] : list) {
				if (file.getName().endsWith(".xml")) {
					files.put(file.getName(), FileUtils.readFileToString(file, "UTF-8"));
				}
			}
		}
		return files;
	}
}

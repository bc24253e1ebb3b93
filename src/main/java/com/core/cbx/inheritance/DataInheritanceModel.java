package com.core.cbx.inheritance;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.inheritance.InheritanceTaskChain;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.inheritance.entity.DataMappingRule;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;

/**
 * The data-inheritance engine. For a rule id of inheritance.xml it takes the sources, creates the
 * destination (or fills the given one), copies the fields the rule names, then runs the rule's
 * processors (see {@link DataMappingRule} and {@link AbstractDMRProcessor}).
 */
public final class DataInheritanceModel {

	private static final CNTLogger LOG = LogFactory.getLogger(DataInheritanceModel.class);

	/** The rules, read once from the class path. */
	private static final String RULE_FILE = "inheritance.xml";

	/** Error id of a failed inheritance. */
	private static final String ERROR_ID = "020003";

	/** Fields that "*" never copies: identity, versioning and workflow state of the source. */
	private static final Set<String> SYSTEM_FIELDS = new HashSet<String>(Arrays.asList("id", "version", "refNo",
			"status", "docStatus", "editingStatus", "isLatest", "docRevision", "docVersion", "revision", "createdOn",
			"createUser", "createUserName", "createdBy", "updatedOn", "updateUser", "updateUserName", "updatedBy",
			"domainId", "hubDomainId", "parentId",
			"internalSeqNo", "integrationSource", "integrationStatus", "integrationNote"));

	private static Map<String, DataMappingRule> rules;

	private DataInheritanceModel() {
	}

	/**
	 * Transforms one source into a new destination entity by the rule.
	 */
	public static DynamicEntity transform(DynamicEntity srcEntity, String inheritanceId, CntUser user)
			throws DataException {
		return transform(asList(srcEntity), inheritanceId, user, null, true);
	}

	/**
	 * Transforms one source into the given destination (a copy of it unless modifyDestination), or
	 * into a new one when destEntity is null. A failure is thrown unchecked, as an
	 * IllegalStateException caused by the DataException.
	 */
	public static DynamicEntity transform(DynamicEntity srcEntity, String inheritanceId, CntUser user,
			DynamicEntity destEntity, boolean modifyDestination) {
		try {
			return transform(asList(srcEntity), inheritanceId, user, destEntity, modifyDestination);
		} catch (DataException e) {
			throw new IllegalStateException("Inheritance " + inheritanceId + " failed: " + e.getMessage(), e);
		}
	}

	/**
	 * Transforms the sources into the given destination (a copy of it unless modifyDestination), or
	 * into a new one when destEntity is null.
	 *
	 * @return the destination filled
	 * @throws DataException when the rule is unknown or a processor fails
	 */
	public static DynamicEntity transform(List<DynamicEntity> srcEntities, String inheritanceId, CntUser user,
			DynamicEntity destEntity, boolean modifyDestination) throws DataException {
		DataMappingRule rule = getRule(inheritanceId);
		List<DynamicEntity> sources = srcEntities == null ? new ArrayList<DynamicEntity>() : srcEntities;
		DynamicEntity dest = destEntity;
		if (dest == null) {
			dest = DynamicEntityModel.createDynamicEntity(rule.getDestEntityName());
			dest.setNewEnity();
		} else if (!modifyDestination) {
			dest = dest.clone();
		}
		List<AbstractDMRProcessor> processors = createProcessors(rule, sources, dest, user);
		try {
			for (DynamicEntity src : sources) {
				if (src == null) {
					continue;
				}
				if (rule.getSrcEntityName() != null && !rule.getSrcEntityName().equals(src.getEntityName())) {
					LOG.warn(inheritanceId, "Source " + src.getEntityName() + " where the rule names "
							+ rule.getSrcEntityName());
				}
				copySource(rule, src, dest);
				for (AbstractDMRProcessor processor : processors) {
					DynamicEntity transformed = processor.processTransform(src, dest);
					if (transformed != null) {
						dest = transformed;
					}
				}
			}
			for (AbstractDMRProcessor processor : processors) {
				processor.processUpdate(dest);
			}
		} catch (DataException e) {
			throw e;
		} catch (Exception e) {
			throw new DataException(ERROR_ID, "Inheritance " + inheritanceId + " failed in a processor: " + e, e);
		}
		return dest;
	}

	/**
	 * Runs one task: loads the sources given by id, transforms them and sets the task's result.
	 */
	public static void execute(InheritanceTask task) throws DataException {
		List<DynamicEntity> sources = new ArrayList<DynamicEntity>(task.getSrcEntityList());
		sources.addAll(loadSources(task));
		DynamicEntity result = transform(sources, task.getInheritanceActionId(), AuthenticationUtil.getUser(),
				task.getDestinationEntity(), task.isModifyDestination());
		task.setResultEntity(result);
		LOG.debug("Inheritance done: " + task);
	}

	/**
	 * Runs the tasks of a chain in order; a task without its own destination fills the result of
	 * the task before it.
	 */
	public static void execute(InheritanceTaskChain chain) throws DataException {
		DynamicEntity previous = null;
		for (InheritanceTask task : chain.getTasks()) {
			if (previous != null && task.getDestinationEntity() == null) {
				task.setDestinationEntity(previous);
			}
			execute(task);
			previous = task.getResultEntity();
		}
	}

	/** Loads the sources a task names by id, in the order of the ids, but those given whole. */
	private static List<DynamicEntity> loadSources(InheritanceTask task) throws DataException {
		Collection<String> ids = new ArrayList<String>(task.getSrcEntityIds());
		for (DynamicEntity given : task.getSrcEntityList()) {
			ids.remove(given == null ? null : given.getId());
		}
		if (ids.isEmpty()) {
			return Collections.emptyList();
		}
		String entityName = StringUtils.defaultIfEmpty(task.getSrcEntityName(),
				getRule(task.getInheritanceActionId()).getSrcEntityName());
		Criterion criterion = task.getSrcEntityVersion() > 0 ? new Criterion(entityName, task.getSrcEntityVersion())
				: new Criterion(entityName);
		criterion.addRestriction(Restriction.in("id", ids.toArray()));
		Map<String, DynamicEntity> byId = new HashMap<String, DynamicEntity>();
		List<DynamicEntity> found = DynamicEntityModel.findEntities(criterion, Boolean.TRUE);
		if (found != null) {
			for (DynamicEntity entity : found) {
				byId.put(entity.getId(), entity);
			}
		}
		List<DynamicEntity> sources = new ArrayList<DynamicEntity>();
		for (String id : ids) {
			DynamicEntity entity = byId.get(id);
			if (entity == null) {
				throw new DataException(ERROR_ID, "Source " + entityName + " " + id + " not found for "
						+ task.getInheritanceActionId());
			}
			sources.add(entity);
		}
		return sources;
	}

	/** Copies one source by the rule: onto the destination, or as a new row of its collection. */
	private static void copySource(DataMappingRule rule, DynamicEntity src, DynamicEntity dest)
			throws DataException {
		DynamicEntity target = dest;
		if (rule.getCollection() != null) {
			target = newEntity(rule.getEntity());
			dest.getEntityCollection(rule.getCollection()).add(target);
			copyFields(rule.getHeader(), src, dest);
		}
		copyFields(rule.getFields(), src, target);
		copyChildren(rule, src, target);
	}

	/** Copies the child collections a mapping names as new child entities. */
	private static void copyChildren(DataMappingRule mapping, DynamicEntity src, DynamicEntity target)
			throws DataException {
		for (DataMappingRule child : mapping.getChildren()) {
			Object rows = src.get(child.getFrom());
			if (!(rows instanceof Collection)) {
				continue;
			}
			Collection<DynamicEntity> targetRows = target.getEntityCollection(child.getCollection());
			for (Object row : (Collection<?>) rows) {
				DynamicEntity srcRow = (DynamicEntity) row;
				if (!child.accepts(srcRow)) {
					continue;
				}
				DynamicEntity newRow = newEntity(child.getEntity());
				copyFields(child.getFields(), srcRow, newRow);
				copyChildren(child, srcRow, newRow);
				targetRows.add(newRow);
			}
		}
	}

	/** Copies the fields of a spec (see DataMappingRule); null values are not copied. */
	private static void copyFields(String spec, DynamicEntity src, DynamicEntity target) throws DataException {
		if (StringUtils.isBlank(spec)) {
			return;
		}
		for (String token : StringUtils.split(spec, ",")) {
			String field = token.trim();
			if ("*".equals(field)) {
				copyAll(src, target);
				continue;
			}
			String name = field;
			String path = field;
			int eq = field.indexOf('=');
			if (eq > 0) {
				name = field.substring(0, eq).trim();
				path = field.substring(eq + 1).trim();
			}
			Object value = resolve(src, path);
			if (value != null) {
				target.put(name, copyValue(value));
			}
		}
	}

	/** Every same-named field but the system ones and the source's own number. */
	private static void copyAll(DynamicEntity src, DynamicEntity target) throws DataException {
		String ownNo = StringUtils.uncapitalize(src.getEntityName()) + "No";
		for (Map.Entry<String, Object> entry : src.entrySet()) {
			String key = entry.getKey();
			if (!SYSTEM_FIELDS.contains(key) && !key.equals(ownNo) && entry.getValue() != null) {
				target.put(key, copyValue(entry.getValue()));
			}
		}
	}

	/**
	 * A path through references: "@" is the entity itself, "a.b" field b of reference a, and
	 * 'text' the text itself.
	 */
	private static Object resolve(DynamicEntity src, String path) {
		if ("@".equals(path)) {
			return src;
		}
		if (path.length() > 1 && path.startsWith("'") && path.endsWith("'")) {
			return path.substring(1, path.length() - 1);
		}
		Object value = src;
		for (String step : StringUtils.split(path, ".")) {
			if (!(value instanceof DynamicEntity)) {
				return null;
			}
			value = ((DynamicEntity) value).get(step);
		}
		return value;
	}

	/** References are kept; collections of entities become collections of new copies. */
	private static Object copyValue(Object value) throws DataException {
		if (value instanceof Collection) {
			List<Object> copy = new ArrayList<Object>();
			for (Object item : (Collection<?>) value) {
				if (item instanceof DynamicEntity) {
					DynamicEntity row = (DynamicEntity) item;
					DynamicEntity newRow = newEntity(row.getEntityName());
					copyAll(row, newRow);
					copy.add(newRow);
				} else {
					copy.add(item);
				}
			}
			return copy;
		}
		return value;
	}

	private static DynamicEntity newEntity(String entityName) throws DataException {
		DynamicEntity entity = DynamicEntityModel.createDynamicEntity(entityName);
		entity.setNewEnity();
		// Rows are matched by id before the document is saved (e.g. colour rows in ShipUpdateItemCSAction).
		entity.setId(UUIDGenerator.getUUID());
		return entity;
	}

	private static List<AbstractDMRProcessor> createProcessors(DataMappingRule rule, List<DynamicEntity> sources,
			DynamicEntity dest, CntUser user) throws DataException {
		List<AbstractDMRProcessor> processors = new ArrayList<AbstractDMRProcessor>();
		DataMappingContainer container = new DataMappingContainer(sources, dest);
		for (Map.Entry<String, String> entry : rule.getProcessors().entrySet()) {
			AbstractDMRProcessor processor;
			try {
				processor = (AbstractDMRProcessor) Class.forName(entry.getKey()).newInstance();
			} catch (Exception e) {
				throw new DataException(ERROR_ID, "Cannot create processor " + entry.getKey(), e);
			}
			processor.setContainer(container);
			processor.setUser(user);
			processor.setRuleContent(entry.getValue());
			processors.add(processor);
		}
		return processors;
	}

	private static List<DynamicEntity> asList(DynamicEntity entity) {
		List<DynamicEntity> list = new ArrayList<DynamicEntity>();
		if (entity != null) {
			list.add(entity);
		}
		return list;
	}

	/** The rule of an id; throws for an id that inheritance.xml does not have. */
	public static DataMappingRule getRule(String inheritanceId) throws DataException {
		DataMappingRule rule = loadRules().get(inheritanceId);
		if (rule == null) {
			throw new DataException(ERROR_ID, "No inheritance rule " + inheritanceId);
		}
		return rule;
	}

	private static synchronized Map<String, DataMappingRule> loadRules() throws DataException {
		if (rules == null) {
			Map<String, DataMappingRule> loaded = new HashMap<String, DataMappingRule>();
			InputStream in = DataInheritanceModel.class.getClassLoader().getResourceAsStream(RULE_FILE);
			if (in == null) {
				throw new DataException(ERROR_ID, RULE_FILE + " not found");
			}
			try {
				NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getElementsByTagName("rule");
				for (int i = 0; i < nodes.getLength(); i++) {
					DataMappingRule rule = new DataMappingRule((Element) nodes.item(i));
					loaded.put(rule.getId(), rule);
				}
			} catch (Exception e) {
				throw new DataException(ERROR_ID, RULE_FILE + " is invalid", e);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					LOG.warn(RULE_FILE, "Cannot close " + RULE_FILE + ": " + e);
				}
			}
			rules = loaded;
		}
		return rules;
	}
}

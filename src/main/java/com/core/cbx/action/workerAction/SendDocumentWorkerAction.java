package com.core.cbx.action.workerAction;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.exception.SystemException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.domain.delivery.DocumentExtractor;

/**
 * Sends a document to the domains that its entity's DocumentExtractor names
 * (extractors.properties). Delivery stays inside this program: each recipient domain gets its
 * own stored copy of the document ("domainId" the recipient, "sourceDocId" the sent document's
 * id; its rows keep their ids, so that an answer can name them); sending again refreshes that
 * copy. An entity without an extractor is not delivered.
 */
public class SendDocumentWorkerAction implements WorkerAction {

	private static final CNTLogger LOGGER = LogFactory.getLogger(SendDocumentWorkerAction.class);

	private static final Properties REGISTRY = SystemConfigManager.loadProperties("extractors.properties");

	/** Field of a delivered copy that holds the id of the document it was sent from. */
	public static final String SOURCE_DOC_ID = "sourceDocId";

	private final DynamicEntity doc;

	public SendDocumentWorkerAction(DynamicEntity doc) {
		this.doc = doc;
	}

	public void execute() throws ActionException {
		if (doc == null) {
			throw new ActionException("010006", "No document to send");
		}
		DocumentExtractor extractor = getExtractor(doc.getEntityName());
		if (extractor == null) {
			LOGGER.debug("No document extractor for " + doc.getEntityName() + "; nothing is delivered");
			return;
		}
		List<String> recipients;
		try {
			recipients = extractor.getRecipientList(doc);
		} catch (SystemException e) {
			throw new ActionException("010006", e);
		}
		if (recipients == null) {
			return;
		}
		try {
			for (String domainId : recipients) {
				if (StringUtils.isNotBlank(domainId) && !domainId.equals(doc.getString("domainId"))) {
					deliver(domainId);
				}
			}
		} catch (DataException e) {
			throw new ActionException(e.getId(), e);
		}
	}

	private void deliver(String domainId) throws DataException {
		Criterion criterion = new Criterion(doc.getEntityName());
		criterion.addRestriction(Restriction.eq(SOURCE_DOC_ID, doc.getId()));
		criterion.addRestriction(Restriction.eq("domainId", domainId));
		List<DynamicEntity> copies = DynamicEntityModel.findEntities(criterion, Boolean.TRUE);
		DynamicEntity copy = doc.clone();
		mapSentReferences(copy, domainId);
		copy.setId(copies.isEmpty() ? UUIDGenerator.getUUID() : copies.get(0).getId());
		copy.putValue("domainId", domainId);
		copy.putValue(SOURCE_DOC_ID, doc.getId());
		DynamicEntityModel.saveEntity(copy);
		LOGGER.debug("Delivered " + doc.getEntityName() + " " + doc.getId() + " to domain " + domainId);
	}

	/**
	 * A field of the copy that names a document delivered earlier from the recipient domain
	 * (e.g. a VpoAck's "vpo", the vendor's copy of the buyer's VPO) names that domain's own
	 * document instead.
	 */
	private static void mapSentReferences(DynamicEntity copy, String domainId) throws DataException {
		for (Map.Entry<String, Object> field : copy.entrySet()) {
			if (!(field.getValue() instanceof DynamicEntity)) {
				continue;
			}
			DynamicEntity ref = (DynamicEntity) field.getValue();
			DynamicEntity stored = StringUtils.isBlank(ref.getId()) ? null
					: DynamicEntityModel.getEntityHeaderById(ref.getEntityName(), ref.getId());
			String sourceId = stored == null ? null : stored.getString(SOURCE_DOC_ID);
			DynamicEntity source = StringUtils.isBlank(sourceId) ? null
					: DynamicEntityModel.getEntityHeaderById(ref.getEntityName(), sourceId);
			if (source != null && domainId.equals(source.getString("domainId"))) {
				field.setValue(source);
			}
		}
	}

	private static DocumentExtractor getExtractor(String entityName) throws ActionException {
		String className = REGISTRY.getProperty(entityName);
		if (StringUtils.isBlank(className)) {
			return null;
		}
		try {
			return (DocumentExtractor) Class.forName(className.trim()).newInstance();
		} catch (Exception e) {
			throw new ActionException("010006", "Cannot create the document extractor " + className, e);
		}
	}
}

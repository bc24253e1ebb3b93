package com.core.cbx.trigger;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Plain stand-in: replaces the trigger engine (trigger records kept and run in the background);
 * here the trigger actions run at once, when the status change is saved.
 * The trigger registry: triggers.properties maps "&lt;EntityName&gt;.&lt;status&gt;" to the
 * trigger action classes (comma separated) run when a document of that entity is saved with
 * that new status. Each action gets a new trigger record holding the saved document as XML.
 * A failing trigger is logged and marks its record "fail"; the saved status change stays.
 */
public final class TriggerManager {

	private static final CNTLogger LOGGER = LogFactory.getLogger(TriggerManager.class);

	private static final Properties REGISTRY = SystemConfigManager.loadProperties("triggers.properties");

	private static final String RECORD_ENTITY = "TriggerAct";

	private TriggerManager() {
	}

	/**
	 * Runs the trigger actions registered for the document's entity and its new status, and
	 * returns their records.
	 */
	public static List<DynamicEntity> fireStatusChange(DynamicEntity doc, String status) {
		List<DynamicEntity> records = new ArrayList<DynamicEntity>();
		String classNames = REGISTRY.getProperty(doc.getEntityName() + "." + status);
		if (StringUtils.isBlank(classNames)) {
			return records;
		}
		for (String className : StringUtils.split(classNames, ", ")) {
			DynamicEntity record = new DynamicEntityImp(RECORD_ENTITY, Integer.valueOf(1));
			record.putValue("docEntityName", doc.getEntityName());
			record.putValue("docId", doc.getId());
			record.putValue("status", AbstractTriggerAction.STATUS_NEW);
			records.add(record);
			try {
				record.putValue("doc", DynamicEntityModel.toXml(doc));
				AbstractTriggerAction action = (AbstractTriggerAction) Class.forName(className)
						.getConstructor(DynamicEntity.class).newInstance(record);
				LOGGER.debug("Run trigger " + className + " for " + doc.getEntityName() + " " + doc.getId());
				action.execute();
			} catch (Exception e) {
				record.putValue("status", "fail");
				LOGGER.error("ERROR", "Trigger " + className + " failed for " + doc.getEntityName() + " "
						+ doc.getId(), e);
			}
		}
		return records;
	}
}

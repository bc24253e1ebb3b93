package com.core.cbx.ui.zk.action;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.schema.FormDef;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.form.ZKFormEngine;

/**
 * Opens a document in its module's form in the main window: loads it (LoadDoc with "docId",
 * "docVersion" and "moduleId"), or creates a new one (NewDoc of "entityName", by default the module
 * name with a capital) when there is no id, and renders the module's form view for it.
 */
public class OpenDocAction implements UIAction {

	private static final ZKFormEngine FORM_ENGINE = new ZKFormEngine();

	public Object execute(Map<String, Object> actContext) {
		String moduleId = (String) actContext.get("moduleId");
		String docId = (String) actContext.get("docId");
		Object docVersion = actContext.get("docVersion");
		DynamicEntity doc;
		try {
			if (StringUtils.isEmpty(docId)) {
				String entityName = (String) actContext.get("entityName");
				NewDoc newDoc = new NewDoc(StringUtils.isEmpty(entityName) ? StringUtils.capitalize(moduleId) : entityName);
				ActionDispatcher.execute(newDoc);
				doc = newDoc.getDoc();
			} else {
				Integer version = docVersion == null || StringUtils.isEmpty(docVersion.toString()) ? Integer.valueOf(1)
						: Integer.valueOf(docVersion.toString());
				LoadDoc loadDoc = new LoadDoc(docId, version, moduleId);
				ActionDispatcher.execute(loadDoc);
				doc = (DynamicEntity) loadDoc.getResultMap().get("docEntity");
			}
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		if (doc == null) {
			throw new UIException("lbl.message.common.docNotFound", "Document " + docId + " of " + moduleId + " not found",
					(Throwable) null);
		}
		Component form = createForm(moduleId, doc, false, null);
		MainWin.getCurrent().renderForm(form);
		return doc;
	}

	/**
	 * Creates a module's form for a document (its composer gets "doc", "module" and "formConf") under
	 * the parent, or as a page root when there is none.
	 */
	public static Component createForm(String moduleId, DynamicEntity doc, boolean readonly, Component parent) {
		String formVersion = doc.getEntityVersion() == null ? "1" : String.valueOf(doc.getEntityVersion());
		FormDef formDef = FORM_ENGINE.loadFormConf(moduleId, formVersion, doc);
		formDef.setReadonly(readonly);
		Map<String, Object> arg = new HashMap<String, Object>();
		arg.put("doc", doc);
		arg.put("module", moduleId);
		arg.put("formConf", formDef);
		return Executions.createComponentsDirectly(FORM_ENGINE.transform(moduleId, formVersion, formDef), "zul", parent, arg);
	}
}

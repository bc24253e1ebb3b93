package com.core.cbx.ui.zk.action;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;

/**
 * A UI action on the open form ("$composer"): before it runs, the values the user typed are saved
 * into the document.
 */
public class FormUIAction extends AbstractUIAction {

	public static final String COMPOSER = "$composer";

	protected FormUIAction() {
	}

	@Override
	protected void validate(Map<String, Object> actionContext) {
		GenericComposer composer = getComposer(actionContext);
		if (composer != null) {
			composer.saveAll();
		}
	}

	@Override
	public void process(Map<String, Object> actionContext) throws ActionException {
	}

	protected GenericComposer getComposer(Map<String, Object> actionContext) {
		Object composer = actionContext.get(COMPOSER);
		return composer instanceof GenericComposer ? (GenericComposer) composer : null;
	}

	/** The module of the form, else of the document's entity. */
	protected String getModule(GenericComposer composer, DynamicEntity doc) {
		String module = composer instanceof BaseFormComposer ? ((BaseFormComposer) composer).getModule() : null;
		if (StringUtils.isEmpty(module) && doc != null) {
			try {
				module = EntityDefManager.getModuleCodeByEntityName(doc.getEntityName());
			} catch (DataException e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
		}
		return module;
	}

	/**
	 * Shows the stored state of the form's document again: loads it from the store by id (the
	 * given document when it has none, or the store has none), makes it the form's datasource and
	 * binds the form.
	 */
	protected void reloadForm(GenericComposer composer, DynamicEntity doc) {
		if (composer == null || doc == null) {
			return;
		}
		DynamicEntity loaded = doc;
		if (StringUtils.isNotEmpty(doc.getId())) {
			int version = doc.getEntityVersion() == null ? 1 : doc.getEntityVersion().intValue();
			LoadDoc loadDoc = new LoadDoc(doc.getId(), version, getModule(composer, doc));
			try {
				ActionDispatcher.execute(loadDoc);
			} catch (ActionException e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
			Object found = loadDoc.getResultValue("docEntity");
			if (found instanceof DynamicEntity) {
				loaded = (DynamicEntity) found;
			}
		}
		if (composer instanceof BaseFormComposer) {
			((BaseFormComposer) composer).reload(loaded);
		} else {
			composer.dataBinding();
		}
	}
}

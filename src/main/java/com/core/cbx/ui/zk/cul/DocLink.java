package com.core.cbx.ui.zk.cul;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.A;

import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.form.ZKFormEngine;

/**
 * A hyperlink to a referred document: a click runs a UI action (by default OpenModuleDocAction,
 * which shows the document read-only in the hyperlink popup) with the link's context.
 */
public class DocLink extends A {

	private static final long serialVersionUID = 1L;

	public static final String OPEN_MODULE_DOC = "OpenModuleDocAction";

	/** Whether a module has a form view, by module (the views do not change while running). */
	private static final Map<String, Boolean> HAS_FORM = new ConcurrentHashMap<String, Boolean>();

	private final Map<String, Object> context;

	public DocLink(String text, final String uiAction, Map<String, Object> context) {
		super(text);
		this.context = context;
		setSclass("cbx-doc-link");
		addEventListener(Events.ON_CLICK, new EventListener<Event>() {
			public void onEvent(Event event) {
				MainWin.getCurrent().doUiAction(uiAction, DocLink.this, getLinkContext());
			}
		});
	}

	/** What the link's UI action runs with (a copy). */
	protected Map<String, Object> getLinkContext() {
		return new HashMap<String, Object>(context);
	}

	/**
	 * The module whose form shows a referred document: the module of a main entity that has a form
	 * view; null for anything else (a row, a code, a value).
	 */
	public static String formModule(Object value) {
		if (!(value instanceof DynamicEntity) || StringUtils.isEmpty(((DynamicEntity) value).getId())) {
			return null;
		}
		String entityName = ((DynamicEntity) value).getEntityName();
		try {
			if (!EntityDefManager.isMainEntity(entityName)) {
				return null;
			}
			String module = EntityDefManager.getModuleCodeByEntityName(entityName);
			if (module == null) {
				return null;
			}
			Boolean hasForm = HAS_FORM.get(module);
			if (hasForm == null) {
				hasForm = Boolean.valueOf(ZKFormEngine.hasForm(module));
				HAS_FORM.put(module, hasForm);
			}
			return hasForm.booleanValue() ? module : null;
		} catch (DataException e) {
			return null;
		}
	}
}

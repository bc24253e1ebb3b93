package com.core.cbx.action;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

/**
 * Runs the server action of a context, found by name: first
 * com.core.cbx.&lt;module&gt;.action.&lt;Context&gt;Action for the module of the context's document,
 * else the context's own package without its "actionContext" part, plus &lt;Context&gt;Action.
 */
public class ActionDispatcher {

	private static final String ROOT = "com.core.cbx.";

	private static final String CONTEXT_PACKAGE = ".actionContext";

	private ActionDispatcher() {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void execute(ActionContext actionContext) throws ActionException {
		Class<?> actionClass = findActionClass(actionContext);
		BaseAction action;
		try {
			action = (BaseAction) actionClass.newInstance();
		} catch (Exception e) {
			throw new ActionException("ACTION_CREATE", actionClass.getName(), e);
		}
		action.execute(actionContext);
	}

	static Class<?> findActionClass(ActionContext actionContext) throws ActionException {
		Class<?> contextClass = actionContext.getClass();
		String actionName = contextClass.getSimpleName() + "Action";
		String module = moduleOf(actionContext);
		if (module != null) {
			Class<?> moduleAction = load(ROOT + module.toLowerCase() + ".action." + actionName);
			if (moduleAction != null) {
				return moduleAction;
			}
		}
		String pkg = contextClass.getPackage().getName().replace(CONTEXT_PACKAGE, "");
		Class<?> action = load(pkg + "." + actionName);
		if (action == null) {
			throw new ActionException("ACTION_NOT_FOUND", pkg + "." + actionName);
		}
		return action;
	}

	private static String moduleOf(ActionContext actionContext) {
		if (!(actionContext instanceof BaseActionContext)) {
			return null;
		}
		DynamicEntity doc = ((BaseActionContext) actionContext).getDoc();
		if (doc == null || StringUtils.isEmpty(doc.getEntityName())) {
			return null;
		}
		try {
			return EntityDefManager.getModuleCodeByEntityName(doc.getEntityName());
		} catch (DataException e) {
			return null;
		}
	}

	private static Class<?> load(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}

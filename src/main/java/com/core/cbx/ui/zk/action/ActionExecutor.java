package com.core.cbx.ui.zk.action;

import java.util.Map;

import com.core.cbx.ui.exception.UIException;

/**
 * Runs a UI action by name: a class of this package, or a full class name.
 */
public class ActionExecutor {

	private static final String ACTION_PACKAGE = ActionExecutor.class.getPackage().getName();

	private ActionExecutor() {
	}

	/**
	 * @param actionName the action's simple name in this package, or its full class name
	 * @param target the component id or event the action was started from; may be empty
	 * @param context what the action reads
	 * @return what the action gives back
	 */
	public static Object execute(String actionName, String target, Map<String, Object> context) {
		String className = actionName.indexOf('.') < 0 ? ACTION_PACKAGE + "." + actionName : actionName;
		UIAction action;
		try {
			action = (UIAction) Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new UIException("UI_ACTION_NOT_FOUND", className, e);
		}
		return action.execute(context);
	}
}

package com.core.cbx.ui.zk.component;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Desktop;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Center;
import org.zkoss.zul.Div;
import org.zkoss.zul.North;
import org.zkoss.zul.Toolbarbutton;
import org.zkoss.zul.Vbox;
import org.zkoss.zul.West;

import com.core.cbx.ui.zk.action.ActionExecutor;

/**
 * The main window: the menu of the modules that have a form view, and the main panel where a
 * module's views and documents are shown.
 */
public class MainWin extends org.zkoss.zul.Window {

	private static final long serialVersionUID = 1L;

	private static final String CURRENT = MainWin.class.getName();

	/** Form views, one a module: WEB-INF/forms/&lt;module&gt;.zul. */
	private static final String FORMS_DIR = "/WEB-INF/forms/";

	/** The main window of a thread that runs outside a desktop (tests). */
	private static final ThreadLocal<MainWin> LOCAL = new ThreadLocal<MainWin>();

	private final Div mainPanel = new Div();

	private final Vbox menu = new Vbox();

	public MainWin() {
		setId("mainWin");
		setWidth("100%");
		setHeight("100%");
		Borderlayout layout = new Borderlayout();
		layout.setParent(this);
		North north = new North();
		north.setParent(layout);
		new org.zkoss.zul.Label("Sourcing and orders").setParent(north);
		West west = new West();
		west.setTitle("Modules");
		west.setWidth("200px");
		west.setParent(layout);
		menu.setParent(west);
		Center center = new Center();
		center.setAutoscroll(true);
		center.setParent(layout);
		mainPanel.setId("mainPanel");
		mainPanel.setParent(center);
		setCurrent(this);
		buildMenu();
	}

	/**
	 * Makes this the main window of the current desktop, or of this thread where there is none.
	 */
	public static void setCurrent(MainWin win) {
		Desktop desktop = Executions.getCurrent() == null ? null : Executions.getCurrent().getDesktop();
		if (desktop != null) {
			desktop.setAttribute(CURRENT, win);
		} else {
			LOCAL.set(win);
		}
	}

	public static MainWin getCurrent() {
		Desktop desktop = Executions.getCurrent() == null ? null : Executions.getCurrent().getDesktop();
		if (desktop != null && desktop.getAttribute(CURRENT) != null) {
			return (MainWin) desktop.getAttribute(CURRENT);
		}
		return LOCAL.get();
	}

	public Component getMainPanel() {
		return mainPanel;
	}

	/**
	 * Runs a UI action by name with its context.
	 */
	public void doUiAction(String actionName, Object target, Map<String, Object> context) {
		ActionExecutor.execute(actionName, target == null ? null : target.toString(), context);
	}

	/** The modules that have a form view. */
	protected Set<String> getModules() {
		Set<String> modules = new TreeSet<String>();
		if (Executions.getCurrent() == null) {
			return modules;
		}
		Set<?> paths = Executions.getCurrent().getDesktop().getWebApp().getResourcePaths(FORMS_DIR);
		if (paths != null) {
			for (Object path : paths) {
				String name = path.toString().substring(FORMS_DIR.length());
				if (name.endsWith(".zul")) {
					modules.add(name.substring(0, name.length() - ".zul".length()));
				}
			}
		}
		return modules;
	}

	private void buildMenu() {
		for (final String module : getModules()) {
			Toolbarbutton item = new Toolbarbutton(module);
			item.setId("menu_" + module);
			item.setParent(menu);
			item.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
				public void onEvent(Event event) {
					openModule(module);
				}
			});
		}
	}

	/**
	 * Shows a module in the main panel.
	 */
	public void openModule(String module) {
		mainPanel.getChildren().clear();
		new org.zkoss.zul.Label(module).setParent(mainPanel);
	}
}

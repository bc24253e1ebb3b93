package com.core.cbx.ui.zk.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Desktop;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.BookmarkEvent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.ForwardEvent;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Button;
import org.zkoss.zul.Center;
import org.zkoss.zul.Div;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;
import org.zkoss.zul.North;
import org.zkoss.zul.Toolbarbutton;
import org.zkoss.zul.Vbox;
import org.zkoss.zul.West;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.util.ByteArrayHexUtil;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.DefaultBusyMessageHandler;
import com.core.cbx.ui.zk.action.ActionExecutor;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * The main window: the menu of the modules that have a form view, and the main panel where a
 * module's search view or a document's form is shown. Buttons of a form run UI actions by
 * forwarding to it, as forward="onClick=onUiAction(SaveDocAction)".
 */
public class MainWin extends org.zkoss.zul.Window {

	private static final long serialVersionUID = 1L;

	/** The event a button forwards to run the UI action named by its data. */
	public static final String ON_UI_ACTION = "onUiAction";

	/** Attribute of the main panel holding the composer of the form shown in it. */
	public static final String ATTR_FORM_COMPOSER = "$c";

	/** Search view of a module: views/&lt;module&gt;View.properties. */
	public static final String MODULE_VIEW_SUFFIX = "View";

	private static final String CURRENT = MainWin.class.getName();

	/** Form views, one a module: WEB-INF/forms/&lt;module&gt;.zul. */
	private static final String FORMS_DIR = "/WEB-INF/forms/";

	private static final String ON_BUSY = "onBusy";

	/** Master-data modules without a form of their own whose documents come by import. */
	private static final String[] IMPORT_ONLY_MODULES = {"cust", "fact", "forwarder"};

	private static final CNTLogger LOGGER = LogFactory.getLogger(MainWin.class);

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
		new Label("Sourcing and orders").setParent(north);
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
		addEventListener(ON_UI_ACTION, new EventListener<Event>() {
			public void onEvent(Event event) {
				runForwardedAction(event);
			}
		});
		addEventListener(ON_BUSY, new EventListener<Event>() {
			public void onEvent(Event event) {
				runBusy((DefaultBusyMessageHandler) event.getData());
			}
		});
		addEventListener(Events.ON_BOOKMARK_CHANGE, new EventListener<BookmarkEvent>() {
			public void onEvent(BookmarkEvent event) {
				runBookmark(event.getBookmark());
			}
		});
	}

	/**
	 * Runs the UI action that a link into the program names (as the link of a forum mail does):
	 * "#" and the hexadecimal UTF-8 text "act=&lt;UI action&gt;&amp;key=value...", whose pairs become
	 * the action's context. Only actions of the UI action package are run this way.
	 */
	public void runBookmark(String bookmark) {
		Map<String, Object> ctx = new HashMap<String, Object>();
		try {
			String query = new String(ByteArrayHexUtil.hex2byte(StringUtils.defaultString(bookmark)), "UTF-8");
			for (String pair : StringUtils.split(query, '&')) {
				ctx.put(StringUtils.substringBefore(pair, "="), StringUtils.substringAfter(pair, "="));
			}
		} catch (Exception e) {
			LOGGER.debug("Not a link into the program: " + bookmark);
			return;
		}
		String action = (String) ctx.remove("act");
		if (StringUtils.isNotEmpty(action) && StringUtils.isAlphanumeric(action)) {
			doUiAction(action, null, ctx);
		}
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
	 * Runs a UI action by name (a class of the UI action package, or a full class name). When started
	 * from a component, the context gets the component's custom attributes (such as the "winId" of a
	 * popup to open), the composer of the view the component is in ("$composer") and the grid it is
	 * in, or the component itself ("$target"). A failure is shown to the user.
	 */
	public void doUiAction(String actionName, Object target, Map<String, Object> context) {
		Map<String, Object> ctx = context == null ? new HashMap<String, Object>() : context;
		String targetId = null;
		if (target instanceof Component) {
			Component comp = (Component) target;
			targetId = comp.getId();
			for (Map.Entry<String, Object> attr : comp.getAttributes().entrySet()) {
				if (!ctx.containsKey(attr.getKey()) && !attr.getKey().startsWith("org.zkoss")) {
					ctx.put(attr.getKey(), attr.getValue());
				}
			}
			if (!ctx.containsKey("$composer")) {
				Object composer = findComposer(comp);
				if (composer != null) {
					ctx.put("$composer", composer);
				}
			}
			if (!ctx.containsKey("$target")) {
				ctx.put("$target", findGrid(comp));
			}
		} else if (target != null) {
			targetId = target.toString();
		}
		try {
			ActionExecutor.execute(actionName, targetId, ctx);
		} catch (RuntimeException e) {
			LOGGER.error("UI_ACTION", "UI action " + actionName + " failed", e);
			showError(e);
		}
	}

	/** Runs the UI action that a button forwarded ("onUiAction" with the action's name as data). */
	public void runForwardedAction(Event event) {
		Event origin = event instanceof ForwardEvent ? ((ForwardEvent) event).getOrigin() : event;
		while (origin instanceof ForwardEvent) {
			origin = ((ForwardEvent) origin).getOrigin();
		}
		doUiAction(StringUtils.trim(String.valueOf(event.getData())), origin.getTarget(), null);
	}

	/** The composer of the view a component is in: the nearest "$composer" (or "$c") above it. */
	public static Object findComposer(Component comp) {
		for (Component c = comp; c != null; c = c.getParent()) {
			Object composer = c.getAttribute("$composer");
			if (composer == null) {
				composer = c.getAttribute(ATTR_FORM_COMPOSER);
			}
			if (composer != null) {
				return composer;
			}
		}
		return null;
	}

	private static Component findGrid(Component comp) {
		for (Component c = comp; c != null; c = c.getParent()) {
			if (c instanceof BaseGrid) {
				return c;
			}
		}
		return comp;
	}

	/** Shows a failure to the user: its label when its id is a label key, else its message. */
	protected void showError(RuntimeException e) {
		String message = e.getMessage();
		if (e instanceof UIException && StringUtils.startsWith(((UIException) e).getId(), "lbl.")) {
			message = CbxUiUtils.getLabel(((UIException) e).getId());
		}
		MessageUtil.warning(StringUtils.defaultIfEmpty(message, e.getClass().getSimpleName()));
	}

	/**
	 * Shows a document's form in the main panel, in place of what was there; the panel and the form
	 * keep the form's composer ("$c").
	 */
	public void renderForm(Component form) {
		for (Component c : new ArrayList<Component>(mainPanel.getChildren())) {
			if (c != form) {
				c.detach();
			}
		}
		if (form.getParent() != mainPanel) {
			mainPanel.appendChild(form);
		}
		Object composer = form.getAttribute("$composer");
		if (composer == null) {
			composer = form.getAttribute(ATTR_FORM_COMPOSER);
		}
		form.setAttribute(ATTR_FORM_COMPOSER, composer);
		mainPanel.setAttribute(ATTR_FORM_COMPOSER, composer);
		if (composer instanceof BaseFormComposer && ((BaseFormComposer) composer).getDatasource() instanceof DynamicEntity) {
			mainPanel.insertBefore(buildDocFrameBar(form, (BaseFormComposer) composer), form);
		}
	}

	/**
	 * The document frame over every form: Export (unless the form has its own "btnExport"), Related
	 * Documents (popup "popupRelatedDoc" on the document) and Forum (the document's forum threads).
	 */
	protected Component buildDocFrameBar(Component form, final BaseFormComposer composer) {
		Hlayout bar = new Hlayout();
		bar.setId("docFrameBar");
		bar.setSclass("cbx-toolbar cbx-doc-frame");
		if (form.query("#btnExport") == null) {
			addFrameButton(bar, "frameExport", labelOr("lbl.button.export", "Export"), "FormExportAction", composer, null);
		}
		Map<String, Object> related = new HashMap<String, Object>();
		related.put("winId", "popupRelatedDoc");
		related.put("$popupDatasource", composer.getDatasource());
		addFrameButton(bar, "frameRelatedDoc", labelOr("lbl.button.relatedDoc", "Related Documents"), "OpenPopupWinAction",
				composer, related);
		addFrameButton(bar, "frameForum", labelOr("lbl.forum", "Forum"), "OpenForumMessageAction", composer, null);
		return bar;
	}

	private void addFrameButton(Component bar, String id, String label, final String action,
			final BaseFormComposer composer, final Map<String, Object> args) {
		addButton(bar, id, label, new EventListener<Event>() {
			public void onEvent(Event event) {
				Map<String, Object> ctx = args == null ? new HashMap<String, Object>() : new HashMap<String, Object>(args);
				ctx.put("$composer", composer);
				doUiAction(action, event.getTarget(), ctx);
			}
		});
	}

	/**
	 * A fellow of the main window, else of the popup windows open over it (their grids and fields,
	 * which the popups' composers look up here).
	 */
	@Override
	public Component getFellowIfAny(String compId) {
		Component found = super.getFellowIfAny(compId);
		for (int i = getChildren().size() - 1; found == null && i >= 0; i--) {
			Component child = getChildren().get(i);
			if (child instanceof org.zkoss.zul.Window) {
				found = child.getFellowIfAny(compId);
			}
		}
		return found;
	}

	/** A search view definition by name, as the user sees it (labels of the user's language). */
	public ViewDefinition loadViewByName(String viewName) {
		return ViewGrid.loadView(viewName);
	}

	/**
	 * Runs long work with the busy message shown: inBusy, then (the message cleared) afterBusy.
	 */
	public void showBusy(DefaultBusyMessageHandler handler) {
		if (getDesktop() == null || Executions.getCurrent() == null) {
			runBusy(handler);
			return;
		}
		Clients.showBusy(CbxUiUtils.getLabel("lbl.message.common.processing"));
		Events.echoEvent(ON_BUSY, this, handler);
	}

	private void runBusy(DefaultBusyMessageHandler handler) {
		try {
			handler.inBusy();
		} finally {
			if (getDesktop() != null && Executions.getCurrent() != null) {
				Clients.clearBusy();
			}
			handler.afterBusy();
		}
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
		addMenuItem("menuImport", labelOr("lbl.menu.import", "Import"), new EventListener<Event>() {
			public void onEvent(Event event) {
				openUploadWin("importWin", labelOr("lbl.menu.import", "Import"), getImportModules(), "ImportRawDataAction");
			}
		});
		addMenuItem("menuQuoteUpload", labelOr("lbl.menu.quoteUpload", "Upload Quotation"), new EventListener<Event>() {
			public void onEvent(Event event) {
				openUploadWin("quoteUploadWin", labelOr("lbl.menu.quoteUpload", "Upload Quotation"), null, "QuoteUploadAction");
			}
		});
		for (final String module : getModules()) {
			Toolbarbutton item = new Toolbarbutton(labelOr("lbl." + module, module));
			item.setId("menu_" + module);
			item.setParent(menu);
			item.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
				public void onEvent(Event event) {
					openModule(module);
				}
			});
		}
	}

	private void addMenuItem(String id, String label, EventListener<Event> onClick) {
		Toolbarbutton item = new Toolbarbutton(label);
		item.setId(id);
		item.setParent(menu);
		item.addEventListener(Events.ON_CLICK, onClick);
	}

	/** Opens a window that takes an uploaded file (and a module) for a UI action. */
	public UploadWin openUploadWin(String id, String title, Set<String> modules, String uiAction) {
		Component old = getFellowIfAny(id);
		if (old != null) {
			old.detach();
		}
		UploadWin win = new UploadWin(id, title, modules, uiAction);
		win.setParent(this);
		win.doOverlapped();
		return win;
	}

	/**
	 * The modules a workbook can be imported into: those with a form view, and those with a
	 * pre-import step of their own (com.core.cbx.&lt;module&gt;.workerAction.PreImportWorkerAction).
	 */
	protected Set<String> getImportModules() {
		Set<String> modules = new TreeSet<String>(getModules());
		for (String module : IMPORT_ONLY_MODULES) {
			try {
				Class.forName("com.core.cbx." + module + ".workerAction.PreImportWorkerAction");
				modules.add(module);
			} catch (ClassNotFoundException e) {
				LOGGER.debug("No pre-import step for " + module);
			}
		}
		return modules;
	}

	private static String labelOr(String key, String text) {
		String label = CbxUiUtils.getLabel(key);
		return StringUtils.isEmpty(label) || key.equals(label) ? text : label;
	}

	/**
	 * Shows a module's search view (views/&lt;module&gt;View.properties) in the main panel, with New,
	 * Open and the view's actions; a double click on a row opens its document.
	 */
	public void openModule(final String module) {
		final ViewGrid viewGrid = new ViewGrid();
		viewGrid.setId(module + MODULE_VIEW_SUFFIX);
		viewGrid.setViewName(module + MODULE_VIEW_SUFFIX);
		viewGrid.init();
		final ViewDefinition view = viewGrid.getView();
		final SearchViewGrid grid = viewGrid.getSearchGrid();

		Div box = new Div();
		box.setSclass("cbx-module-view");
		Hlayout toolbar = new Hlayout();
		toolbar.setSclass("cbx-toolbar");
		toolbar.setParent(box);
		addButton(toolbar, "btnNew", labelOr("lbl.button.new", "New"), new EventListener<Event>() {
			public void onEvent(Event event) {
				openDoc(module, view.getEntityName(), null, null);
			}
		});
		addButton(toolbar, "btnOpen", labelOr("lbl.button.open", "Open"), new EventListener<Event>() {
			public void onEvent(Event event) {
				List<Object> records = new ArrayList<Object>(grid.getSelectedRecords());
				if (records.isEmpty()) {
					MessageUtil.info(CbxUiUtils.getLabel("lbl.message.common.plsChooseRecords"));
					return;
				}
				DynamicEntity doc = (DynamicEntity) records.get(0);
				openDoc(module, view.getEntityName(), doc.getId(), doc.getEntityVersion());
			}
		});
		for (final String action : view.getActions()) {
			addButton(toolbar, "btn" + action, labelOr("lbl.action." + action, StringUtils.removeEnd(action, "Action")),
					new EventListener<Event>() {
						public void onEvent(Event event) {
							List<DynamicEntity> selected = new ArrayList<DynamicEntity>();
							for (Object record : grid.getSelectedRecords()) {
								selected.add((DynamicEntity) record);
							}
							Map<String, Object> ctx = new HashMap<String, Object>();
							ctx.put("moduleId", module);
							ctx.put("viewId", view.getName());
							ctx.put("$target", grid);
							ctx.put("selectedRecords", selected);
							doUiAction(action, grid, ctx);
							viewGrid.search(null);
						}
					});
		}
		grid.addEventListener(SearchViewGrid.ON_OPEN_ROW, new EventListener<Event>() {
			public void onEvent(Event event) {
				DynamicEntity doc = (DynamicEntity) event.getData();
				openDoc(module, view.getEntityName(), doc.getId(), doc.getEntityVersion());
			}
		});
		viewGrid.setParent(box);
		renderForm(box);
	}

	private static void addButton(Component toolbar, String id, String label, EventListener<Event> onClick) {
		Button button = new Button(label);
		button.setId(id);
		button.addEventListener(Events.ON_CLICK, onClick);
		toolbar.appendChild(button);
	}

	/** Opens a document of a module in its form, or a new one when there is no id. */
	private void openDoc(String module, String entityName, String docId, Integer version) {
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("moduleId", module);
		ctx.put("entityName", entityName);
		ctx.put("docId", docId);
		ctx.put("docVersion", version);
		doUiAction("OpenDocAction", null, ctx);
	}
}

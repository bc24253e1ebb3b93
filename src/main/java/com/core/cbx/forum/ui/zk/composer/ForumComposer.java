/*
 * Drives a forum window that lists discussion threads, filters and sorts them, and shows one
 * thread's detail. doAfterCompose resolves the context document and opens a thread passed in the
 * arguments, if any. It then sets the date-range and sort defaults, draws the related-module
 * checkboxes, and echoes "onDefaultSearch" so the first search runs in a later request. Each
 * search sends the view's search settings, the current document id and the involvedObjects module
 * set through ListDataView, and stores the rows in threadsModel. renderPostedBy then rebuilds
 * involvedUsers from those rows, and doFilter and doSort build the listbox model. Poster
 * checkboxes change involvedUsers and only refilter; related-module checkboxes change
 * involvedObjects and start a new server search.
 */
package com.core.cbx.forum.ui.zk.composer;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.ListDataView;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.forum.ui.DefaultForumRelatedRetriever;
import com.core.cbx.forum.ui.ForumRelatedRetriever;
import com.core.cbx.forum.ui.ThreadDetailComponent;
import com.core.cbx.forum.ui.ThreadItemRenderer;
import com.core.cbx.forum.ui.action.NewMessageAction;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.DefaultBusyMessageHandler;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.Searchbox;
import com.core.cbx.ui.zk.cul.event.ClearEvent;
import com.core.cbx.ui.zk.cul.event.SearchEvent;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.view.entity.ViewDefinition;
import com.core.cbx.view.entity.ViewSearching;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Components;
import org.zkoss.zk.ui.event.CheckEvent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.MouseEvent;
import org.zkoss.zk.ui.event.SelectEvent;
import org.zkoss.zul.A;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Div;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Window;

public class ForumComposer extends GenericComposer {

	public static final String ACT_CTX_DOC_ENTITY = "docEntity";

	private static final long serialVersionUID = 775771394783620779L;

	/**
	 * Used when the view has no date range; it must equal some Comboitem value in
	 * "forumSelDateRange" for that combobox to show a selection.
	 */
	public static final String DEFAULT_DATE_RANGE = "PST30D";

	private static final String SORT_DIRECTION_UP = "up";

	private static final String SORT_DIRECTION_DOWN = "down";

	public static final String DEFAULT_SORT_BY = "updatedOn";

	/**
	 * 当前NEXT窗体弹出对话框
	 */
	private Window forumWindow;

	/**
	 * 当前框架主视图
	 */
	private ViewDefinition viewDefinition;

	/**
	 * 搜索框
	 */
	private Searchbox forumSearch;

	/**
	 * 所有Thread
	 */
	private Listbox threads;

	/**
	 * The document the forum was opened for. It comes from the "data" argument or from the calling
	 * composer's datasource, and may be null.
	 */
	private DynamicEntity docEntity;

	private boolean showUnread;

	/**
	 * Unfiltered rows from the last search; doFilter always derives the listbox contents from this
	 * list.
	 */
	private List<DynamicEntity> threadsModel;

	/**
	 * Values of updateUser whose threads are shown. renderPostedBy replaces the set on every
	 * search, so after a search every poster is selected again.
	 */
	private Set<String> involvedUsers = new HashSet<String>();

	/**
	 * Module codes sent as "involvedObjects" in each search. They are seeded from the opened
	 * thread's references and from docEntity's module, and are then changed by the related
	 * checkboxes.
	 */
	private final Set<String> involvedObjects = new HashSet<String>();

	private String sortBy;

	private String sortDirection;

	private DynamicEntity defaultThread;

	private DynamicEntity defaultMessage;

	/**
	 * Only the first search sends defaultThreadId; searchThreads clears this flag after a search
	 * succeeds.
	 */
	private boolean firstSearch = true;

	private final ForumRelatedRetriever relatedRetriever = new DefaultForumRelatedRetriever();

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);

		forumWindow = (Window) comp;
		// Must run before renderTitle and renderForumRelated, which both read docEntity.
		this.initDocEntity();

		String messageId = (String) arg.get("messageId");
		String threadId = (String) arg.get("threadId");
		// The thread given in the arguments is loaded at version 1 and shown at once. Its
		// reference modules are added to involvedObjects before renderForumRelated runs, so their
		// checkboxes start checked.
		if (StringUtils.isNotBlank(threadId)) {
			try {
				LoadDoc loadDoc = new LoadDoc(threadId, 1, "forum");
				ActionDispatcher.execute(loadDoc);
				defaultThread = loadDoc.getDoc();
				openThreadDetail(defaultThread);
				@SuppressWarnings("unchecked")
				Collection<DynamicEntity> forumMessages = defaultThread.getEntityCollection("forumMessages");
				if (CollectionUtils.isNotEmpty(forumMessages)) {
					for (DynamicEntity message : forumMessages) {
						// If no message id matches, defaultMessage stays null.
						if (StringUtils.equals(message.getId(), messageId)) {
							defaultMessage = message;
							break;
						}
					}
				}
				Collection<?> forumReferences = defaultThread.getEntityCollection("forumReferences");
				if (CollectionUtils.isNotEmpty(forumReferences)) {
					for (Object ref : forumReferences) {
						DynamicEntity fr = (DynamicEntity) ref;
						involvedObjects.add(fr.getString("referenceModule"));
					}
				}
			} catch (ActionException e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
		}

		this.forumSearch = (Searchbox) this.forumWindow.getFellowIfAny("forumSearch");
		threads = (Listbox) forumWindow.getFellowIfAny("threads");
		threads.setItemRenderer(new ThreadItemRenderer());

		// Thread明细打开
		threads.addEventListener(Events.ON_SELECT, new EventListener<SelectEvent<Listitem, DynamicEntity>>() {

			@Override
			public void onEvent(SelectEvent<Listitem, DynamicEntity> event) throws Exception {
				Listitem item = event.getReference();
				// Reads the row entity from the item's "data" attribute and reloads the document
				// by id and version, so the detail pane gets the stored document rather than the
				// list row.
				DynamicEntity thread = (DynamicEntity) item.getAttribute("data");
				try {
					LoadDoc loadDoc = new LoadDoc(thread.getId(), thread.getEntityVersion(), "forum");
					ActionDispatcher.execute(loadDoc);
					openThreadDetail(loadDoc.getDoc());
				} catch (ActionException e) {
					throw UIExceptionHandler.getInstance().handle(e);
				}
			}
		});

		// 查询事件监听（触发默认查询）
		threads.addEventListener("onDefaultSearch", new EventListener<Event>() {

			@Override
			public void onEvent(Event event) throws Exception {
				searchThreads(null);
			}
		});

		renderTitle();

		setDefaultDateRange();
		setDefaultSort();

		// 渲染Related
		renderForumRelated();

		// echoEvent sends the event back through the client, so the default search runs in a
		// separate request after this one finishes.
		Events.echoEvent("onDefaultSearch", threads, null);
	}

	private void renderTitle() {
		String title = CbxUiUtils.getLabel("lbl.forum");
		if (this.docEntity != null) {
			title += (" - " + docEntity.getReference());
			try {
				// Adds the context document's module code so that searches include it and its
				// related checkbox is drawn checked.
				this.involvedObjects.add(EntityDefManager.getModuleCodeByEntityName(docEntity.getEntityName()));
			} catch (DataException e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
		}
		this.forumWindow.setTitle(title);
	}

	/**
	 * 设置默认时间区间
	 */
	private void setDefaultDateRange() {
		// Reads viewDefinition, so beforeDataBinding must already have loaded it. A blank range is
		// written back to the view so that the search also uses the default.
		String dr = viewDefinition.getViewSearching().getDateRange();
		if (StringUtils.isBlank(dr)) {
			dr = DEFAULT_DATE_RANGE;
			this.viewDefinition.getViewSearching().setDateRange(dr);
		}
		Combobox selDateRange = (Combobox) forumWindow.getFellow("forumSelDateRange");
		for (Object element : selDateRange.getItems()) {
			Comboitem ci = (Comboitem) element;
			// If no item value matches, the combobox keeps no selection.
			if (dr.equalsIgnoreCase((String) ci.getValue())) {
				selDateRange.setSelectedItem(ci);
				break;
			}
		}
	}

	/**
	 * 设置默认排序字段和方向
	 */
	private void setDefaultSort() {
		this.sortBy = DEFAULT_SORT_BY;
		this.sortDirection = SORT_DIRECTION_DOWN;
		Combobox selSortBy = (Combobox) this.forumWindow.getFellow("sortBy");
		for (Object element : selSortBy.getItems()) {
			Comboitem sb = (Comboitem) element;
			if (this.sortBy.equalsIgnoreCase((String) sb.getValue())) {
				selSortBy.setSelectedItem(sb);
				break;
			}
		}
		updateSortDirection();
	}

	private void updateSortDirection() {
		A sd = (A) this.forumWindow.getFellow("sortDirection");
		// The icon path is built from the direction, for example "down" gives
		// /img/icon/sort_down.gif.
		sd.setImage("/img/icon/sort_" + this.sortDirection + ".gif");
		sd.setAttribute("title", this.sortDirection);
	}

	// For Sort
	public void onClick$sortDirection(MouseEvent e) {
		// Any value other than "up" becomes "up"; from the initial "down", one click gives "up"
		// and a second gives "down".
		this.sortDirection = SORT_DIRECTION_UP.equals(this.sortDirection) ? SORT_DIRECTION_DOWN : SORT_DIRECTION_UP;
		updateSortDirection();
		doSort();
	}

	// For show unread
	public void onClick$forumShowUnread(MouseEvent e) {
		// The flag is toggled and copied into the view's searching settings. The link label then
		// names the action the next click will take, for example "show all" while only unread
		// threads are shown.
		if (this.showUnread) {
			this.showUnread = false;
			((A) e.getTarget()).setLabel(CbxUiUtils.getLabel("lbl.view.showUnreadOnly"));
			this.viewDefinition.getViewSearching().setShowUnreadOnly(false);
		} else {
			this.showUnread = true;
			((A) e.getTarget()).setLabel(CbxUiUtils.getLabel("lbl.view.showAll"));
			this.viewDefinition.getViewSearching().setShowUnreadOnly(true);
		}
		// Search
		searchThreas();
	}

	// For time filter
	public void onSelect$forumSelDateRange(SelectEvent e) {
		Set<?> items = e.getSelectedItems();
		if (items != null && items.size() > 0) {
			Comboitem item = (Comboitem) items.iterator().next();
			if (item != null) {
				String dateRange = null;
				if (item.getValue() != null) {
					// An item with no value leaves dateRange null, which clears the range in the
					// view.
					dateRange = String.valueOf((Object) item.getValue());
				}
				this.viewDefinition.getViewSearching().setDateRange(dateRange);
				searchThreas();
			}
		}
	}

	public void onSelect$sortBy(SelectEvent e) {
		Set<?> items = e.getSelectedItems();
		if (items != null && items.size() > 0) {
			Comboitem item = (Comboitem) items.iterator().next();
			if (item != null && item.getValue() != null) {
				this.sortBy = String.valueOf((Object) item.getValue());
				doSort();
			}
		}
	}

	/**
	 * Sorts the backing list of the current model in place and sets a new ListModelList so the
	 * listbox redraws. The cast relies on doFilter having set a ListModelList.
	 */
	private void doSort() {
		ListModel<DynamicEntity> model = this.threads.getModel();
		if (model.getSize() > 0) {
			List<DynamicEntity> il = ((ListModelList<DynamicEntity>) model).getInnerList();
			Collections.sort(il, new Comparator<DynamicEntity>() {
				@Override
				public int compare(DynamicEntity o1, DynamicEntity o2) {
					int result = CbxUiUtils.compareField(o1.get(sortBy), o2.get(sortBy));
					// compareField gives the "up" order; for any other direction the sign is
					// flipped, which reverses that order.
					return SORT_DIRECTION_UP.equals(sortDirection) ? result : -result;
				}
			});
			this.threads.setModel(new ListModelList<DynamicEntity>(il));
		}
	}

	/**
	 * Replaces whatever detail is shown with a new component for the thread and passes docEntity
	 * along as the "docEntity" attribute.
	 */
	public void openThreadDetail(DynamicEntity thread) {
		Component threadDetail = this.forumWindow.getFellow("threadDetail");
		Components.removeAllChildren(threadDetail);
		ThreadDetailComponent tdc = new ThreadDetailComponent(thread, this);
		tdc.setAttribute(ACT_CTX_DOC_ENTITY, this.docEntity);
		threadDetail.appendChild(tdc);
	}

	@Override
	protected void beforeDataBinding() {
		// viewDefinition is set here and is read by setDefaultDateRange, the searches and the
		// "up"/"down" sort handling.
		this.datasource = (Map<String, Object>) arg.get("doc");
		this.viewDefinition = MainWin.getCurrent().loadViewByName("forumThreadView");
	}

	public void onClick$btnClose(MouseEvent e) {
		this.forumWindow.onClose();
	}

	public void onClick$forumClose(MouseEvent e) {
		this.forumWindow.onClose();
	}

	// 新建Thread窗体弹出
	public void onClick$newThread(MouseEvent e) {
		// NewMessageAction receives this composer, the clicked component and the context document
		// through the action context.
		Map<String, Object> actCtx = new HashMap<String, Object>();
		actCtx.put("$composer", this);
		actCtx.put("$target", e.getTarget());
		actCtx.put("docEntity", this.docEntity);
		MainWin.getCurrent().doUiAction(NewMessageAction.class.getName(), null, actCtx);
	}

	@Override
	protected void afterDataBinding() {
	}

	public void onSearch$forumSearch(SearchEvent e) {
		String searchFor = (String) e.getData();
		searchThreads(searchFor);
	}

	public void onClear$forumSearch(ClearEvent e) {
		searchThreads(null);
	}

	/**
	 * Reruns the search with the text currently in the search box, so filter changes keep the
	 * typed query.
	 */
	public void searchThreas() {
		Searchbox forumSearch = (Searchbox) this.forumWindow.getFellow("forumSearch");
		searchThreads(forumSearch.getValue());
	}

	/**
	 * Keeps only threads whose updateUser is in involvedUsers. Above 1000 matches, a warning is
	 * shown and the previous model is kept; doSort still runs on whichever model is current.
	 */
	private void doFilter() {
		List<DynamicEntity> filteredThreadsModel = new ArrayList<DynamicEntity>();
		for (DynamicEntity thread : threadsModel) {
			String updateUser = thread.getString("updateUser");
			boolean inUsers = involvedUsers.contains(updateUser);
			if (inUsers) {
				filteredThreadsModel.add(thread);
			}
		}
		// 判断是否过多结果
		if (filteredThreadsModel.size() > 1000) {
			MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.common.narrowSearch"));
		} else {
			this.threads.setModel(new ListModelList<DynamicEntity>(filteredThreadsModel));
		}
		doSort();
	}

	/**
	 * Runs inside showBusy so the busy message is shown during the query. Each call resets
	 * advanced search to off and replaces the simple-search text, so a null searchFor clears the
	 * query.
	 */
	private void searchThreads(final String searchFor) {
		MainWin.getCurrent().showBusy(new DefaultBusyMessageHandler() {

			@Override
			public void inBusy() {
				ViewSearching viewSearching = ForumComposer.this.viewDefinition.getViewSearching();
				viewSearching.setSimpleSearchField(searchFor);
				viewSearching.setAdvancedSearch(false);
				Map<String, Object> params = new HashMap<String, Object>();
				if (ForumComposer.this.docEntity != null) {
					params.put("currentDocId", ForumComposer.this.docEntity.getId());
				}
				// An empty module set is sent as the one-item list ["NONE"], so the query always
				// receives a non-empty list.
				if (CollectionUtils.isEmpty(ForumComposer.this.involvedObjects)) {
					List<String> ios = new ArrayList<String>();
					ios.add("NONE");
					params.put("involvedObjects", ios);
				} else {
					params.put("involvedObjects", ForumComposer.this.involvedObjects);
				}
				if (ForumComposer.this.firstSearch && ForumComposer.this.defaultThread != null) {
					params.put("defaultThreadId", ForumComposer.this.defaultThread.getId());
				}
				
				ListDataView actionContext = new ListDataView(ForumComposer.this.viewDefinition, params);
				try {
					ActionDispatcher.execute(actionContext);
					threadsModel = (List<DynamicEntity>) actionContext.getResultValue("result");
					// Must come before doFilter, because it rebuilds involvedUsers from the new
					// rows; otherwise filtering would use the posters of the previous result.
					renderPostedBy();
					doFilter();
				} catch (ActionException e) {
					throw UIExceptionHandler.getInstance().handle(e);
				}
				// Not reached if the dispatch throws, so a failed first search still sends
				// defaultThreadId on the next try.
				firstSearch = false;
				forumSearch.focus();
			}

			@Override
			public void afterBusy() {
				forumSearch.focus();
			}

		});
	}

	/**
	 * Checks or clears every poster checkbox and updates involvedUsers to match, then refilters
	 * the rows already loaded without querying the server.
	 */
	public void onCheck$checkAllPostedBy(CheckEvent event) {
		Div forumPostedBy = (Div) this.forumWindow.getFellow("forumPostedBy");
		for (Component c : forumPostedBy.getChildren()) {
			Checkbox checker = (Checkbox) c.getFirstChild();
			String user = (String) checker.getAttribute("user");
			if (event.isChecked()) {
				involvedUsers.add(user);
				checker.setChecked(true);
			} else {
				involvedUsers.remove(user);
				checker.setChecked(false);
			}
		}
		doFilter();
	}

	/**
	 * Draws one checked checkbox per distinct poster, using involvedUsers itself to skip repeats.
	 * For example, rows by users a, b and a give two checkboxes and the set {a, b}. Unchecking a
	 * single poster also unchecks "check all".
	 */
	private void renderPostedBy() {
		involvedUsers = new HashSet<String>();
		Div forumPostedBy = (Div) this.forumWindow.getFellow("forumPostedBy");
		final Checkbox checkAllPostedBy = (Checkbox) this.forumWindow.getFellow("checkAllPostedBy");
		Components.removeAllChildren(forumPostedBy);
		for (DynamicEntity t : threadsModel) {
			final String user = t.getString("updateUser");
			if (involvedUsers.contains(user)) {
				continue;
			}
			involvedUsers.add(user);
			Div entry = new Div();
			entry.setSclass("menuitem");

			Checkbox checker = new Checkbox(t.getString("updateUserName"));
			checker.setAttribute("user", user);
			checker.setChecked(true); // Default is checked
			checker.addEventListener(Events.ON_CHECK, new EventListener<CheckEvent>() {

				@Override
				public void onEvent(CheckEvent event) throws Exception {
					if (event.isChecked()) {
						involvedUsers.add(user);
					} else {
						involvedUsers.remove(user);
						checkAllPostedBy.setChecked(false);
					}
					doFilter();
				}
			});
			entry.appendChild(checker);
			forumPostedBy.appendChild(entry);
		}
	}

	/**
	 * Unlike the poster filter, changing related modules changes the query parameters, so a new
	 * server search is started.
	 */
	public void onCheck$checkAllRelated(CheckEvent event) {
		Div forumRelated = (Div) this.forumWindow.getFellow("forumRelated");
		for (Component c : forumRelated.getChildren()) {
			Checkbox checker = (Checkbox) c.getFirstChild();
			String object = (String) checker.getAttribute("object");
			if (event.isChecked()) {
				involvedObjects.add(object);
				checker.setChecked(true);
			} else {
				involvedObjects.remove(object);
				checker.setChecked(false);
			}
		}
		searchThreas();
	}

	/**
	 * Draws one checkbox per related entity returned for docEntity, labelled from the resource key
	 * "lbl." plus its module. A module already in involvedObjects starts checked, and unchecking
	 * any module unchecks "check all".
	 */
	private void renderForumRelated() {
		Div forumRelated = (Div) this.forumWindow.getFellow("forumRelated");
		final Checkbox checkAllRelated = (Checkbox) this.forumWindow.getFellow("checkAllRelated");
		Components.removeAllChildren(forumRelated);

		List<DynamicEntity> uaos = relatedRetriever.retrieve(docEntity);
		for (DynamicEntity ua : uaos) {
			final String entityName = ua.getEntityName();
			final String module = ua.getString("module");
			String labelVaule = CbxUiUtils.getLabel("lbl." + module);
			Div entry = new Div();
			entry.setSclass("menuitem");
			// 无对应的处理
			if (labelVaule != null && StringUtils.startsWith(labelVaule, "lbl.")) {
				continue;
			}
			Checkbox checker = new Checkbox(StringUtils.defaultIfBlank(labelVaule, entityName));
			checker.setAttribute("object", module);
			if (involvedObjects.contains(module)) {
				checker.setChecked(true);
			}
			checker.addEventListener(Events.ON_CHECK, new EventListener<CheckEvent>() {

				@Override
				public void onEvent(CheckEvent event) throws Exception {
					if (event.isChecked()) {
						involvedObjects.add(module);
					} else {
						involvedObjects.remove(module);
						checkAllRelated.setChecked(false);
					}
					searchThreas();
				}
			});
			entry.appendChild(checker);
			forumRelated.appendChild(entry);
		}
	}

	/**
	 * The "data" argument takes priority. Only when it is absent is the datasource of the composer
	 * passed as "$composer" used; if both are missing, docEntity stays null.
	 */
	private void initDocEntity() {
		this.docEntity = (DynamicEntity) this.arg.get("data");
		GenericComposer composer = null;
		if (this.docEntity == null && (composer = (GenericComposer) this.arg.get("$composer")) != null) {
			this.docEntity = (DynamicEntity) composer.getDatasource();
		}
	}
}

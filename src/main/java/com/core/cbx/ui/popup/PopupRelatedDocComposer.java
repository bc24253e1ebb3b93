/*
 * Builds a tabbed popup for one document that shows its related documents, its change history and,
 * when the parent form's header has the integration field, its integration details. doAfterCompose
 * creates the tabs and panels in matching order and fills the documents panel from the views
 * returned by the GetRelatedDocView action. It adds an Integration tab and panel as the third pair
 * only when isIntegrationTabVisible allows it, puts a history grid in the Changes panel, and
 * attaches the tabbox to the popup window last. Each view is rendered by renderView, which runs
 * the load interceptors, adds a titled header and loads rows through the ListDataView action. An
 * ActionException is passed to UIExceptionHandler and the result is thrown.
 */
package com.core.cbx.ui.popup;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.GetRelatedDocView;
import com.core.cbx.action.actionContext.ListDataView;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.schema.FieldDef;
import com.core.cbx.ui.schema.FormDef;
import com.core.cbx.ui.view.LoadViewInterceptor;
import com.core.cbx.ui.view.MultiLingualInterceptor;
import com.core.cbx.ui.view.SecurityInterceptor;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.CbxLabel;
import com.core.cbx.ui.zk.cul.CbxSection;
import com.core.cbx.ui.zk.cul.CbxTabPanel;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.Textarea;
import com.core.cbx.ui.zk.cul.grid.HistoryViewGrid;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.view.entity.ViewDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zhtml.Td;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Tab;
import org.zkoss.zul.Tabbox;
import org.zkoss.zul.Tabpanels;
import org.zkoss.zul.Tabs;
import org.zkoss.zul.Vlayout;

public class PopupRelatedDocComposer extends BasePopupComposer {
	
	/**
	 * Key under which createViewGrid hands the parent form's datasource to the history grid's
	 * action context.
	 */
	private static final String PARAM_MAIN_ENTITY = "mainEntity";
	private static final String HISTORY_VIEW_NAME = "genHistoryView";
	
	private static final String CBX_FORM_HEADER_TITLE_CLASS = "cbx-form-header-title";
	private static final String CBX_FORM_HEADER_CLASS = "cbx-form-header";
	private static final String CBX_FORM_TABS_CLASS = "cbx-form-tabs";
	private static final String CBX_SECTION_TITLE_CLASS = "cbx-section-title";
	
	private static final String LABEL_KEY_TAB_DOCUMENTS = "lbl.popupRelatedDocComposer.tabDocuments";
	private static final String LABEL_KEY_TAB_CHANGES = "lbl.popupRelatedDocComposer.tabChanges";
	private static final String LABEL_KEY_TAB_INTEGRATION = "lbl.popupRelatedDocComposer.tabIntegration";
	
	/**
	 * Built by appending to the Changes tab key, giving
	 * "lbl.popupRelatedDocComposer.tabChanges.history", the section title shown above the history
	 * grid.
	 */
	private static final String LABEL_KEY_TAB_CHANGES_HISTORY = LABEL_KEY_TAB_CHANGES + ".history";
	
	/**
	 * status of Integration
	 */
	private static final String LABEL_KEY_FIELD_STATUS = "lbl.popupRelatedDocComposer.field.status";	

	/**
	 * integration source
	 */
	private static final String LABEL_KEY_FIELD_SOURCE = "lbl.popupRelatedDocComposer.field.source";	

	/** 
	 * integration note
	 */
	private static final String LABEL_KEY_FIELD_NOTES = "lbl.popupRelatedDocComposer.field.notes";	

	/**
	 * Id looked for among the parent form's header items; a match is the only thing that makes the
	 * Integration tab appear.
	 */
	private static final String INTEGRATION_FIELD_ID = "headerIntegration";	
	
	/**
	 * View loaded by name in buildIntegrationTabPanel and rendered below the integration fields.
	 */
	private static final String VIEW_ID_DOC_TRANSACTION_VIEW = "docTransactionView";
	
	private static final long serialVersionUID = 1L;
	
	private final CNTLogger logger = LogFactory.getLogger(PopupRelatedDocComposer.class);

	/**
	 * Assigned at the start of doAfterCompose; buildRelatedDocTabPanel and the final tabbox append
	 * both read it, so the assignment must come before them.
	 */
	private PopupCustomWin popupRelatedDoc = null;
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// The composed component must be a PopupCustomWin, or this cast throws ClassCastException.
		popupRelatedDoc = (PopupCustomWin)comp;
		//create tab
		Tabs tabs = new Tabs();
		// ZK pairs tabs with panels by position, so tabs and panels are appended in the same
		// order: documents first, changes second.
		tabs.appendChild(new Tab(CbxUiUtils.getLabel(LABEL_KEY_TAB_DOCUMENTS)));
		tabs.appendChild(new Tab(CbxUiUtils.getLabel(LABEL_KEY_TAB_CHANGES)));
		//create tabpanels
		Tabpanels tabPanels = new Tabpanels();
		//panel of "Related Document"
		final CbxTabPanel relatedDocPanel = new CbxTabPanel();
		//panel of "Changes"
		CbxTabPanel changedHistoryPanel = new CbxTabPanel();
		//add panels to tabpanels
		tabPanels.appendChild(relatedDocPanel);
		tabPanels.appendChild(changedHistoryPanel);
		
		Tabbox tabbox = new Tabbox();
		tabbox.setSclass(CBX_FORM_TABS_CLASS);
		tabbox.appendChild(tabs);
		tabbox.appendChild(tabPanels);

		// The related views are loaded and rendered here, so an action failure stops the popup
		// before the history grid is built.
		relatedDocPanel.appendChild(buildRelatedDocTabPanel());
		
		// If "headerIntegration" field is in the form header
		if (isIntegrationTabVisible()) {
			CbxTabPanel integrationPanel;
			//create tab "Integration"
			tabs.appendChild(new Tab(CbxUiUtils.getLabel(LABEL_KEY_TAB_INTEGRATION)));
			//create panel
			integrationPanel = new CbxTabPanel();
			tabPanels.appendChild(integrationPanel);
			integrationPanel.appendChild(buildIntegrationTabPanel());
		}
		
		
		
		CbxSection historyTableTitle = new CbxSection();
		historyTableTitle.setSclass(CBX_SECTION_TITLE_CLASS);
		historyTableTitle.appendChild(new CbxLabel(CbxUiUtils.getLabel(LABEL_KEY_TAB_CHANGES_HISTORY)));
		//add table
		changedHistoryPanel.appendChild(historyTableTitle);
		changedHistoryPanel.appendChild(createViewGrid());
		
		// The tabbox is attached only after every panel has its content.
		popupRelatedDoc.getFirstChild().appendChild(tabbox);
	}
	
	/**
	 * Build "RelatedDocTabPanel" tab
	 * @return The panel which present "Related Document" tab
	 */
	private Div buildRelatedDocTabPanel() {
		final Div holder = new Div();
		// The popup argument "$popupDatasource" is both the input to the related-view lookup and
		// the "mainDoc" given to each view's data query.
		final DynamicEntity doc = (DynamicEntity)arg.get("$popupDatasource");
		try {
			final GetRelatedDocView context = new GetRelatedDocView(doc);
			ActionDispatcher.execute(context);
			List<ViewDefinition> views = (List<ViewDefinition>)context.getResultValue("result");
			// With no view list the holder is returned empty, so the Documents tab shows a blank
			// area rather than failing.
			if (views == null) {
				return holder;
			}
			for (final ViewDefinition view : views) {
				renderView(holder, view, doc);
			}
			popupRelatedDoc.getFirstChild().appendChild(holder);
			return holder;
		} catch (final ActionException ex) {
			throw UIExceptionHandler.getInstance().handle(ex);
		}
	}
	
	/**
	 * Unlike isIntegrationTabVisible, this casts parentComposer without a check. The grid id comes
	 * from the entity name: an entity named "Item" gives "ItemHistory". The options are set before
	 * init(), and the inner search grid is read only after init() has run.
	 */
	protected HistoryViewGrid createViewGrid() {
		BaseFormComposer composer = (BaseFormComposer)parentComposer;
		DynamicEntity datasource = (DynamicEntity)composer.getDatasource();
		Map<String, Object> actContext = new HashMap<String, Object>();
		actContext.put(PARAM_MAIN_ENTITY, datasource);
		HistoryViewGrid viewGrid = new HistoryViewGrid(actContext);
		viewGrid.setId(datasource.getEntityName() + "History");
		viewGrid.setViewName(HISTORY_VIEW_NAME);
		viewGrid.setAllowDateFilter(true);
		viewGrid.setAutoSearch(true);
		viewGrid.setSelectionMode("none");
		viewGrid.init();
		SearchViewGrid grid = viewGrid.getSearchGrid();
		// Keeps the first two columns in view while the history table scrolls sideways.
		grid.setFrozenColumns(2);
		return viewGrid;
	}
	
    /**
     * Each call appends one box to the container, holding a header with the view title and a
     * search grid for that view.
     */
    private void renderView(Component container, ViewDefinition view, DynamicEntity doc) {
        // The interceptors run before the title and the grid are read, so both use the definition
        // as the interceptors leave it.
        viewInterceptor(view);
        final Div box = new Div();
        box.setSclass("cbx-dashboard-box");
        final Div header = new Div();
        header.setSclass(CBX_FORM_HEADER_CLASS);                
        header.setParent(box); 
        final Label l = new Label(view.getTitle());
        l.setZclass(CBX_FORM_HEADER_TITLE_CLASS);
        l.setParent(header);
        final SearchViewGrid viewGrid = createGrid(view, doc);
        box.appendChild(viewGrid);
        container.appendChild(box);
    }
    
    /**
     * The grid is filled at once from listViewData. The view name is added to the default id: for
     * the view "docTransactionView" the id becomes the default id plus "_docTransactionView", so
     * several views in one popup get different ids.
     */
    private SearchViewGrid createGrid(ViewDefinition view, DynamicEntity doc) {
        final SearchViewGrid searchGrid = new SearchViewGrid();
        searchGrid.initSearchView(view, "");
        searchGrid.setVflex(true);
        searchGrid.setSelectionModel("NONE");
        searchGrid.setShowRowNum(false);
        searchGrid.setMinHeight("150px");
        searchGrid.setHeight("200px");
        searchGrid.setId(searchGrid.getId() + "_" + view.getName());
        searchGrid.setModel(new ListModelList<DynamicEntity>(listViewData(view, doc)));
        return searchGrid;
    }
    
    /**
     * The document goes to the ListDataView action under "mainDoc", and the action's "result"
     * value is returned as the row list, unchecked.
     */
    private List<DynamicEntity> listViewData(ViewDefinition view, DynamicEntity doc) {
        final Map<String, Object> params = new HashMap<String,Object>();
        params.put("mainDoc", doc);
        final ListDataView actionContext = new ListDataView(view, params);
        try {
            ActionDispatcher.execute(actionContext);
            return (List<DynamicEntity>)actionContext.getResultValue("result");
        } catch (final ActionException ex) {
            throw UIExceptionHandler.getInstance().handle(ex);
        }
    }
	
	/**
	 * New interceptor instances are made on each call and applied in order, multilingual first and
	 * security second, each changing the same definition.
	 */
	private void viewInterceptor(ViewDefinition view) {
        final LoadViewInterceptor[] interceptors = {
            new MultiLingualInterceptor(), new SecurityInterceptor()
        };
        for (final LoadViewInterceptor i: interceptors) {
            i.afterLoad(view);
        }
    }
	
	/**
	 * Returns true at the first header field whose id equals INTEGRATION_FIELD_ID;
	 * StringUtils.equals treats a null id as no match. It returns false when no field matches,
	 * when the header has no items, or when the parent is not a BaseFormComposer, and in that last
	 * case it logs the parent, datasource and window definition.
	 */
	private boolean isIntegrationTabVisible(){
		boolean result = false;

		if (parentComposer instanceof BaseFormComposer){
			FormDef formDef = ((BaseFormComposer)parentComposer).getFormDef();
			
			// Expects the form definition and its header to be present; only an empty or null item
			// list is handled.
			List<FieldDef> fields = formDef.getHeader().getItems();

			if (CollectionUtils.isNotEmpty(fields)){
				for(FieldDef field : fields){
					if (StringUtils.equals(field.getId(), INTEGRATION_FIELD_ID)){
						return true;
					}
				}
			}
		} else {
			logger.warn("Parent Composer is not BaseFormComposer", 
					"Parent Composer is " + parentComposer + 
					"; Datasource is " + datasource + 
					"; Window definition is " + winDef);
		}
		return result;
	}
	
	/**
	 * Labels and values go into two lists filled in step, so index i of labelList pairs with index
	 * i of compList: status, source, then notes. A null field value is shown as an empty string,
	 * and the notes sit in a disabled textarea so they cannot be edited.
	 */
	private Vlayout buildIntegrationTabPanel(){
		Vlayout layout = new Vlayout();
		List<Component> labelList = new ArrayList<Component>();
		List<Component> compList = new ArrayList<Component>();

		labelList.add(new CbxLabel(CbxUiUtils.getLabel(LABEL_KEY_FIELD_STATUS) + ":"));
		String status = (String)datasource.get("integrationStatus");
		compList.add(new CbxLabel(status != null ? status : ""));
		
		labelList.add(new CbxLabel(CbxUiUtils.getLabel(LABEL_KEY_FIELD_SOURCE) + ":"));
		String source = (String)datasource.get("integrationSource");
		compList.add(new CbxLabel(source != null ? source : ""));
		
		Label noteLabel;
		noteLabel = new CbxLabel(CbxUiUtils.getLabel(LABEL_KEY_FIELD_NOTES) + ":");
		labelList.add(noteLabel);
		String notes = (String)datasource.get("integrationNote");
		Textarea area = new Textarea();
		area.setDisabled(true);
		area.setValue(notes != null ? notes : "");
		compList.add(area);

		layout.appendChild(CbxUiUtils.buildSection(2, labelList, compList));
		// align the notes label to the top of its cell
		((Td)noteLabel.getParent().getParent()).setSclass("cbx-field-label-top");
		
		// The transaction view is rendered with the same datasource, below the three integration
		// fields.
		ViewDefinition viewDef = MainWin.getCurrent().loadViewByName(VIEW_ID_DOC_TRANSACTION_VIEW);
		renderView(layout, viewDef, (DynamicEntity)datasource);

		return layout;
	}
}

/*
 * Builds and shows one node grid per hierarchy level for an HCL document, and draws a clickable
 * breadcrumb of the ancestor levels. Before binding, handleHclGridUI swaps the page's template
 * grid for a cached map of level grids keyed "1", "2", and so on, rebuilding that map when the
 * cached grids belong to another desktop. After compose, setGridVisibleBy gives the current
 * level's grid the hclNode id and shows it, and filterHclNodeToDisplay then fills that grid with
 * the children of the last node in the navigation lineage. renderHeaderNavigation turns the same
 * lineage into links that run GetSameLevelHclNodesAction for an ancestor level.
 */
package com.core.cbx.hcl.form;

import com.core.cbx.cache.UICacheManager;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.hcl.action.HclDocHelper;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.resource.service.LabelManager;
import com.core.cbx.ui.zk.action.ActionExecutor;
import com.core.cbx.ui.zk.action.GetSameLevelHclNodesAction;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.CbxLabel;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Components;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.MouseEvent;
import org.zkoss.zkplus.databind.AnnotateDataBinder;
import org.zkoss.zul.A;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;

public class HclComposer extends BaseFormComposer {
	private static final long serialVersionUID = 1L;
	public static final String NAVIGATION_LABEL_TOP_LEVEL = "TOP LEVEL";
	public static final String GRID_ID_HCL_NODE = "hclNode";
	public static final String HYPHEN = " - ";
	public static final String READ_ONLY = "readOnly";
	public static final String GRID_ICON_COLUMN_ID = "goToNextLevel";
	public static final String GRID_ICON_COLUMN_DATA = "hcl_drill_down.png";
	private final static CNTLogger log = LogFactory.getLogger(GetSameLevelHclNodesAction.class);

	@Override
	protected void beforeDataBinding() {
		super.beforeDataBinding();
		// Runs after the parent's preparation so the level grids are already attached under the
		// template grid's parent when binding begins.
		handleHclGridUI();
	}

	/**
	 * Does nothing when the document has no hclTypeId. Otherwise the per-level grids are taken
	 * from the form cache under that id, built when needed, and appended hidden to the template
	 * grid's container.
	 */
	private void handleHclGridUI() {
		String hclTypeId = (String) datasource.get("hclTypeId");
		if (hclTypeId == null)
			return;
		BaseGrid hclGrid = (BaseGrid) view.getFellow(GRID_ID_HCL_NODE);
		Component gridListDiv = hclGrid.getParent();
		boolean readOnly = hclGrid.isReadonly();
		datasource.put(READ_ONLY, readOnly);
		// The template grid only supplies its container and read-only flag, and is removed so the
		// level grids replace it.
		hclGrid.detach();
		UICacheManager uiCache = UICacheManager.getInstance();
		@SuppressWarnings("unchecked")
		Map<String, BaseGrid> map = (Map<String, BaseGrid>) uiCache.getForm(hclTypeId);
		boolean isBuildGridList = true;
		// The cached grids are reused only when they belong to this view's desktop, because ZK
		// components cannot be attached to a different desktop.
		if (map != null) {
			// Only the first cached grid is checked against the current desktop
			BaseGrid bg = null;
			for (Iterator iterator = map.values().iterator(); iterator.hasNext();) {
				bg = (BaseGrid) iterator.next();
				if (this.view.getDesktop() == bg.getDesktop()) {
					isBuildGridList = false;
				}
				break;
			}
		}
		// A rebuild overwrites the cache entry, so the next view on this desktop reuses these
		// grids.
		if (isBuildGridList) {
			map = buildGridInDiffLevel((DynamicEntity) datasource);
			uiCache.putInFormCache(hclTypeId, map);
		}
		BaseGrid gl;
		for (Iterator iterator = map.values().iterator(); iterator.hasNext();) {
			gl = (BaseGrid) iterator.next();
			// Every grid starts hidden; setGridVisibleBy later chooses the one to show.
			gl.setVisible(Boolean.FALSE);
			gl.setAttribute("composer", this);
			gl.setReadonly(readOnly);
			if (!readOnly) {
				gl.setSelectionModel("Multiple");
			}
			gridListDiv.appendChild(gl);
		}
	}

	/**
	 * Expects the cache entry that handleHclGridUI stores for the document's hclTypeId.
	 */
	public static void setGridVisibleBy(DynamicEntity doc) {
		Long typeLevel = doc.getLong("typeLevel");
		String hclTypeId = doc.getString("hclTypeId");
		UICacheManager uiCache = UICacheManager.getInstance();
		@SuppressWarnings("unchecked")
		Map<String, BaseGrid> map = (Map<String, BaseGrid>) uiCache.getForm(hclTypeId);

		// Clear all GridList components
		BaseGrid gl;
		for (Iterator iterator = map.values().iterator(); iterator.hasNext();) {
			gl = (BaseGrid) iterator.next();
			gl.setVisible(Boolean.FALSE);
			// Ids are cleared first so that only one grid carries hclNode when it is reassigned
			// below; ZK rejects duplicate ids within one id space.
			gl.setId(null);
		}
		// A document without typeLevel is treated as level 1.
		if (typeLevel == null)
			typeLevel = Long.valueOf(1);
		BaseGrid baseGrid = map.get(String.valueOf(typeLevel));
		if (baseGrid != null) {
			baseGrid.setSelectionModel("Multiple");
			baseGrid.setId(GRID_ID_HCL_NODE);
			baseGrid.setVisible(Boolean.TRUE);
			baseGrid.setSelectionModel("Multiple");
		}
	}

	/**
	 * Returns an empty map when hclTypeId is empty or totalLevel is null; for example, totalLevel
	 * 3 yields grids under "1", "2" and "3". Each grid's columns run drill-down icon, seq, code,
	 * name, that level's custom fields, then disabled.
	 */
	public static Map<String, BaseGrid> buildGridInDiffLevel(DynamicEntity entity) {
		Integer totalTypeLevel = (Integer) entity.get("totalLevel");
		String hclTypeId = entity.getString("hclTypeId");
		Map<String, BaseGrid> map = new HashMap<String, BaseGrid>();
		if (StringUtils.isEmpty(hclTypeId) || totalTypeLevel == null)
			return map;
		BaseGrid baseGrid = null;
		for (int i = 1; i <= totalTypeLevel; i++) {
			baseGrid = (BaseGrid) new CbxFormGrid();
			HclComposer.setUpGridDefaultProperties(baseGrid);
			HclComposer.addPreDefaultColumns(baseGrid);
			HclComposer.addCustomizedColumns(baseGrid, i, entity.get("dataListTypeMap"));
			HclComposer.addPostDefaultColumns(baseGrid);
			// Drops the hclNode id set during setup, so several level grids can sit in one
			// container until setGridVisibleBy assigns the id.
			baseGrid.setId(null);
			map.put(String.valueOf(i), baseGrid);
		}
		return map;
	}

	private static void setUpGridDefaultProperties(BaseGrid baseGrid) {
		baseGrid.setId(GRID_ID_HCL_NODE);
		baseGrid.setEntityName("HclNode");
		Columns columns = new Columns();
		// The later column helpers read this Columns back through getColumns, so it must be
		// appended before they run.
		baseGrid.appendChild(columns);
		baseGrid.setMold("paging");
		baseGrid.setModel(new ListModelList());
	}

	private static void addPreDefaultColumns(BaseGrid grid) {
		Columns columns = grid.getColumns();
		BaseColumn iconColumn = new BaseColumn();
		String label = null;
		iconColumn.setId(GRID_ICON_COLUMN_ID);
		iconColumn.setType("Icon");
		iconColumn.setData(GRID_ICON_COLUMN_DATA);
		// Clicking the icon in a row runs the action that drills down into that node's children.
		iconColumn.setUiAction(GetSameLevelHclNodesAction.class.getSimpleName());
		columns.appendChild(iconColumn);
		BaseColumn seqColumn = new BaseColumn();
		seqColumn.setId("seq");
		seqColumn.setType("Text");
		seqColumn.setMandatory(true);
		label = LabelManager.getInstance().getLabel("lbl.hcl.tabHeader.hclNode.seq", CbxUiUtils.getCurrentLocale());
		seqColumn.appendChild(new Label(label));
		columns.appendChild(seqColumn);
		BaseColumn codeColumn = new BaseColumn();
		codeColumn.setId("code");
		codeColumn.setType("Text");
		codeColumn.setMandatory(true);
		label = LabelManager.getInstance().getLabel("lbl.hcl.tabHeader.hclNode.code", CbxUiUtils.getCurrentLocale());
		codeColumn.appendChild(new Label(label));
		columns.appendChild(codeColumn);
		BaseColumn nameColumn = new BaseColumn();
		nameColumn.setId("name");
		nameColumn.setType("Text");
		nameColumn.setMandatory(true);
		label = LabelManager.getInstance().getLabel("lbl.hcl.tabHeader.hclNode.name", CbxUiUtils.getCurrentLocale());
		nameColumn.appendChild(new Label(label));
		columns.appendChild(nameColumn);
	}

	/**
	 * dataListTypeMap is keyed by level as a string, such as "2" for level 2. Each enabled item of
	 * that level's dataListTypeItems becomes a column, in collection order.
	 */
	private static void addCustomizedColumns(BaseGrid grid, int hclTypeLevel, Object dataListTypeMap) {
		if (dataListTypeMap == null)
			return;
		@SuppressWarnings("unchecked")
		Map<String, DynamicEntity> map = (Map<String, DynamicEntity>) dataListTypeMap;
		DynamicEntity dataListType = map.get(String.valueOf(hclTypeLevel));
		if (dataListType == null)
			return;
		Collection<DynamicEntity> items = dataListType.getEntityCollection("dataListTypeItems");
		if (CollectionUtils.isEmpty(items))
			return;
		Columns columns = grid.getColumns();
		BaseColumn custColumn = null;
		for (DynamicEntity item : items) {
			// isTrue treats a null enabled flag as false, so such items are skipped.
			if (!BooleanUtils.isTrue(item.getBoolean("enabled"))) {
				continue;
			}
			custColumn = new BaseColumn();
			custColumn.setId(item.getString("fieldId"));
			custColumn.setType(item.getString("fieldType"));
			custColumn.setMandatory(item.getBoolean("mandatory"));
			custColumn.appendChild(new Label(item.getString("fieldLabel")));
			columns.appendChild(custColumn);
		}
	}

	private static void addPostDefaultColumns(BaseGrid grid) {
		Columns columns = grid.getColumns();
		String label = LabelManager.getInstance().getLabel("lbl.hcl.tabHeader.hclNode.disabled", CbxUiUtils.getCurrentLocale());
		BaseColumn disabledColumn = new BaseColumn();
		disabledColumn.setId("disabled");
		disabledColumn.setType("Checkbox");
		disabledColumn.appendChild(new Label(label));
		columns.appendChild(disabledColumn);
	}

	@Override
	public void afterDataBinding() {
		super.afterDataBinding();
	}

	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// The order matters: the grid for the current level must get the hclNode id before it is
		// looked up and filled, and the breadcrumb is drawn last.
		DynamicEntity doc = (DynamicEntity) datasource;
		reLoadHeaderField();
		setGridVisibleBy(doc);
		filterHclNodeToDisplay(comp, getParentHclNodeId(doc));
		renderHeaderNavigation(this, doc);
	}

	/**
	 * Fills the navigation component with one entry per level from 1 to typeLevel. Each entry
	 * before the last is a link, and the last is plain text.
	 */
	public static void renderHeaderNavigation(GenericComposer formComp, DynamicEntity doc) {
		// Render the UI components for the header Navigation based on the data from Composer Data Source.
		Map<String, String> idsMap = new HashMap<String, String>();
		Map<String, String> labelsMap = null;
		String lineage = doc.getString("navigation");
		Long typeLevel = doc.getLong("typeLevel");
		// Lineage segments are keyed from level 2 upward; for example, "/a/b" gives {"2": "a",
		// "3": "b"}.
		idsMap.putAll(HclComposer.convertFromString(lineage, "/", 2));
		labelsMap = HclComposer.buildNavigationLabel(idsMap, doc);
		// Level 1 has no parent node, so its link sends a null parentId and carries a fixed label.
		idsMap.put(String.valueOf(1), null);
		labelsMap.put(String.valueOf(1), NAVIGATION_LABEL_TOP_LEVEL);
		Component oldNavi = formComp.getView().getFellowIfAny("navigation");
		Components.removeAllChildren(oldNavi);
		int typeLevelInt = typeLevel.intValue();
		for (int i = 1; i <= typeLevelInt; i++) {
			// A separator goes before every entry except the first.
			if (!CollectionUtils.isEmpty(oldNavi.getChildren())) {
				oldNavi.appendChild(new CbxLabel(" > "));
			}
			if (i == typeLevelInt) {
				oldNavi.appendChild(new CbxLabel(labelsMap.get(String.valueOf(i))));
				break;
			}
			A navi = new A(labelsMap.get(String.valueOf(i)));
			// The level is kept on the link, and the listener reads it back to find that level's
			// parent id.
			navi.setAttribute("typeLevel", Integer.valueOf(i));
			oldNavi.appendChild(navi);
			navi.addEventListener("onClick", new EventListener<MouseEvent>() {
				@Override
				public void onEvent(MouseEvent event) throws Exception {
					// Pending edits are saved to the datasource before the action reloads the grid
					// for the chosen level.
					formComp.getBinder().saveAll();
					Map<String, Object> actContext = new HashMap<String, Object>();
					actContext.put("parentId", idsMap.get(String.valueOf(navi.getAttribute("typeLevel"))));
					actContext.put("$composer", formComp);
					ActionExecutor.execute(GetSameLevelHclNodesAction.class.getSimpleName(), "", actContext);
				}
			});
		}
		CbxLabel cbxLabel = ((CbxLabel) formComp.getView().getFellowIfAny("typeLevel"));
		// Reloads the typeLevel header label.
		formComp.getBinder().loadComponent(cbxLabel);
	}

	/**
	 * Replaces the rows of whichever grid currently holds the hclNode id; it does nothing when no
	 * grid holds that id.
	 */
	private void filterHclNodeToDisplay(Component comp, String parentHclNodeId) {
		DynamicEntity doc = (DynamicEntity) datasource;
		Collection<DynamicEntity> displayHclNodes = HclDocHelper.getHclNodesInGroupByParentId(doc, parentHclNodeId);
		BaseGrid grid = (BaseGrid) comp.getFellowIfAny(GRID_ID_HCL_NODE);
		if (grid != null) {
			ListModelList<Object> model = (ListModelList<Object>) grid.getModel();
			model.clear();
			model.addAll(displayHclNodes);
		}
	}

	/**
	 * Uses the text after the last slash, so "/a/b" gives "b". An empty lineage or a blank tail
	 * gives null.
	 */
	private String getParentHclNodeId(DynamicEntity doc) {
		String parentHclNodeId = null;
		String lineage = doc.getString("navigation");
		if (StringUtils.isNotEmpty(lineage)) {
			parentHclNodeId = StringUtils.substringAfterLast(lineage, "/");
			if (StringUtils.isBlank(parentHclNodeId)) {
				parentHclNodeId = null;
			}
		}
		log.debug("Display all the Child Nodes under [" + parentHclNodeId + "]");
		return parentHclNodeId;
	}

	private void reLoadHeaderField() {
		Component comp = this.getView();
		CbxLabel level = (CbxLabel) comp.getFellowIfAny("typeLevel");
		AnnotateDataBinder binder = this.getBinder();
		binder.loadComponent(level);
	}

	/**
	 * Maps each level key to "code - name" of the hclNode whose id sits at that level. An
	 * unmatched id, including level 1's absent entry, gives a null label.
	 */
	private static Map<String, String> buildNavigationLabel(Map<String, String> idsMap, DynamicEntity doc) {
		Map<String, String> idLabelsMap = new HashMap<String, String>();
		if (doc == null || idsMap == null || idsMap.isEmpty()) {
			return idLabelsMap;
		}
		Collection<DynamicEntity> hclNodes = doc.getEntityCollection("hclNodes");
		if (CollectionUtils.isNotEmpty(hclNodes)) {
			StringBuilder sb = new StringBuilder();
			for (DynamicEntity hclNode : hclNodes) {
				sb.append(hclNode.getString("code"));
				sb.append(HYPHEN);
				sb.append(hclNode.getString("name"));
				idLabelsMap.put(hclNode.getId(), sb.toString());
				// The builder is emptied after each node so it can be reused for the next label.
				sb.delete(0, sb.length());
			}
		}
		Map<String, String> labelsMap = new HashMap<String, String>();
		for (String key : idsMap.keySet()) {
			labelsMap.put(key, idLabelsMap.get(idsMap.get(key)));
		}
		return labelsMap;
	}

	/**
	 * Splits a lineage that starts with the separator into consecutive level keys. For "/a/b" with
	 * levelKey 2, the first pass reads from index 1 to the slash at index 2 and stores "a" under
	 * "2". The second pass finds no further slash, stores "b" under "3", and stops because end is
	 * -1.
	 */
	public static Map<String, String> convertFromString(String source, String separator, int levelKey) {
		log.debug("GetSameLevelHclNodesAction converFromString(): lineage = " + source + "; separator = " + separator);
		Map<String, String> map = new HashMap<String, String>();
		if (StringUtils.isEmpty(source) || StringUtils.isEmpty(separator)) {
			return map;
		}
		// A one-character source, such as "/", yields an empty map.
		if (source.length() > 1) {
			for (int end = 0, start = 0; start > -1; start = end) {
				// Steps over exactly one character, so the separator is expected to be one
				// character long.
				start = start + 1;
				end = source.indexOf(separator, start);
				String subString = null;
				if (end == -1) {
					// A trailing separator leaves an empty string as the last level's value.
					subString = source.substring(start, source.length());
				} else {
					subString = source.substring(start, end);
				}
				map.put(String.valueOf(levelKey), subString);
				levelKey++;
			}
		}
		return map;
	}
}

/*
 * Exercises level browsing in the HCL form and the cascading delete on Save and Confirm, using the
 * real dispatcher. Documents are created with NewDoc, saved with SaveAndConfirm and reread with
 * loaded. openForm builds the components the composer reads and puts one grid per level in the
 * form cache before composing. A drill-down runs GetSameLevelHclNodesAction with the composer and
 * the clicked row in its context; afterwards the form's hclNode fellow is the level-2 grid. node
 * gives each node an explicit id and a lineage made of parent ids. fullLineage, checked after
 * saving, is the path of codes.
 */
package com.core.cbx.hcl.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.ListModelList;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.cache.UICacheManager;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.hcl.action.HclDocHelper;
import com.core.cbx.ui.zk.action.ActionExecutor;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.CbxLabel;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;

/**
 * An HCL of the default type (2 levels) opened in its form (hcl.zul) shows its top nodes;
 * the drill-down icon of a node shows the nodes under it at level 2 with the navigation back to
 * the top, and a row added there joins the document's nodes under that node; Save and Confirm
 * after deleting a top node deletes the nodes under it too and gives every node its code path
 * ("fullLineage").
 */
public class HclComposerLevelsTest {

	/**
	 * Covers the whole round trip on one document: save, open, drill into A, add a row, delete A,
	 * confirm.
	 */
	@Test
	public void browseLevelsThenConfirmCascadesDeletes() throws Exception {
		// Created first because openForm attaches the form under its main panel and renders it
		// there.
		MainWin mainWin = new MainWin();
		NewDoc newDoc = new NewDoc("Hcl");
		ActionDispatcher.execute(newDoc);
		DynamicEntity hcl = newDoc.getDoc();
		hcl.put("name", "J65_HCL");
		List<DynamicEntity> nodes = new ArrayList<DynamicEntity>();
		// Two top nodes and one child of A. The child's lineage uses the parent's id (/J65_A),
		// while its expected fullLineage uses codes (/A/A1).
		nodes.add(node("J65_A", "A", 1, "/"));
		nodes.add(node("J65_B", "B", 1, "/"));
		nodes.add(node("J65_A1", "A1", 2, "/J65_A"));
		hcl.put("hclNodes", nodes);
		// Save and Confirm fills fullLineage on the entities of this very list, so the same
		// objects are read back below.
		ActionDispatcher.execute(new SaveAndConfirm(hcl));
		assertEquals("/A/A1", nodes.get(2).getString("fullLineage"));

		// The form is opened on the reloaded document, not on hcl, so its nodes come from the
		// store.
		final DynamicEntity doc = loaded(hcl);
		HclComposer composer = openForm(mainWin, doc);
		Component form = composer.getView();
		Component navigation = form.getFellow("navigation");
		BaseGrid level1 = (BaseGrid) form.getFellow("hclNode");
		// Level 1 shows only the two top nodes; A1 is not among them.
		assertEquals(2, level1.getModel().getSize());

		// The first top row is the one drilled into; the asserts below expect it to be J65_A with
		// its single child A1.
		DynamicEntity nodeA = (DynamicEntity) level1.getModel().getElementAt(0);
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("$composer", composer);
		ctx.put("rowData", nodeA);
		// Runs the drill-down as the icon does, with the composer and the row as rowData in the
		// context and an empty second argument.
		ActionExecutor.execute("GetSameLevelHclNodesAction", "", ctx);
		// Looked up again, because after the drill-down the hclNode fellow is the level-2 grid.
		BaseGrid level2 = (BaseGrid) form.getFellow("hclNode");
		assertEquals(1, level2.getModel().getSize());
		assertEquals("A1", ((DynamicEntity) level2.getModel().getElementAt(0)).getString("code"));
		// The document's typeLevel becomes 2, and the navigation holds three components for the
		// way back to the top.
		assertEquals(Long.valueOf(2), doc.getLong("typeLevel"));
		assertEquals(3, navigation.getChildren().size());
		// A row added on level 2 joins the document's hclNodes, with the parent's id as lineage
		// and nodeLevel 2.
		DynamicEntity added = level2.addItem();
		assertEquals(2, level2.getModel().getSize());
		assertTrue(doc.getEntityCollection("hclNodes").contains(added));
		assertEquals("/J65_A", added.getString("lineage"));
		assertEquals(Long.valueOf(2), added.getLong("nodeLevel"));

		// Only A is marked deleted. Its child A1 and the row added under it are left for the
		// confirm to remove.
		nodeA.setDeletedEntity();
		ActionDispatcher.execute(new SaveAndConfirm(doc));
		List<DynamicEntity> left = new ArrayList<DynamicEntity>(loaded(hcl).getEntityCollection("hclNodes"));
		// Only B remains, so A1 and the added row went with A.
		assertEquals(1, left.size());
		assertEquals("/B", left.get(0).getString("fullLineage"));
		// The level-2 grid still carries the composer under its "composer" attribute after the
		// save.
		assertSame(composer, level2.getAttribute("composer"));
	}

	/**
	 * A node added to an unsaved document is drilled into before it has ever been stored.
	 */
	@Test
	public void newNodeDrilledIntoBeforeSaveTakesRowsAddedThere() throws Exception {
		MainWin mainWin = new MainWin();
		NewDoc newDoc = new NewDoc("Hcl");
		ActionDispatcher.execute(newDoc);
		DynamicEntity hcl = newDoc.getDoc();
		hcl.put("name", "J65_NEW");
		HclComposer composer = openForm(mainWin, hcl);
		// ASIA is added on level 1 and given the code that its child's fullLineage is built from.
		DynamicEntity asia = ((BaseGrid) composer.getView().getFellow("hclNode")).addItem();
		asia.put("code", "ASIA");
		asia.put("name", "Asia");
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("$composer", composer);
		ctx.put("rowData", asia);
		ActionExecutor.execute("GetSameLevelHclNodesAction", "", ctx);
		BaseGrid level2 = (BaseGrid) composer.getView().getFellow("hclNode");
		assertEquals(Long.valueOf(2), hcl.getLong("typeLevel"));
		// A node that was never saved has no children, so the level-2 grid starts empty.
		assertEquals(0, level2.getModel().getSize());
		DynamicEntity japan = level2.addItem();
		japan.put("code", "JP");
		japan.put("name", "Japan");

		// Saving after JP is added under ASIA must store JP as ASIA's child.
		ActionDispatcher.execute(new SaveAndConfirm(hcl));
		DynamicEntity stored = loaded(hcl);
		// Children are looked up by ASIA's id in the reloaded document; one child with path
		// /ASIA/JP shows that the link held through the save.
		Collection<DynamicEntity> underAsia = HclDocHelper.getHclNodesInGroupByParentId(stored, asia.getId());
		assertEquals(1, underAsia.size());
		assertEquals("/ASIA/JP", underAsia.iterator().next().getString("fullLineage"));
	}

	/**
	 * Deleting top nodes whose ids start alike ("S_A" and "S_AB") deletes the nodes under each of
	 * them, and only those: the node under "S_AC" stays.
	 */
	@Test
	public void confirmCascadesDeletesByWholeIdPath() throws Exception {
		// No MainWin here: this test works only on documents, without the form.
		NewDoc newDoc = new NewDoc("Hcl");
		ActionDispatcher.execute(newDoc);
		DynamicEntity hcl = newDoc.getDoc();
		hcl.put("name", "PREFIX_IDS");
		List<DynamicEntity> nodes = new ArrayList<DynamicEntity>();
		// Each id gets a top node and a child whose lineage is "/" plus that id, e.g. S_AB and
		// S_AB1 under /S_AB. S_A is a prefix of both S_AB and S_AC.
		for (String id : new String[] {"S_A", "S_AB", "S_AC"}) {
			nodes.add(node(id, id, 1, "/"));
			nodes.add(node(id + "1", id + "1", 2, "/" + id));
		}
		hcl.put("hclNodes", nodes);
		ActionDispatcher.execute(new SaveAndConfirm(hcl));

		DynamicEntity doc = loaded(hcl);
		for (DynamicEntity node : doc.getEntityCollection("hclNodes")) {
			// S_A and S_AB are deleted; S_AC is kept.
			if ("S_A".equals(node.getId()) || "S_AB".equals(node.getId())) {
				node.setDeletedEntity();
			}
		}
		ActionDispatcher.execute(new SaveAndConfirm(doc));
		List<String> left = new ArrayList<String>();
		for (DynamicEntity node : loaded(hcl).getEntityCollection("hclNodes")) {
			left.add(node.getString("fullLineage"));
		}
		// S_A1 and S_AB1 are gone while S_AC1 stays, even though "/S_A" is also a prefix of
		// "/S_AC". So children must be matched by the whole parent id.
		assertEquals("[/S_AC, /S_AC/S_AC1]", left.toString());
	}

	/** The stored HCL as the form loads it (LoadDoc). */
	private static DynamicEntity loaded(DynamicEntity hcl) throws Exception {
		// Loads version 1 of the document by id for the hcl module; docEntity holds the loaded
		// entity.
		LoadDoc load = new LoadDoc(hcl.getId(), 1, "hcl");
		ActionDispatcher.execute(load);
		return (DynamicEntity) load.getResultValue("docEntity");
	}

	/** Composes the HCL form (hcl.zul's parts that HclComposer reads) on the document. */
	private static HclComposer openForm(MainWin mainWin, final DynamicEntity doc) throws Exception {
		// The parts the composer reads: a typeLevel label, the navigation bar and a div holding a
		// template hclNode grid, with collectionKey naming hclNodes.
		Div form = new Div();
		CbxLabel typeLevel = new CbxLabel();
		typeLevel.setId("typeLevel");
		form.appendChild(typeLevel);
		Hlayout navigation = new Hlayout();
		navigation.setId("navigation");
		form.appendChild(navigation);
		Div grids = new Div();
		grids.setAttribute("collectionKey", "hclNodes");
		BaseGrid template = new BaseGrid();
		template.setId("hclNode");
		template.appendChild(new Columns());
		grids.appendChild(template);
		form.appendChild(grids);
		// The form goes under the main panel before the composer runs.
		form.setParent(mainWin.getMainPanel());
		// The level grids as buildGridInDiffLevel makes them, but without its paging mold, which
		// ZK can only set inside a running desktop.
		Map<String, BaseGrid> levelGrids = new HashMap<String, BaseGrid>();
		// Two grids for the two levels, keyed "1" and "2". Each has code and name columns and an
		// empty model.
		for (int level = 1; level <= 2; level++) {
			BaseGrid grid = new CbxFormGrid();
			grid.setEntityName("HclNode");
			Columns columns = new Columns();
			for (String id : new String[] {"code", "name"}) {
				BaseColumn column = new BaseColumn();
				column.setId(id);
				columns.appendChild(column);
			}
			grid.appendChild(columns);
			grid.setModel(new ListModelList<Object>());
			levelGrids.put(String.valueOf(level), grid);
		}
		// Cached under HT_PRODUCT before doAfterCompose, so they are in place when the composer
		// runs.
		UICacheManager.getInstance().putInFormCache("HT_PRODUCT", levelGrids);
		HclComposer composer = new HclComposer() {
			{
				// Instance initializer: the composer's arg map gets the document before
				// doAfterCompose runs.
				arg.put("doc", doc);
			}
		};
		composer.doAfterCompose(form);
		// Rendering follows composing, in the main window that holds the form.
		mainWin.renderForm(form);
		return composer;
	}

	/**
	 * A new HclNode with a chosen id. The code doubles as the name, and lineage is the path of
	 * parent ids ("/" for a top node).
	 */
	private static DynamicEntity node(String id, String code, long level, String lineage) {
		DynamicEntity node = new DynamicEntityImp("HclNode", 1);
		node.setNewEnity();
		node.setId(id);
		node.put("code", code);
		node.put("name", code);
		node.put("nodeLevel", Long.valueOf(level));
		node.put("lineage", lineage);
		return node;
	}
}

/*
 * Checks what happens when a template is chosen on a spec form built as spec.zul builds it: the
 * grading rows are regraded and the size columns are relabelled. The spec starts with one old
 * grading rule and a colour row with seq 4. The template carries four sample sizes, sample size 2,
 * a Garment measurement type and one Chest rule. The form holds colour and size grids plus a
 * measurement tab with the template box, two comboboxes and the measurement grids, under the main
 * window's panel. After composing and rendering, the test posts onChange on the template box. It
 * then checks the deleted and inherited rules, the shifted measurements, the column headers and
 * visibility, and the seq of a newly added colour row.
 */
package com.core.cbx.spec.form;

import static com.core.cbx.TestDocuments.list;
import static com.core.cbx.TestDocuments.row;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.Tabbox;
import org.zkoss.zul.Tabpanels;
import org.zkoss.zul.Tabs;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.cul.CbxCombobox;
import com.core.cbx.ui.zk.cul.CbxTabPanel;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

/**
 * On the spec form (as spec.zul builds it), choosing a template deletes the old grading rows,
 * inherits the template's rows once, its sizes and measurement type (specSelectTemplateName), heads
 * the size columns from those sizes and puts 0 at the sample size, shifting the later steps on;
 * a colour row added on the grid is numbered after the highest seq.
 */
public class SpecComposerTemplateTest {

	@Test
	public void choosingATemplateRegradesAndRelabelsTheSizeColumns() throws Exception {
		MainWin mainWin = new MainWin();
		final DynamicEntity spec = DynamicEntityModel.createDynamicEntity("Spec");
		// The spec is flagged new through setNewEnity before it goes on the form.
		spec.setNewEnity();
		List<DynamicEntity> sizes = new ArrayList<DynamicEntity>();
		String[] labels = { "S", "M", "L", "XL" };
		// Builds four sizes, S, M, L and XL, with seqNo 1 to 4, each bound to the field
		// sizeNMeasurement. Only M has an alternative label, 38, so its header is expected to read
		// M(38).
		for (int i = 1; i <= 4; i++) {
			sizes.add(row("SpecSampleSize", "seqNo", Long.valueOf(i), "sSeqNo", String.valueOf(i), "label", labels[i - 1],
					"altLabel", i == 2 ? "38" : null, "isDisabled", Boolean.FALSE, "fieldId", "size" + i + "Measurement"));
		}
		// This existing rule must end up marked deleted once the template is chosen.
		DynamicEntity oldRule = row("SpecGradingRule", "description", "Old");
		spec.put("specGradingRules", list(oldRule));
		// The highest colour seq is 4, so a colour row added later is expected to get seq 5.
		spec.put("specColor", list(row("SpecColor", "seq", Long.valueOf(4))));
		// The template's sample size is 2 (M), and its Chest rule holds -4, 4 and 8 for sizes 1 to
		// 3.
		DynamicEntity template = stored("SpecTemplate", "specTemplateName", "Shirt", "sampleSize", "2",
				"sampleSizeStore", sizes, "measurementType", row("SpecMeasurementType", "name", "Garment"),
				"specGradingRules", list(row("SpecGradingRule", "description", "Chest", "size1Measurement", new BigDecimal("-4"),
						"size2Measurement", new BigDecimal("4"), "size3Measurement", new BigDecimal("8"))));

		Div form = new Div();
		form.appendChild(grid("specColor", "seq"));
		form.appendChild(grid("specSize", "seq"));
		Tabbox tabbox = new Tabbox();
		tabbox.appendChild(new Tabs());
		tabbox.appendChild(new Tabpanels());
		CbxTabPanel tab = new CbxTabPanel();
		tab.setId("tabMeasurement");
		tabbox.getTabpanels().appendChild(tab);
		form.appendChild(tabbox);
		Selectionbox templateName = new Selectionbox();
		templateName.setId("templateName");
		tab.appendChild(templateName);
		tab.appendChild(combobox("templateType"));
		tab.appendChild(combobox("sampleSize"));
		// Five size columns face four template sizes, so size5Measurement is expected to end up
		// hidden.
		tab.appendChild(grid("specGradingRules", "description", "size1Measurement", "size2Measurement", "size3Measurement",
				"size4Measurement", "size5Measurement"));
		tab.appendChild(grid("specMeasurements", "description", "size1Measurement"));
		Div accessories = new Div();
		accessories.setId("specAccessoriesMeasurementsGrid");
		accessories.appendChild(grid("specAccessoriesMeasurements", "description", "size1Measurement"));
		tab.appendChild(accessories);
		form.setParent(mainWin.getMainPanel());
		final Map<String, Object> stores = new HashMap<String, Object>();
		// The composer receives these dropdown stores with an empty sampleSizeStore.
		stores.put("sampleSizeStore", new ArrayList<Object>());
		SpecComposer composer = new SpecComposer() {
			{
				arg.put("doc", spec);
				arg.put("module", "spec");
				arg.put("dropdownStores", stores);
			}
		};
		composer.doAfterCompose(form);
		mainWin.renderForm(form);

		// Posts onChange on the template box with the template as the event data, as choosing it
		// in the box would.
		CbxEvents.post(new Event("onChange", templateName, template));

		DynamicEntity doc = (DynamicEntity) composer.getDatasource();
		assertTrue(oldRule.isDeletedEntity());
		assertEquals(template.getId(), doc.getEntity("templateName").getId());
		assertEquals("Garment", doc.getEntity("measurementType").getString("name"));
		DynamicEntity chest = null;
		// At most one rule may be live: once chest is set, every later rule must be deleted, so
		// the template's rule is inherited only once.
		for (DynamicEntity rule : doc.getEntityCollection("specGradingRules")) {
			assertTrue(rule.isDeletedEntity() || chest == null);
			chest = rule.isDeletedEntity() ? chest : rule;
		}
		assertEquals("Chest", chest.getString("description"));
		// With sample size 2, the template values -4, 4 and 8 in sizes 1 to 3 become -4, 0, 4 and
		// 8 in sizes 1 to 4. Size 1 keeps its value, 0 goes in at size 2, and the later steps move
		// one column on. compareTo is used because BigDecimal.equals would also compare scale.
		assertEquals(0, new BigDecimal("-4").compareTo(chest.getBigDecimal("size1Measurement")));
		assertEquals(0, BigDecimal.ZERO.compareTo(chest.getBigDecimal("size2Measurement")));
		assertEquals(0, new BigDecimal("4").compareTo(chest.getBigDecimal("size3Measurement")));
		assertEquals(0, new BigDecimal("8").compareTo(chest.getBigDecimal("size4Measurement")));
		Component rules = form.getFellow("specGradingRules");
		Component size2 = rules.getFellow("size2Measurement");
		// The header's last child is the label built from label and altLabel, giving M(38).
		assertEquals("M(38)", ((Label) size2.getLastChild()).getValue());
		assertTrue(size2.isVisible());
		assertFalse(rules.getFellow("size5Measurement").isVisible());

		// addItem numbers the new colour row after the highest existing seq, 4, so it gets 5.
		DynamicEntity newColor = ((CbxFormGrid) form.getFellow("specColor")).addItem();
		assertEquals(Long.valueOf(5), newColor.getLong("seq"));
	}

	/**
	 * Builds a form grid with the given id and one column per id, in the order given.
	 */
	private static CbxFormGrid grid(String id, String... columnIds) {
		CbxFormGrid grid = new CbxFormGrid();
		grid.setId(id);
		Columns columns = new Columns();
		for (String columnId : columnIds) {
			BaseColumn column = new BaseColumn();
			column.setId(columnId);
			columns.appendChild(column);
		}
		grid.appendChild(columns);
		return grid;
	}

	/**
	 * Builds a combobox with the given id only.
	 */
	private static CbxCombobox combobox(String id) {
		CbxCombobox box = new CbxCombobox();
		box.setId(id);
		return box;
	}
}

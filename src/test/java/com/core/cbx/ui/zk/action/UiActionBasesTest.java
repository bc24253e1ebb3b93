/*
 * Runs the shared UI action bases through concrete actions on forms and popups in a MainWin, and
 * checks both the stored documents and the open form. Each test stores its documents with stored
 * and opens a form with openForm. It then fires an action by name through MainWin.doUiAction, or
 * calls an OK action directly with the popup composer as "$composer". A before/after pair points
 * the mail outbox and quote export path properties at a temp folder for each test, then clears
 * them and deletes the folder. Shown messages are checked through MessageUtil.getLastMessage
 * against labels resolved for the current locale.
 */
package com.core.cbx.ui.zk.action;

import static com.core.cbx.TestDocuments.reload;
import static com.core.cbx.TestDocuments.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.sys.ComponentCtrl;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.Longbox;
import org.zkoss.zul.Textbox;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.resource.service.LabelManager;
import com.core.cbx.ui.popup.PopupVpoAckItemColorSizeComposer;
import com.core.cbx.ui.popup.PopupVpoAckShipDtlColorSizeComposer;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

/**
 * The UI action bases through the project's UI actions, on forms built as the form views build
 * them (fields bound to "$composer.datasource", a toolbar button run through MainWin) and on the
 * documents of the store (outside a page the binder draws nothing, so the form's datasource is
 * read): a form status action (the VPO delivered to the vendor's domain), a confirmed reload
 * action, a search-view batch and the colour/size popups of a VPO acknowledgement
 * item and shipment detail.
 */
public class UiActionBasesTest {

	private MainWin mainWin;

	/**
	 * A per-test temp folder; nanoTime keeps the names of successive runs apart.
	 */
	private File outbox;

	@Before
	public void openMainWindow() {
		outbox = new File(System.getProperty("java.io.tmpdir"), "cbx-uiact-" + System.nanoTime());
		// These properties are set before the MainWin is created and are cleared again in cleanUp.
		System.setProperty("mail.outbox.dir", outbox.getPath());
		System.setProperty("quote.export.workingpath", new File(outbox, "export").getPath() + File.separator);
		mainWin = new MainWin();
	}

	@After
	public void cleanUp() {
		System.clearProperty("mail.outbox.dir");
		System.clearProperty("quote.export.workingpath");
		// deleteQuietly does not throw when the folder was never created or cannot be removed.
		FileUtils.deleteQuietly(outbox);
	}

	@Test
	public void releasedToVendorButtonChangesTheStoredVpoAndShowsItInTheForm() throws Exception {
		// The vendor's code V001 is what the delivered copy's domainId is checked against.
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-UI-1", "status", "draft", "vendorId", vendor());
		BaseFormComposer form = openForm("vpo", vpo, "vpoNo", "status");

		// The toolbar button is passed as the action's source, and the context is null.
		mainWin.doUiAction("ReleasedToVendorStatusAction", form.getView().getFellow("btnAction"), null);

		assertEquals("releasedToVendor", reload(vpo).getString("status"));
		assertEquals("releasedToVendor", form.getDatasource().get("status"));
		assertEquals(label("lbl.message.common.changeReleasedToVendor"), MessageUtil.getLastMessage());
		Criterion delivered = new Criterion("Vpo");
		delivered.addRestriction(Restriction.eq("sourceDocId", vpo.getId()));
		// The copy made for the vendor's domain is found by its sourceDocId pointing at the
		// original VPO.
		assertEquals("V001", DynamicEntityModel.findUniqueBy(delivered, Boolean.TRUE).getString("domainId"));
	}

	@Test
	public void confirmedCancelReloadsTheVpoAckIntoTheForm() throws Exception {
		DynamicEntity vpo = stored("Vpo", "vpoNo", "VPO-UI-2");
		DynamicEntity ack = stored("VpoAck", "vpo", vpo, "vpoNo", "VPO-UI-2", "docStatus", "active");
		BaseFormComposer form = openForm("vpoAck", ack, "vpoNo", "docStatus");

		mainWin.doUiAction("VpoAckCancelDocAction", form.getView().getFellow("btnAction"), null);

		assertEquals("canceled", reload(ack).getString("docStatus"));
		assertEquals("canceled", form.getDatasource().get("docStatus"));
		assertEquals(label("lbl.message.common.cancelDoc"), MessageUtil.getLastMessage());
	}

	@Test
	public void searchViewBatchReleasesEachSelectedVpo() throws Exception {
		DynamicEntity vendor = vendor();
		DynamicEntity vpo1 = stored("Vpo", "vpoNo", "VPO-UI-3", "status", "draft", "vendorId", vendor);
		DynamicEntity vpo2 = stored("Vpo", "vpoNo", "VPO-UI-4", "status", "draft", "vendorId", vendor);
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("moduleId", "vpo");
		ctx.put("viewId", "vpoView");
		// The batch is given two selected records and must change both of them.
		ctx.put("selectedRecords", Arrays.asList(vpo1, vpo2));

		// A search-view batch has no source component; module, view and records all come through
		// the context.
		mainWin.doUiAction("SearchReleasedToVendorStatusAction", null, ctx);

		assertEquals("releasedToVendor", reload(vpo1).getString("status"));
		assertEquals("releasedToVendor", reload(vpo2).getString("status"));
		assertEquals(label("lbl.message.common.batchReleasedToVendorStatus.successProcess"), MessageUtil.getLastMessage());
	}

	@Test
	public void colorSizePopupFillsTheMatrixAndItsOkCopiesTheQuantitiesBack() throws Exception {
		DynamicEntity ack = new DynamicEntityImp("VpoAck", 1);
		DynamicEntity item = row("VpoAckItem", "itemNo", "I-1");
		// Two colours times two sizes is what gives the four boxes asserted below.
		item.put("vpoAckItemColors", rows("VpoAckItemColor", "specColorId", "RED", "BLUE"));
		item.put("vpoAckItemSizes", rows("VpoAckItemSize", "specSizeId", "S", "M"));
		DynamicEntity redS = row("VpoAckItemCs", "specColorId", "RED");
		redS.put("specSizeId", "S");
		redS.put("colorSizeQty", Long.valueOf(5));
		// Only RED/S has a quantity at the start, so the matrix's other cells have no row yet.
		item.put("vpoAckItemCss", new ArrayList<DynamicEntity>(Collections.singletonList(redS)));
		ack.put("vpoAckItems", new ArrayList<DynamicEntity>(Collections.singletonList(item)));
		final BaseFormComposer form = openForm("vpoAck", ack, "vpoNo");

		PopupCustomWin win = new PopupCustomWin();
		win.setParent(mainWin);
		// A final copy, so the anonymous subclass's initializer can put the item into arg.
		final DynamicEntity original = item;
		PopupVpoAckItemColorSizeComposer popup = new PopupVpoAckItemColorSizeComposer() {
			{
				arg.put("$popupDatasource", original);
				arg.put("parentComposer", form);
			}
		};
		popup.doAfterCompose(win);
		List<Component> boxes = new ArrayList<Component>();
		for (Component box : win.getFellow("colorSizeMatrixGrid").queryAll("longbox")) {
			boxes.add(box);
		}
		assertEquals(4, boxes.size());
		// The first box is expected to be RED/S with its stored 5, and the last to be BLUE/M.
		assertEquals(Long.valueOf(5), ((Longbox) boxes.get(0)).getValue());
		// Only BLUE/M is typed into; the RED/S row's 5 is left as it was.
		type((Longbox) boxes.get(3), 7L);

		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("$composer", popup);
		new PopupVpoAckItemColorSizeOKAction().execute(ctx);

		List<DynamicEntity> css = new ArrayList<DynamicEntity>(item.getEntityCollection("vpoAckItemCss"));
		// Four rows after OK: the original RED/S plus one row for each of the other three cells.
		assertEquals(4, css.size());
		assertEquals(Long.valueOf(5), css.get(0).get("colorSizeQty"));
		assertEquals("BLUE", css.get(3).get("specColorId"));
		assertEquals("M", css.get(3).get("specSizeId"));
		assertEquals(Long.valueOf(7), css.get(3).get("colorSizeQty"));
		// OK is expected to detach the popup window from its parent.
		assertNull(win.getParent());
	}

	/** A form as its view builds it: bound fields, a toolbar button, the module's composer. */
	private BaseFormComposer openForm(final String module, final DynamicEntity doc, String... fields) throws Exception {
		Div view = new Div();
		for (String field : fields) {
			// vpoNo is bound on a Textbox and every other field on a Label, each through a "value"
			// annotation on "$composer.datasource.<field>".
			Component comp = "vpoNo".equals(field) ? new Textbox() : new Label();
			comp.setId(field);
			Map<String, String[]> attrs = new HashMap<String, String[]>();
			attrs.put("value", new String[] { "$composer.datasource." + field });
			((ComponentCtrl) comp).addAnnotation("value", "default", attrs);
			view.appendChild(comp);
		}
		Button button = new Button("Action");
		button.setId("btnAction");
		view.appendChild(button);
		BaseFormComposer composer = new BaseFormComposer() {
			{
				arg.put("doc", doc);
				arg.put("module", module);
			}
		};
		composer.doAfterCompose(view);
		mainWin.renderForm(view);
		return composer;
	}

	/** Types a quantity into a box, as the browser's change event does. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void type(Longbox box, long qty) throws Exception {
		// The value is set first, then ON_CHANGE is sent to each listener as the browser would.
		box.setValue(Long.valueOf(qty));
		for (EventListener listener : box.getEventListeners(Events.ON_CHANGE)) {
			listener.onEvent(new Event(Events.ON_CHANGE, box));
		}
	}

	private static DynamicEntity vendor() throws Exception {
		return stored("Vendor", "vendorCode", "V001", "businessName", "Vendor One", "email", "sales@v001.local",
				"isVendorAccess", Boolean.FALSE);
	}

	private static DynamicEntity row(String entityName, String key, Object value) {
		DynamicEntity row = new DynamicEntityImp(entityName, 1);
		row.put(key, value);
		return row;
	}

	private static List<DynamicEntity> rows(String entityName, String key, String... values) {
		List<DynamicEntity> rows = new ArrayList<DynamicEntity>();
		for (String value : values) {
			rows.add(row(entityName, key, value));
		}
		return rows;
	}

	private static String label(String key) {
		return LabelManager.getInstance().getLabel(key, CbxUiUtils.getCurrentLocale());
	}

	/** OK on the colour/size popup of a shipment detail without colour/size rows keeps its typed qty. */
	@Test
	public void shipDetailColorSizePopupOkKeepsTheQtyOfADetailWithoutColorSizes() throws Exception {
		// The detail has a qty of 30 and no colour/size rows at all.
		DynamicEntity dtl = row("VpoAckShipDtl", "qty", Long.valueOf(30));
		DynamicEntity ack = row("VpoAck", "vpoAckShipDtls", new ArrayList<DynamicEntity>(Collections.singletonList(dtl)));
		final BaseFormComposer form = openForm("vpoAck", ack, "vpoNo");
		PopupCustomWin win = new PopupCustomWin();
		win.setParent(mainWin);
		PopupVpoAckShipDtlColorSizeComposer popup = new PopupVpoAckShipDtlColorSizeComposer() {
			{
				arg.put("$popupDatasource", dtl);
				arg.put("parentComposer", form);
			}
		};
		popup.doAfterCompose(win);
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("$composer", popup);

		new PopupVpoAckShipDtlCSOKAction().execute(ctx);

		// The qty stays 30 after OK, so an empty colour/size matrix does not overwrite it.
		assertEquals(Long.valueOf(30), dtl.get("qty"));
	}
}

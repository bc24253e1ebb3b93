/*
 * Drives the VQ form's header image and image grid through ZK events and checks that they stay in
 * step. The test builds a minimal form holding a CbxAttach header and a CbxFormGrid bound to the
 * "vqImage" collection. It composes and renders the form, then calls
 * BusinessUtil.updateImageGridDefaultImage with a context map that names the fields involved.
 * Uploads and clears posted to the header are expected to add, delete and re-add default-flagged
 * rows in the document's collection and in the grid.
 */
package com.core.cbx.action.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zkoss.util.media.AMedia;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Div;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.CbxAttach;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseRow;
import com.core.cbx.ui.zk.cul.grid.CbxFormGrid;

/**
 * The VQ form keeps the default row of its image grid in step with the header image. A file
 * uploaded as the header image adds a default row to the grid and the document; removing it deletes
 * that row, and a header image uploaded again takes a new default row.
 */
public class BusinessUtilImageGridTest {

	@Test
	public void headerImageAddsAndRemovesTheDefaultImageRow() throws Exception {
		MainWin mainWin = new MainWin();
		final DynamicEntity vq = new DynamicEntityImp("Vq", 1);
		// The collection starts empty, so the first upload has to create the default row itself.
		vq.put("vqImage", new ArrayList<DynamicEntity>());
		Div form = new Div();
		// The header and the grid's column share the id "fileId", and the context below names both
		// fields with that same id.
		CbxAttach header = new CbxAttach();
		header.setId("fileId");
		form.appendChild(header);
		CbxFormGrid grid = new CbxFormGrid();
		grid.setId("vqImage");
		Columns columns = new Columns();
		BaseColumn fileColumn = new BaseColumn();
		fileColumn.setId("fileId");
		fileColumn.setType("Label");
		columns.appendChild(fileColumn);
		grid.appendChild(columns);
		form.appendChild(grid);
		// The form must sit in the main panel before it is composed and rendered, as a real form
		// does.
		form.setParent(mainWin.getMainPanel());
		BaseFormComposer composer = new BaseFormComposer() {
			{
				arg.put("doc", vq);
			}
		};
		// Order matters: compose binds the doc, render builds the components, and loadRows creates
		// grid rows from the still-empty collection.
		composer.doAfterCompose(form);
		mainWin.renderForm(form);
		grid.loadRows();

		// The keys tell the utility which component to search, which header field and grid field
		// hold the file, which grid to update, which flag marks the default row, and which
		// document to change.
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("component", form);
		context.put("headerImageField", "fileId");
		context.put("imageGridField", "fileId");
		context.put("imageGridId", "vqImage");
		context.put("defaultFieldId", "defaultFlag");
		context.put("datasource", vq);
		BusinessUtil.updateImageGridDefaultImage(context);

		// The upload is posted to the header's last child, the inner component that receives
		// uploads.
		CbxEvents.post(new UploadEvent(Events.ON_UPLOAD, header.getLastChild(),
				new Media[] { new AMedia("front.jpg", "jpg", "image/jpeg", new byte[] { 1, 2, 3 }) }));

		List<DynamicEntity> images = new ArrayList<DynamicEntity>(vq.getEntityCollection("vqImage"));
		assertEquals(1, images.size());
		assertTrue(images.get(0).getBoolean("defaultFlag"));
		assertEquals("front.jpg", images.get(0).getEntity("fileId").getString("fileName"));
		BaseRow row = (BaseRow) grid.getRows().getFirstChild();
		// The grid row must wrap the same entity that was added to the document, not a copy of it.
		assertSame(images.get(0), row.getData());

		// Selecting null clears the header image. The row is expected to be marked deleted and
		// hidden, not removed from the collection.
		header.select(null);

		assertTrue(images.get(0).isDeletedEntity());
		assertFalse(((BaseRow) grid.getRows().getFirstChild()).isVisible());

		// a header image uploaded again takes a new default row, not the deleted one
		CbxEvents.post(new UploadEvent(Events.ON_UPLOAD, header.getLastChild(),
				new Media[] { new AMedia("back.jpg", "jpg", "image/jpeg", new byte[] { 4, 5, 6 }) }));
		// The deleted row stays in the collection, so a second upload gives two entries. The new
		// one is at index 1 and is live.
		images = new ArrayList<DynamicEntity>(vq.getEntityCollection("vqImage"));
		assertEquals(2, images.size());
		assertFalse(images.get(1).isDeletedEntity());
		assertEquals("back.jpg", images.get(1).getEntity("fileId").getString("fileName"));
	}
}

package com.core.cbx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.rules.ExternalResource;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Documents for the tests (import statically): new rows, documents saved in and reloaded from the
 * store of DynamicEntityModel, and the store kept as it was around each test. Fields are given as
 * name, value pairs.
 */
public final class TestDocuments {

	private TestDocuments() {
	}

	/** A new (unsaved) row of the entity with the fields given. */
	public static DynamicEntity row(String entityName, Object... fields) {
		DynamicEntity row = new DynamicEntityImp(entityName, 1);
		row.setNewEnity();
		for (int i = 0; i < fields.length; i += 2) {
			row.put((String) fields[i], fields[i + 1]);
		}
		return row;
	}

	/** The rows as a changeable list, as a document's collection holds them. */
	public static List<DynamicEntity> list(DynamicEntity... rows) {
		return new ArrayList<DynamicEntity>(Arrays.asList(rows));
	}

	/** A new document of the entity with the fields given, saved, then read back from the store. */
	public static DynamicEntity stored(String entityName, Object... fields) throws Exception {
		DynamicEntity doc = DynamicEntityModel.createDynamicEntity(entityName);
		for (int i = 0; i < fields.length; i += 2) {
			doc.put((String) fields[i], fields[i + 1]);
		}
		DynamicEntityModel.saveEntity(doc);
		return DynamicEntityModel.getFullEntity(entityName, doc.getId());
	}

	/** The document as the store now holds it. */
	public static DynamicEntity reload(DynamicEntity doc) throws Exception {
		return DynamicEntityModel.getFullEntity(doc.getEntityName(), doc.getId());
	}

	/** A rule (a public {@code @Rule} field) that puts the store back after each test as it was before. */
	public static ExternalResource keptStore() {
		return new ExternalResource() {

			private Object snapshot;

			@Override
			protected void before() {
				snapshot = DynamicEntityModel.takeSnapshot();
			}

			@Override
			protected void after() {
				DynamicEntityModel.restoreSnapshot(snapshot);
			}
		};
	}
}

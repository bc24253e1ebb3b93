package com.core.cbx.view.entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Plain stand-in: a search view definition read from views/&lt;name&gt;.properties on the class path
 * instead of a view repository. Keys: title, entity, module, columns (field ids, comma separated),
 * column.&lt;id&gt;.label / .type / .format / .renderer (a cell renderer class), for a "Link" column
 * .action (the UI action a click runs), .module and .idField (the row's field holding the id of the
 * document to open), actions (the view's UI actions), simpleSearchField, dateRange.
 */
public class ViewDefinition {

	/** Folder of the view definitions on the class path. */
	public static final String VIEW_DIR = "views/";

	private final String name;

	private String title;

	private String entityName;

	private String module;

	private final List<ViewColumn> columns = new ArrayList<ViewColumn>();

	private final List<String> actions = new ArrayList<String>();

	private final ViewSearching viewSearching = new ViewSearching();

	public ViewDefinition(String name) {
		this.name = name;
	}

	/**
	 * Reads views/&lt;name&gt;.properties; null when there is none.
	 */
	public static ViewDefinition load(String name) throws IOException {
		InputStream in = ViewDefinition.class.getClassLoader().getResourceAsStream(VIEW_DIR + name + ".properties");
		if (in == null) {
			return null;
		}
		Properties props = new Properties();
		try {
			props.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		ViewDefinition view = new ViewDefinition(name);
		view.title = props.getProperty("title", name);
		view.entityName = props.getProperty("entity");
		view.module = props.getProperty("module");
		for (String id : StringUtils.split(props.getProperty("columns", ""), ", ")) {
			String prefix = "column." + id + ".";
			ViewColumn column = new ViewColumn(id, props.getProperty(prefix + "label", id),
					props.getProperty(prefix + "type", "Text"), props.getProperty(prefix + "format"));
			column.renderer = props.getProperty(prefix + "renderer");
			column.action = props.getProperty(prefix + "action");
			column.module = props.getProperty(prefix + "module");
			column.idField = props.getProperty(prefix + "idField");
			view.columns.add(column);
		}
		for (String action : StringUtils.split(props.getProperty("actions", ""), ", ")) {
			view.actions.add(action);
		}
		view.viewSearching.setSimpleSearchField(props.getProperty("simpleSearchField"));
		view.viewSearching.setDateRange(props.getProperty("dateRange"));
		return view;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The entity whose documents the view lists. */
	public String getEntityName() {
		return entityName;
	}

	/** The module whose form opens the view's documents. */
	public String getModule() {
		return module;
	}

	public List<ViewColumn> getColumns() {
		return columns;
	}

	/** The UI actions of the view's toolbar, run on the selected documents. */
	public List<String> getActions() {
		return actions;
	}

	public ViewSearching getViewSearching() {
		return viewSearching;
	}

	/**
	 * A column of a view: the field it shows, its label (text or label key), type and format.
	 */
	public static class ViewColumn {

		private final String id;

		private String label;

		private final String type;

		private final String format;

		private String renderer;

		private String action;

		private String module;

		private String idField;

		public ViewColumn(String id, String label, String type, String format) {
			this.id = id;
			this.label = label;
			this.type = type;
			this.format = format;
		}

		public String getId() {
			return id;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public String getType() {
			return type;
		}

		public String getFormat() {
			return format;
		}

		/** Full name of the cell renderer class, or null for the type's. */
		public String getRenderer() {
			return renderer;
		}

		/** The UI action a click on a "Link" cell runs. */
		public String getAction() {
			return action;
		}

		/** The module of the document a "Link" cell opens. */
		public String getModule() {
			return module;
		}

		/** The row's field holding the id of the document a "Link" cell opens (default: the column). */
		public String getIdField() {
			return idField;
		}
	}
}

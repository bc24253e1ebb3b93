package com.core.cbx.inheritance.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * One data-mapping rule of inheritance.xml (element {@code rule}), or one child-collection mapping
 * inside it (element {@code child}).
 * <ul>
 * <li>{@code src}, {@code dest}: source and destination entity names (rule only);</li>
 * <li>{@code collection} and {@code entity}: when set, each source becomes a new row of that entity
 * in that collection of the destination; otherwise the sources are copied onto the destination;</li>
 * <li>{@code fields}: the fields copied onto the row (or destination), {@code header}: the fields
 * copied onto the destination when rows are made. A spec is a comma list of {@code name} (same
 * name), {@code name=path} (path: a source field, dotted through references, {@code @} for the
 * source itself, or {@code 'text'} for that text) and {@code *} (every same-named field but the system ones; collections are copied
 * as new child entities);</li>
 * <li>{@code child from= to= entity= fields=}: the rows of source collection {@code from} copied
 * as new {@code entity} rows into collection {@code to}; children nest; {@code when=field} copies
 * only the rows that have a value in that field, {@code when=!field} only those that have none;</li>
 * <li>{@code processor class=}: a processor run after the copy, its text given as rule content.</li>
 * </ul>
 */
public class DataMappingRule {

	private static final String PROCESSOR_PACKAGE = "com.core.cbx.inheritance.customizedprocessor.";

	private final String id;
	private final String srcEntityName;
	private final String destEntityName;
	private final String collection;
	private final String entity;
	private final String from;
	private final String fields;
	private final String header;
	private final String when;
	private final List<DataMappingRule> children = new ArrayList<DataMappingRule>();
	/** Processor class name to its rule text, in rule order. */
	private final Map<String, String> processors = new LinkedHashMap<String, String>();

	public DataMappingRule(Element element) {
		this.id = attr(element, "id");
		this.srcEntityName = attr(element, "src");
		this.destEntityName = attr(element, "dest");
		this.from = attr(element, "from");
		this.collection = "child".equals(element.getTagName()) ? attr(element, "to") : attr(element, "collection");
		this.entity = attr(element, "entity");
		this.fields = attr(element, "fields");
		this.header = attr(element, "header");
		this.when = attr(element, "when");
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node instanceof Element) {
				Element child = (Element) node;
				if ("child".equals(child.getTagName())) {
					children.add(new DataMappingRule(child));
				} else if ("processor".equals(child.getTagName())) {
					String className = attr(child, "class");
					if (className.indexOf('.') < 0) {
						className = PROCESSOR_PACKAGE + className;
					}
					processors.put(className, trimLines(child.getTextContent()));
				}
			}
		}
	}

	private static String attr(Element element, String name) {
		String value = element.getAttribute(name);
		return value.length() == 0 ? null : value;
	}

	/** Properties text: each line trimmed, so that the XML indentation does not matter. */
	private static String trimLines(String text) {
		StringBuilder sb = new StringBuilder();
		for (String line : text.split("\n")) {
			if (line.trim().length() > 0) {
				sb.append(line.trim()).append('\n');
			}
		}
		return sb.toString();
	}

	public String getId() {
		return id;
	}

	public String getSrcEntityName() {
		return srcEntityName;
	}

	public String getDestEntityName() {
		return destEntityName;
	}

	/** Destination collection of the new rows, or null when sources are copied onto the destination. */
	public String getCollection() {
		return collection;
	}

	/** Entity name of the new rows. */
	public String getEntity() {
		return entity;
	}

	/** Source collection of a child mapping. */
	public String getFrom() {
		return from;
	}

	public String getFields() {
		return fields;
	}

	public String getHeader() {
		return header;
	}

	/** Whether a row of the source collection is copied (see {@code when}). */
	public boolean accepts(DynamicEntity row) {
		if (when == null) {
			return true;
		}
		boolean none = when.startsWith("!");
		return none == (row.get(StringUtils.removeStart(when, "!")) == null);
	}

	public List<DataMappingRule> getChildren() {
		return children;
	}

	public Map<String, String> getProcessors() {
		return processors;
	}
}

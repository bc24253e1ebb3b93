/*
 * Converts between DynamicEntity trees and XML text in both directions. read parses the text into
 * a DOM, then readEntity walks each element recursively, turning every child element into one
 * field according to its type attribute. Fields of type "ref" are put as null and queued in the
 * caller's Ref list, so the model can fill them after every document is read. write builds a DOM
 * from the entity the same recursive way and serialises it, using the date pattern that parsing
 * tries first.
 */
package com.core.cbx.data;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;

/**
 * Reads and writes documents in the one XML form of {@link DynamicEntityModel} (see there).
 */
final class DynamicEntityXml {

	/** A "ref" field met while reading: resolved against the store once everything is read. */
	static final class Ref {
		/**
		 * The entity that holds the field; the resolved copy is later put into it under fieldId.
		 */
		final DynamicEntity owner;
		final String fieldId;
		final String entityName;
		final String id;

		Ref(DynamicEntity owner, String fieldId, String entityName, String id) {
			this.owner = owner;
			this.fieldId = fieldId;
			this.entityName = entityName;
			this.id = id;
		}
	}

	/**
	 * Tried in this order when reading; only the first pattern is used when writing.
	 */
	private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

	private DynamicEntityXml() {
	}

	/**
	 * Reads the documents of an XML text: a &lt;documents&gt; root holding documents, or one
	 * document as root.
	 * @param defaultEntityName entity name for a root named "document" (or null)
	 * @param refs receives the "ref" fields still to resolve
	 */
	static List<DynamicEntity> read(String xml, String defaultEntityName, List<Ref> refs) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		// With this feature any text carrying a DOCTYPE declaration fails to parse, and the
		// exception leaves read.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Element root = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		// A "documents" root yields one entity per child element, and defaultEntityName is ignored
		// for them; any other root is itself the single document.
		if ("documents".equals(root.getTagName())) {
			for (Element child : children(root)) {
				result.add(readEntity(child, null, refs));
			}
		} else {
			result.add(readEntity(root, defaultEntityName, refs));
		}
		return result;
	}

	private static DynamicEntity readEntity(Element element, String defaultEntityName, List<Ref> refs)
			throws ParseException {
		String entityName = element.getTagName();
		if ("document".equals(entityName) && defaultEntityName != null) {
			entityName = defaultEntityName;
		}
		// The attribute is optional: without it the entity gets a null definition version; a
		// non-numeric value throws NumberFormatException.
		String version = element.getAttribute("entityVersion");
		DynamicEntityImp entity = new DynamicEntityImp(entityName,
				StringUtils.isEmpty(version) ? null : Integer.valueOf(version));
		if (element.hasAttribute("id")) {
			entity.setId(element.getAttribute("id"));
		}
		for (Element field : children(element)) {
			String fieldId = field.getTagName();
			String type = field.getAttribute("type");
			// Typed fields use the trimmed text; plain text fields further down keep the untrimmed
			// content.
			String text = field.getTextContent() == null ? "" : field.getTextContent().trim();
			if ("list".equals(type)) {
				List<DynamicEntity> list = new ArrayList<DynamicEntity>();
				for (Element row : children(field)) {
					list.add(readEntity(row, null, refs));
				}
				entity.put(fieldId, list);
			} else if ("entity".equals(type)) {
				List<Element> inner = children(field);
				// Only the first child element is read; an empty field gives null.
				entity.put(fieldId, inner.isEmpty() ? null : readEntity(inner.get(0), null, refs));
			} else if ("ref".equals(type)) {
				// Stays null when the text is empty or no stored entity matches the id.
				entity.put(fieldId, null);
				if (text.length() > 0) {
					refs.add(new Ref(entity, fieldId, field.getAttribute("entity"), text));
				}
			} else if ("null".equals(type)) {
				entity.put(fieldId, null);
			} else if ("long".equals(type)) {
				// Non-numeric text throws NumberFormatException, which ends the whole read.
				entity.put(fieldId, Long.valueOf(text));
			} else if ("decimal".equals(type)) {
				entity.put(fieldId, new BigDecimal(text));
			} else if ("boolean".equals(type)) {
				// Only "true", in any case, gives true; "yes" or "1" gives false.
				entity.put(fieldId, Boolean.valueOf(text));
			} else if ("date".equals(type)) {
				entity.put(fieldId, parseDate(text));
			} else {
				entity.put(fieldId, field.getTextContent());
			}
		}
		return entity;
	}

	private static DateTime parseDate(String text) throws ParseException {
		ParseException last = null;
		// The first pattern that parses wins; if none does, the exception of the last pattern is
		// thrown.
		for (String pattern : DATE_PATTERNS) {
			try {
				return DateTime.parseToDateTime(text, pattern);
			} catch (ParseException e) {
				last = e;
			}
		}
		throw last;
	}

	private static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			// Text, comment and whitespace nodes are skipped, so indented XML reads the same as
			// compact XML.
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				list.add((Element) nodes.item(i));
			}
		}
		return list;
	}

	/** Writes one document (its children and referenced entities inside it) as XML text. */
	static String write(DynamicEntity entity) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		doc.appendChild(writeEntity(doc, entity));
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter out = new StringWriter();
		transformer.transform(new DOMSource(doc), new StreamResult(out));
		return out.toString();
	}

	@SuppressWarnings("unchecked")
	private static Element writeEntity(Document doc, DynamicEntity entity) {
		Element element = doc.createElement(entity.getEntityName());
		if (entity.getEntityVersion() != null) {
			element.setAttribute("entityVersion", entity.getEntityVersion().toString());
		}
		if (entity.getId() != null) {
			element.setAttribute("id", entity.getId());
		}
		for (Map.Entry<String, Object> entry : entity.entrySet()) {
			// The id is already written as an attribute; "version" and every other key become
			// child elements.
			if ("id".equals(entry.getKey())) {
				continue;
			}
			Element field = doc.createElement(entry.getKey());
			Object value = entry.getValue();
			if (value == null) {
				field.setAttribute("type", "null");
			} else if (value instanceof DynamicEntity) {
				field.setAttribute("type", "entity");
				field.appendChild(writeEntity(doc, (DynamicEntity) value));
			} else if (value instanceof Collection) {
				field.setAttribute("type", "list");
				for (Object row : (Collection<Object>) value) {
					// Items that are not entities are not written, so they are gone after a round
					// trip.
					if (row instanceof DynamicEntity) {
						field.appendChild(writeEntity(doc, (DynamicEntity) row));
					}
				}
			} else if (value instanceof Boolean) {
				field.setAttribute("type", "boolean");
				field.setTextContent(value.toString());
			} else if (value instanceof Long || value instanceof Integer || value instanceof Short) {
				field.setAttribute("type", "long");
				field.setTextContent(value.toString());
			} else if (value instanceof Number) {
				field.setAttribute("type", "decimal");
				// toPlainString avoids exponent notation, e.g. a Double 1.5E-7 is written as
				// 0.00000015 and read back as a BigDecimal.
				field.setTextContent(new BigDecimal(value.toString()).toPlainString());
			} else if (value instanceof Date) {
				field.setAttribute("type", "date");
				// The millisecond pattern keeps the full time, so the value reads back through the
				// first pattern of parseDate.
				field.setTextContent(new DateTime(((Date) value).getTime()).format(DATE_PATTERNS[0]));
			} else {
				field.setTextContent(value.toString());
			}
			element.appendChild(field);
		}
		return element;
	}
}

package com.core.cbx.ui.zk.form;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.schema.FieldDef;
import com.core.cbx.ui.schema.FormDef;

/**
 * Plain stand-in for the form engine: a module's form view is written by hand as
 * WEB-INF/forms/&lt;module&gt;.zul (its root names the module's composer in "apply") instead of being
 * generated from a form configuration. loadFormConf reads the fields and grids bound in it (a
 * grid is one of the document's collections when its model is bound);
 * transform gives its zul text, made read-only when the FormDef says so.
 */
public class ZKFormEngine {

	/** Folder of the form views in the web application. */
	public static final String FORMS_DIR = "/WEB-INF/forms/";

	/** Where the web application lies when no ZK execution runs (tests). */
	public static final String WEBAPP_DIR_PROPERTY = "cbx.webapp.dir";

	private static final CNTLogger LOGGER = LogFactory.getLogger(ZKFormEngine.class);

	private static final Set<String> TEXT_INPUTS = new HashSet<String>(Arrays.asList(
			"textbox", "decimalbox", "intbox", "longbox", "doublebox", "spinner"));

	private static final Set<String> CHOICE_INPUTS = new HashSet<String>(Arrays.asList(
			"checkbox", "radio", "combobox", "datebox", "timebox", "bandbox"));

	/**
	 * The form configuration of a module's form for a document: the fields and grids its view binds.
	 */
	public FormDef loadFormConf(String module, String version, DynamicEntity doc) {
		FormDef formDef = new FormDef(module, version);
		collectFields(parse(module).getDocumentElement(), formDef, false);
		return formDef;
	}

	/**
	 * The zul text of a module's form view; a read-only FormDef makes its inputs read-only and hides
	 * its action buttons.
	 */
	public String transform(String module, String version, FormDef formDef) {
		if (formDef == null || !Boolean.TRUE.equals(formDef.isReadonly())) {
			return readForm(module);
		}
		Document doc = parse(module);
		makeReadonly(doc.getDocumentElement());
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(doc), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new UIException("FORM_TRANSFORM", "Form " + module + " cannot be transformed", e);
		}
	}

	private static void collectFields(Element element, FormDef formDef, boolean inGrid) {
		String tag = element.getTagName();
		String id = element.getAttribute("id");
		boolean bound = isBound(element);
		boolean grid = "grid".equals(tag) && bound;
		if (StringUtils.isNotEmpty(id) && !inGrid && bound) {
			if (grid) {
				formDef.getGrids().add(new FieldDef(id, tag));
			} else {
				formDef.getHeader().getItems().add(new FieldDef(id, tag));
			}
		}
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i) instanceof Element) {
				collectFields((Element) children.item(i), formDef, inGrid || grid);
			}
		}
	}

	/** An element is a field when one of its attributes is a data binding ("@{…}"). */
	private static boolean isBound(Element element) {
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			if (attrs.item(i).getNodeValue().contains("@{")) {
				return true;
			}
		}
		return false;
	}

	private static void makeReadonly(Element element) {
		String tag = element.getTagName();
		String use = element.getAttribute("use");
		if (TEXT_INPUTS.contains(tag)) {
			element.setAttribute("readonly", "true");
		} else if (CHOICE_INPUTS.contains(tag) || use.endsWith("Selectionbox") || use.endsWith("HclGroup")) {
			element.setAttribute("disabled", "true");
		} else if ("grid".equals(tag) && StringUtils.isNotEmpty(use)) {
			element.setAttribute("readonly", "true");
			element.setAttribute("selectionModel", "NONE");
		} else if (element.getAttribute("forward").contains("onUiAction")) {
			element.setAttribute("visible", "false");
		}
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i) instanceof Element) {
				makeReadonly((Element) children.item(i));
			}
		}
	}

	private static Document parse(String module) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(readForm(module).getBytes("UTF-8")));
		} catch (UIException e) {
			throw e;
		} catch (Exception e) {
			throw new UIException("FORM_PARSE", "Form " + module + " cannot be read", e);
		}
	}

	/** The text of WEB-INF/forms/&lt;module&gt;.zul. */
	protected static String readForm(String module) {
		String path = FORMS_DIR + module + ".zul";
		InputStream in = null;
		try {
			Execution exec = Executions.getCurrent();
			if (exec != null && exec.getDesktop() != null) {
				in = exec.getDesktop().getWebApp().getResourceAsStream(path);
			} else {
				File file = new File(System.getProperty(WEBAPP_DIR_PROPERTY, "src/main/webapp"), path);
				in = file.isFile() ? new FileInputStream(file) : null;
			}
			if (in == null) {
				throw new UIException("FORM_NOT_FOUND", "No form view " + path, (Throwable) null);
			}
			return IOUtils.toString(in, "UTF-8");
		} catch (IOException e) {
			LOGGER.error("FORM_NOT_FOUND", "Form view " + path + " cannot be read", e);
			throw new UIException("FORM_NOT_FOUND", "Form view " + path + " cannot be read", e);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/** Whether a module has a form view. */
	public static boolean hasForm(String module) {
		try {
			readForm(module);
			return true;
		} catch (UIException e) {
			return false;
		}
	}

}

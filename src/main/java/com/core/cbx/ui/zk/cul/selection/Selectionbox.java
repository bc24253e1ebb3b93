package com.core.cbx.ui.zk.cul.selection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Div;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.codelist.service.CodelistManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.entity.DynamicEntityImp;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.hcl.HclDef;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.cul.DocLink;
import com.core.cbx.ui.zk.cul.HclGroup;
import com.core.cbx.util.HclUtil;

/**
 * A field that refers to another document (a vendor, a customer, an item): the user picks one of
 * the documents of the field's entity; the choice is the field's value and sends "onChange". A link
 * beside it opens the chosen document read-only (OpenModuleDocAction), when its module has a form.
 * Inside a hierarchy field ({@link HclGroup}) it lists the nodes of that field's hierarchy.
 */
public class Selectionbox extends Div {

	private static final long serialVersionUID = 1L;

	private static final CNTLogger LOGGER = LogFactory.getLogger(Selectionbox.class);

	/** The entity of hierarchy nodes, shown by code and name. */
	private static final String HCL_NODE = "HclNode";

	private final Combobox box = new Combobox();

	private String entityName;

	/** The code list whose codes are chosen from, instead of the documents of the entity. */
	private String codelistName;

	private DynamicEntity values;

	/** Opens the chosen document read-only (hidden when it has no form). */
	private final DocLink link;

	public Selectionbox() {
		setSclass("cbx-selectionbox");
		box.setReadonly(true);
		box.setParent(this);
		link = new DocLink("\u2197", DocLink.OPEN_MODULE_DOC, null) {
			private static final long serialVersionUID = 1L;

			@Override
			protected Map<String, Object> getLinkContext() {
				return Selectionbox.this.getLinkContext();
			}
		};
		link.setTooltiptext("Open");
		link.setVisible(false);
		link.setParent(this);
		box.addEventListener(Events.ON_OPEN, new EventListener<Event>() {
			public void onEvent(Event event) {
				loadChoices();
			}
		});
		box.addEventListener(Events.ON_SELECT, new EventListener<Event>() {
			public void onEvent(Event event) {
				Comboitem item = box.getSelectedItem();
				values = item == null ? null : (DynamicEntity) item.getValue();
				syncLink();
				Events.sendEvent(new Event(Events.ON_CHANGE, Selectionbox.this, values));
			}
		});
	}

	/**
	 * Lists the documents of the entity (or the codes of the code list) to choose from, keeping the
	 * current choice selected.
	 */
	protected void loadChoices() {
		if (StringUtils.isEmpty(entityName) && StringUtils.isEmpty(codelistName)) {
			return;
		}
		box.getItems().clear();
		List<DynamicEntity> docs;
		try {
			docs = StringUtils.isEmpty(codelistName) ? DynamicEntityModel.findEntities(new Criterion(entityName), Boolean.FALSE)
					: CodelistManager.loadCodelistItems(codelistName, AuthenticationUtil.getUserWorkingDomainId(),
							DateTime.now(), null);
		} catch (DataException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		if (docs == null) {
			return;
		}
		HclDef hierarchy = hierarchy();
		for (DynamicEntity doc : docs) {
			if (hierarchy != null && hierarchy.findNodeById(doc.getId()) == null) {
				continue;
			}
			Comboitem item = box.appendItem(label(doc));
			item.setValue(doc);
			if (values != null && StringUtils.equals(values.getId(), doc.getId())) {
				box.setSelectedItem(item);
			}
		}
	}

	public Object getValues() {
		return values;
	}

	public void setValues(DynamicEntity values) {
		this.values = values;
		box.getItems().clear();
		box.setValue(values == null ? "" : label(values));
		syncLink();
	}

	/**
	 * The hierarchy whose nodes a box inside a hierarchy field ({@link HclGroup}) lists; null for
	 * other boxes, and an empty hierarchy when the field's is not found.
	 */
	private HclDef hierarchy() {
		if (!(getParent() instanceof HclGroup)) {
			return null;
		}
		try {
			return HclUtil.findHclDefByName(((HclGroup) getParent()).getHclName());
		} catch (DataException e) {
			LOGGER.debug("No hierarchy for " + getId() + ": " + e.getMessage());
			return new HclDef(new DynamicEntityImp("Hcl", 1));
		}
	}

	/** How a document is shown: a hierarchy node by its code and name, others by their reference. */
	private static String label(DynamicEntity doc) {
		if (HCL_NODE.equals(doc.getEntityName()) && StringUtils.isNotEmpty(doc.getString("code"))) {
			return doc.getString("code") + " - " + StringUtils.defaultString(doc.getString("name"));
		}
		return doc.getReference();
	}

	/** The link opens the chosen document ("entity") when its module has a form. */
	private void syncLink() {
		link.setVisible(DocLink.formModule(values) != null);
	}

	/** What the link to the chosen document runs OpenModuleDocAction with. */
	public Map<String, Object> getLinkContext() {
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("entity", values);
		context.put("fieldId", getId());
		return context;
	}

	public void setDisabled(Boolean disabled) {
		box.setDisabled(BooleanUtils.isTrue(disabled));
	}

	public boolean isDisabled() {
		return box.isDisabled();
	}

	public String getEntityName() {
		return entityName;
	}

	/** The entity of the documents to choose from. */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	/** The code list (its name) whose codes to choose from. */
	public void setCodelistName(String codelistName) {
		this.codelistName = codelistName;
	}
}

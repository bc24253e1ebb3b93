package com.core.cbx.ui.zk.component;

import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Window;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.action.OpenDocAction;
import com.core.cbx.ui.zk.form.TransformHelper;

/**
 * A window over the main window that shows a document's form read-only, with buttons that run UI
 * actions on it.
 */
public class PopupOpenDocWin extends Window {

	private static final long serialVersionUID = 1L;

	protected PopupOpenDocWin() {
		setClosable(true);
		setBorder("normal");
		setPosition("center");
		setSclass("cnt-popup-doc-win");
		setWidth(TransformHelper.handlePopupWinWidth("L"));
		setHeight(TransformHelper.handlePopupWinHeight("L"));
		setContentStyle("overflow:auto");
	}

	/**
	 * Shows the form of "doc" in module "moduleId" as window "id"; "buttons" maps button labels to
	 * the UI actions they run (with this context).
	 */
	@SuppressWarnings("unchecked")
	protected void createWin(final Map<String, Object> actContext) {
		MainWin mainWin = MainWin.getCurrent();
		String id = (String) actContext.get("id");
		Component old = mainWin.getFellowIfAny(id);
		if (old != null) {
			old.detach();
		}
		setId(id);
		DynamicEntity doc = (DynamicEntity) actContext.get("doc");
		setTitle(doc.getReference());
		setParent(mainWin);
		Div body = new Div();
		body.setParent(this);
		OpenDocAction.createForm((String) actContext.get("moduleId"), doc, true, body);
		Map<String, String> buttons = (Map<String, String>) actContext.get("buttons");
		if (buttons != null && !buttons.isEmpty()) {
			Hlayout bar = new Hlayout();
			bar.setSclass("cbx-popup-toolbar");
			bar.setParent(this);
			for (final Map.Entry<String, String> button : buttons.entrySet()) {
				Button b = new Button(button.getKey());
				b.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
					public void onEvent(Event event) {
						MainWin.getCurrent().doUiAction(button.getValue(), event.getTarget(), actContext);
					}
				});
				b.setParent(bar);
			}
		}
		doOverlapped();
	}

	@Override
	public void onClose() {
		super.onClose();
	}
}

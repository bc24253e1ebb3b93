/*
 * Provides one popup window per main window for showing a referenced document form, with a single
 * button that reopens the document through the main window's OpenDocAction. getInstance creates
 * the window lazily and caches it as an attribute of the current main window, so later calls reuse
 * the same window. show swaps in a new form and keeps the action context for the button, and
 * onClose detaches the form so the next show starts empty.
 */
package com.core.cbx.ui.zk.component;

import com.core.cbx.ui.zk.form.TransformHelper;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Button;
import org.zkoss.zul.Center;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.South;
import org.zkoss.zul.Window;

public final class HyperlinkPopupWin extends Window {

	public static final String HYPERLINK_POPUP_WIN_ID = "_hyperlinkPopupWin_";
	private final Center center;
	/**
	 * Holds the context from the latest show call; it stays null until show runs and is what the
	 * open button passes on.
	 */
	private Map<String, Object> actContext = null;
	private static final long serialVersionUID = 1L;
	private Component form = null;
	
	/**
	 * It is constructor for the class HyperlinkPopupWin, init a new HyperlinkPopupWin.
	 */
	private HyperlinkPopupWin() {
		super();
		this.setId(HYPERLINK_POPUP_WIN_ID);
		this.setWidth(TransformHelper.handlePopupWinWidth("L"));
		this.setHeight(TransformHelper.handlePopupWinHeight("L"));
		this.setSclass("cnt-popup-doc-win");
		this.setTitle(CbxUiUtils.getLabel("lbl.popup.title.refDoc"));
		this.setPosition("center");
		this.setBorder("none");
		this.setClosable(true);

		Borderlayout layout = new Borderlayout();

		center = new Center();
		center.setBorder("none");
		layout.appendChild(center);

		South south = new South();
		south.setBorder("none");
		initButtons(south);
		layout.appendChild(south);

		appendChild(layout);

	}

	public static HyperlinkPopupWin getInstance() {
		// The cache key is the same string used as the component id, and a new window is stored
		// only when none is found.
		HyperlinkPopupWin hpw = (HyperlinkPopupWin) MainWin.getCurrent().getAttribute(HYPERLINK_POPUP_WIN_ID);
		if (null == hpw) {
			hpw = new HyperlinkPopupWin();		
			MainWin.getCurrent().setAttribute(HYPERLINK_POPUP_WIN_ID, hpw);
		}
		return hpw;
	}
	@Override
	public void onClose() {
		super.onClose();
		// Detaching the form on close keeps a stale form from lingering in the center region until
		// the next show.
		destroyForm();

	}

	private void destroyForm() {
		if (form != null) {
			form.detach();
			form = null;
		}
	}	
	
	/**
	 * It is a method used to initButtons.
	 */
	private void initButtons(Component container){
		Hlayout buttonBar = new Hlayout();
		buttonBar.setSclass("cbx-popup-toolbar");

		
		//Open document in original window button
		Button button = new Button(CbxUiUtils.getLabel("lbl.popup.button.openInOriginalWin"));
		button.setMold("trendy");
		button.addEventListener("onClick", new EventListener<Event>() {
			@Override
			public void onEvent(Event event) throws Exception {
				// Closes the popup first, which detaches its form, then opens the same document in
				// the main window using the context saved by show.
				HyperlinkPopupWin.this.onClose();
				MainWin.getCurrent().doUiAction("OpenDocAction", null, actContext);
			}
		});
		button.setParent(buttonBar);
		
		buttonBar.setParent(container);
	}
	
	public void show(Component newForm, Map<String, Object> actContext) {
		this.actContext = actContext;
		// Removes any previously shown form so the center holds only the new one.
		destroyForm();
		this.form = newForm;
		center.appendChild(form);
		// Attaching to the current main window on each show makes the cached window visible there
		// again after an earlier close.
		setParent(MainWin.getCurrent());
		doOverlapped();

	}



}

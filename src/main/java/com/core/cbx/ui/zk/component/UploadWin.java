package com.core.cbx.ui.zk.component;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zul.Button;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;
import org.zkoss.zul.Vlayout;
import org.zkoss.zul.Window;

import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.action.ActionExecutor;
import com.core.cbx.ui.zk.util.CbxUiUtils;

/**
 * A window over the main window that takes an uploaded file (and, for an import, the module it is
 * for) and runs a UI action on it with "media" and "moduleId"; what came back, or the problems
 * found, is shown in it (label "uploadResult").
 */
public class UploadWin extends Window {

	private static final long serialVersionUID = 1L;

	private final Label fileName = new Label();

	private final Label result = new Label();

	private Combobox module;

	private Media media;

	/**
	 * @param modules the modules to choose from, or null when the upload is for no module
	 * @param uiAction the UI action run on the file
	 */
	public UploadWin(String id, String title, Collection<String> modules, final String uiAction) {
		setId(id);
		setTitle(title);
		setBorder("normal");
		setClosable(true);
		setWidth("480px");
		setPosition("center");
		Vlayout body = new Vlayout();
		body.setParent(this);
		if (modules != null) {
			Hlayout line = new Hlayout();
			line.setParent(body);
			new Label(CbxUiUtils.getLabel("lbl.import.module")).setParent(line);
			module = new Combobox();
			module.setId("importModule");
			for (String m : modules) {
				module.appendItem(m).setValue(m);
			}
			module.setParent(line);
		}
		Hlayout fileLine = new Hlayout();
		fileLine.setParent(body);
		Button upload = new Button(CbxUiUtils.getLabel("lbl.import.chooseFile"));
		upload.setId("btnUploadFile");
		upload.setUpload("true,maxsize=-1");
		upload.addEventListener(Events.ON_UPLOAD, new EventListener<UploadEvent>() {
			public void onEvent(UploadEvent event) {
				media = event.getMedia();
				fileName.setValue(media == null ? "" : media.getName());
			}
		});
		upload.setParent(fileLine);
		fileName.setId("uploadFileName");
		fileName.setParent(fileLine);
		Button run = new Button(CbxUiUtils.getLabel("lbl.button.ok"));
		run.setId("btnRunUpload");
		run.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
			public void onEvent(Event event) {
				run(uiAction);
			}
		});
		run.setParent(body);
		result.setId("uploadResult");
		result.setMultiline(true);
		result.setParent(body);
	}

	/** Runs the UI action on the uploaded file and shows the outcome. */
	public void run(String uiAction) {
		Map<String, Object> ctx = new HashMap<String, Object>();
		ctx.put("media", media);
		if (module != null) {
			ctx.put("moduleId", module.getSelectedItem() == null ? module.getValue() : module.getSelectedItem().getValue());
		}
		try {
			ActionExecutor.execute(uiAction, getId(), ctx);
			result.setValue(CbxUiUtils.getLabel("lbl.message.import.done") + " " + StringUtils.defaultString(fileName.getValue()));
			result.setSclass("cbx-upload-done");
		} catch (UIException e) {
			String text = StringUtils.startsWith(e.getId(), "lbl.") ? CbxUiUtils.getLabel(e.getId()) : e.getMessage();
			result.setValue(CbxUiUtils.getLabel("lbl.message.import.failed") + "\n" + StringUtils.defaultString(text));
			result.setSclass("cbx-upload-failed");
		}
	}
}

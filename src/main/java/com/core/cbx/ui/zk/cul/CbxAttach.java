package com.core.cbx.ui.zk.cul;

import org.apache.commons.io.IOUtils;
import org.zkoss.image.Image;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.UploadAttachmentWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.cul.event.CbxEvents;
import com.core.cbx.ui.zk.util.CbxUiUtils;

/**
 * An attachment or image field: shows the attached file's name. A file the user uploads with its
 * button is stored (UploadAttachmentWorkerAction) and its attachment record selected: it becomes the
 * value and sends "onSetCompValue" with it.
 */
public class CbxAttach extends Div {

	private static final long serialVersionUID = 1L;

	public static final String ON_SET_COMP_VALUE = "onSetCompValue";

	private final Label name = new Label();

	private DynamicEntity value;

	public CbxAttach() {
		setSclass("cbx-attach");
		name.setParent(this);
		Button upload = new Button(CbxUiUtils.getLabel("lbl.import.chooseFile"));
		upload.setUpload("true,maxsize=-1");
		upload.addEventListener(Events.ON_UPLOAD, new EventListener<UploadEvent>() {
			public void onEvent(UploadEvent event) throws Exception {
				Media media = event.getMedia();
				if (media == null) {
					return;
				}
				UploadAttachmentWorkerAction store = new UploadAttachmentWorkerAction(media.getName(), media.isBinary()
						? media.getStreamData() : IOUtils.toInputStream(media.getStringData(), "UTF-8"), media instanceof Image);
				try {
					store.execute();
				} catch (ActionException e) {
					throw UIExceptionHandler.getInstance().handle(e);
				}
				select((DynamicEntity) store.getAttachment());
			}
		});
		upload.setParent(this);
	}

	public DynamicEntity getValue() {
		return value;
	}

	public void setValue(DynamicEntity value) {
		this.value = value;
		name.setValue(value == null ? "" : value.getString("fileName", value.getReference()));
	}

	/** The user attaches a file (an attachment record), or removes it with null. */
	public void select(DynamicEntity attachment) {
		setValue(attachment);
		CbxEvents.post(new Event(ON_SET_COMP_VALUE, this, attachment));
	}
}

package com.core.cbx.forum.ui;

import com.core.cbx.data.entity.DynamicEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.ListitemRenderer;

/**
 * Renders a forum thread in the thread list: its subject, who updated it last and when, and
 * the documents it refers to. The thread is kept in the item's "data" attribute, where the
 * forum window reads it when the item is selected.
 */
public class ThreadItemRenderer implements ListitemRenderer<Object> {

	static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

	@Override
	public void render(Listitem item, Object data, int index) throws Exception {
		DynamicEntity thread = (DynamicEntity) data;
		item.setAttribute("data", thread);
		item.setValue(thread);
		Listcell cell = new Listcell();
		Div subject = new Div();
		subject.setSclass("cbx-forum-thread-subject");
		subject.appendChild(new Label(StringUtils.defaultString(thread.getString("subject"))));
		cell.appendChild(subject);
		Div info = new Div();
		info.setSclass("cbx-forum-thread-info");
		info.appendChild(new Label(StringUtils.defaultString(thread.getString("updateUserName"))
				+ " " + formatDate(thread.get("updatedOn"))));
		cell.appendChild(info);
		String references = thread.getString("references");
		if (StringUtils.isNotBlank(references)) {
			Div refs = new Div();
			refs.setSclass("cbx-forum-thread-refs");
			refs.appendChild(new Label(references));
			cell.appendChild(refs);
		}
		item.appendChild(cell);
	}

	/** A date value as text; anything else as its string, null as empty. */
	static String formatDate(Object value) {
		if (value instanceof Date) {
			return new SimpleDateFormat(DATE_FORMAT).format((Date) value);
		}
		return value == null ? "" : value.toString();
	}
}

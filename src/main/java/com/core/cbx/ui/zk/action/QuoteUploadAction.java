package com.core.cbx.ui.zk.action;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.util.media.Media;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.QuoteUpload;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.exception.UIExceptionHandler;

/**
 * The quotation upload popup's OK: passes the uploaded workbook ("media") to QuoteUpload as
 * contentMap.excel_content. Gives back the content map; a workbook with errors is shown with
 * ERROR_MSG.
 */
public class QuoteUploadAction implements UIAction {

	public Object execute(Map<String, Object> context) {
		Media media = (Media) context.get("media");
		if (media == null) {
			throw new UIException("lbl.message.import.chooseModuleAndFile", "Choose a file", (Throwable) null);
		}
		Map<String, Object> contentMap = new HashMap<String, Object>();
		contentMap.put("excel_content", media);
		try {
			ActionDispatcher.execute(new QuoteUpload(contentMap));
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		if ("true".equalsIgnoreCase(String.valueOf(contentMap.get("ERROR")))) {
			throw new UIException("QUOTE_UPLOAD", String.valueOf(contentMap.get("ERROR_MSG")), (Throwable) null);
		}
		return contentMap;
	}
}

/*
 * Exports the current form's datasource to a file and sends it to the browser. process dispatches
 * a FormExport action and reads its fileName and result stream. It hands both to ZK's Filedownload
 * with a content type chosen by getMimeType.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.FormExport;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;

import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.Filedownload;

public class FormExportAction extends FormUIAction{
	private final CNTLogger logger = LogFactory.getLogger(FormExportAction.class);
	
	@Override
	public void process(Map<String, Object> actContext) throws ActionException {
		BaseFormComposer composer = (BaseFormComposer) actContext.get("$composer");
		DynamicEntity datasource = (DynamicEntity) composer.getDatasource();	
		FormExport formExp = new FormExport(datasource);
		try {
			ActionDispatcher.execute(formExp);	
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		String fileName = (String)formExp.getResultValue("fileName");
		
		logger.debug("Downloading exported data.");
		Filedownload.save((InputStream)formExp.getResultValue("result"), getMimeType(fileName), fileName);	
	}
	
	/**
	 * Asks the JDK file-name map first. With no type from it, a name ending in .xls or .xlsx in
	 * any case gets the Excel type; every other name falls back to application/xml. For example,
	 * report.XLSX with no mapped type yields application/vnd.ms-excel.
	 */
	private String getMimeType(String filename){
		FileNameMap fileNameMap = URLConnection.getFileNameMap();
		String contentType = fileNameMap.getContentTypeFor(filename);
		if(!StringUtils.isEmpty(contentType)){
			return contentType;
		}
		if(StringUtils.endsWithIgnoreCase(filename, ".xls")
				|| StringUtils.endsWithIgnoreCase(filename, ".xlsx")){
			return "application/vnd.ms-excel";
		}
		return "application/xml";
	}
}

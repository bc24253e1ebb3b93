/*
 * Opens a referenced document read-only in a hyperlink popup. renderWinForm works out the module
 * id, document id and version from the action context, then loads the document through a LoadDoc
 * action. It builds a read-only popup form definition with the shared ZKFormEngine and renders the
 * generated ZUL into a component shown by HyperlinkPopupWin. When a view is given, it instead
 * delegates to OpenDocAction and returns early; execute calls closeAllPopups afterwards in both
 * cases.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.GetModuleCodeByEntityName;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.schema.FormDef;
import com.core.cbx.ui.zk.component.HyperlinkPopupWin;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.form.ZKFormEngine;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.FieldValueGetter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;

public class OpenModuleDocAction implements UIAction {
	public static final String POPUP_WIN_ID = "popupWinId";
	
	/**
	 * Static, so all instances and subclasses share it; it both loads form configuration and
	 * transforms it to ZUL.
	 */
	protected static ZKFormEngine formEngine = new ZKFormEngine();
	
	public Object execute(Map<String, Object> actContext) {
		renderWinForm(actContext);
		CbxUiUtils.closeAllPopups();
		return null;
	}

	protected void renderWinForm(Map<String, Object> actContext){
		String moduleId = (String) actContext.get("moduleId");
		String fieldId = (String) actContext.get("fieldId");
		String gridId = (String) actContext.get("gridId");
		String view = (String) actContext.get("view");
        Object docVer = actContext.get("docVersion");
        
		DynamicEntity entity = (DynamicEntity) actContext.get("entity");
		DynamicEntity rowData = (DynamicEntity) actContext.get("rowData");
		String moduleFormId = null;
		
		// For grid rows the id is read from fieldId.id in rowData, falling back to fieldId itself
		// when that gives nothing. Without a grid, a view, then an explicit entity, then the
		// calling composer's datasource decides.
		if(StringUtils.isNotEmpty(gridId)){
			moduleFormId = (String) FieldValueGetter.getEntityFieldValue(rowData, fieldId + "." + "id");
			if (StringUtils.isEmpty(moduleFormId)) {
				moduleFormId = (String) FieldValueGetter.getEntityFieldValue(rowData, fieldId);
			}
		}else {
			// With a view, the row's field value goes to OpenDocAction and nothing is rendered
			// here; rowData must be non-null on this path.
			if(StringUtils.isNotEmpty(view)){
				moduleFormId = (String) rowData.get(fieldId);
				Map<String, Object> context = new HashMap<String, Object>();
		        context.put("moduleId", moduleId);
		        context.put("docId", moduleFormId);
		        ActionExecutor.execute("OpenDocAction", null, context);
				return;
			}else if(entity != null){
				LogFactory.getLogger(OpenModuleDocAction.class).info("entity: " + entity);
				// Codelist entries open their parent CodelistBook document, so the module is
				// looked up for CodelistBook and the id comes from parentId.
				if ("Codelist".equals(entity.getEntityName())) {
					moduleId = getModuleCodeByEntityName("CodelistBook");
			        moduleFormId = entity.getString("parentId");
			        docVer = entity.getEntityVersion();
				}else{
					moduleId = getModuleCodeByEntityName(entity.getEntityName());
					moduleFormId = entity.getId();
					docVer = entity.getEntityVersion();
				}
			}else {
				GenericComposer composerParent = (GenericComposer) actContext.get("$composer");
		        DynamicEntity datasource = (DynamicEntity) composerParent.getDatasource();
		        moduleFormId = (String) FieldValueGetter.getEntityFieldValue(datasource, fieldId + "." + "id");
			}
		}
		
		// Defaults to 1 when absent and uses an Integer as is. Otherwise it parses the context's
		// docVersion entry, so "3" gives 3; a non-numeric string throws NumberFormatException.
		Integer entityVersion = docVer == null ? 1 : docVer instanceof Integer ? (Integer)docVer :Integer.parseInt((String) actContext.get("docVersion"));

		Map<String, Object> arg = new HashMap<String, Object>();
		// entityVersion cannot be null here, so only the two ids decide. A failed module lookup
		// leaves moduleId null and ends in the log below.
		if(moduleId != null && moduleFormId != null && entityVersion != null){
			LogFactory.getLogger(OpenModuleDocAction.class).info("moduleId:" + moduleId);
			LogFactory.getLogger(OpenModuleDocAction.class).info("moduleFormId:" + moduleFormId);
			LogFactory.getLogger(OpenModuleDocAction.class).info("docVer:" + docVer);
			DynamicEntity doc = null;
			try {
				doc = loadDoc(moduleId, moduleFormId, entityVersion);
			} catch (ActionException e) {
				throw UIExceptionHandler.getInstance().handle(e);
	        }
			if(doc != null){
				// The form version follows the loaded document, defaulting to "1" when it has no
				// version.
				String formVersion = (doc.getEntityVersion()==null)? "1":String.valueOf(doc.getEntityVersion());
				arg.put("doc", doc);
				arg.put("module", moduleId);
				FormDef formDef = formEngine.loadFormConf(moduleId, formVersion, doc);
				formDef.setReadonly(true);
	    		formDef.setInPopup(true);
				arg.put("formConf", formDef);
				
				Component form = Executions.createComponentsDirectly(formEngine.transform(moduleId, formVersion, formDef), "zul", null, arg);
		        
				// This context goes to the popup window together with the rendered form.
				Map<String, Object> context = new HashMap<String, Object>();
				context.put("moduleId", moduleId);
				context.put("docId", moduleFormId);
				context.put("docVersion", formVersion);
		         
		        HyperlinkPopupWin.getInstance().show(form, context);
			}
		}else{
			LogFactory.getLogger(OpenModuleDocAction.class).info("Can't open doc " + moduleId + ", " + moduleFormId + ", " + entityVersion);
		}
	}
	
    /**
     * Dispatches LoadDoc and returns its docEntity result, which is null if the map has no such
     * entry. Dispatch failures propagate to the caller.
     */
    protected static DynamicEntity loadDoc(String moduleId, String docId, Integer docVersion) throws ActionException {
        LoadDoc loadDoc = new LoadDoc(docId, docVersion, moduleId);
        ActionDispatcher.execute(loadDoc);
        Map<String, Object> resultMap = loadDoc.getResultMap();
        return (DynamicEntity) resultMap.get("docEntity");
    }
    /**
     * Logs a warning and returns null instead of throwing when the lookup action fails.
     */
    private static String getModuleCodeByEntityName(String entityName) {
       	String module = null;
    	GetModuleCodeByEntityName actionContext = new GetModuleCodeByEntityName(entityName);
   		try {
   			ActionDispatcher.execute(actionContext);   			
   			module = (String) actionContext.getResultValue("result");
   		} catch (ActionException e) {
   			LogFactory.getLogger(OpenModuleDocAction.class).warn(
   							"WARN", "Can't get module code by entity name " + entityName, e);
   		}

   		return module;
    }
}

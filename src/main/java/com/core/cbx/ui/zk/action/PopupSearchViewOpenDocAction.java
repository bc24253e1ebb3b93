/*
 * Opens a document popup from a search view row: the id is read from the row entity under the
 * field named by "fieldId", loaded through a LoadDoc action at version 1, and passed with its
 * module id to a new PopupSearchViewOpenDocWin.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.component.PopupSearchViewOpenDocWin;

import java.util.HashMap;
import java.util.Map;

/** 打开单据弹出页面 */
public class PopupSearchViewOpenDocAction extends AbstractUIAction{
  

  @Override
  public void process(Map<String, Object> actContext) {
    Map<String, Object> rowEntity = new HashMap<String, Object>();
    
    String fieldId = (String)actContext.get("fieldId");
    DynamicEntity entity = (DynamicEntity) actContext.get("rowData");
    String docId = (String) entity.get(fieldId);
    
    int entityVersion = 1;
    String moduleId = (String) actContext.get("moduleId");
    
    try {
      DynamicEntity docEntity;
      // A null module id falls back to "spec", which also goes into the window's map.
      if (moduleId != null) {
        docEntity = loadDoc(docId, entityVersion, moduleId);
      } else {
        moduleId = "spec";
        docEntity = loadDoc(docId, entityVersion, moduleId);
      }
      
      // If nothing loads, no window opens and nothing is reported.
      if (docEntity != null) {
        rowEntity.put("doc", docEntity);
        rowEntity.put("moduleId", moduleId);
        new PopupSearchViewOpenDocWin(rowEntity);
      }
      
    } catch (ActionException e) {
      throw UIExceptionHandler.getInstance().handle(e);
    }

    
  }
  
  private DynamicEntity loadDoc(String docId, int entityVersion, String moduleCode)
      throws ActionException {
    LoadDoc loadDoc = new LoadDoc(docId, entityVersion, moduleCode);
    ActionDispatcher.execute(loadDoc);
    // The loaded entity is read from the result map under "docEntity".
    Map<String, Object> resultMap = loadDoc.getResultMap();
    return (DynamicEntity)resultMap.get("docEntity");
  }

}

/*
 * Builds an open-document popup from a search-view row by putting the row's moduleId, a fixed id,
 * its doc and an empty button map into a new context.
 */
package com.core.cbx.ui.zk.component;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.HashMap;
import java.util.Map;

public class PopupSearchViewOpenDocWin extends PopupOpenDocWin {
	private static final long serialVersionUID = 1L;

	public PopupSearchViewOpenDocWin(Map<String, Object> rowEntity) {
		super();
		Map<String, Object> actContext = new HashMap<String, Object>();
		DynamicEntity doc = (DynamicEntity) rowEntity.get("doc");
		actContext.put("moduleId", rowEntity.get("moduleId"));
		actContext.put("id", "popupSearchViewDoc");
		// When the row has no doc, createWin is never called, so the window gets no document
		// content.
		if(doc != null)
		{
			actContext.put("doc", doc);
			Map<String, Object> buttonMap = new HashMap<String, Object>();
			actContext.put("buttons", buttonMap);
			createWin(actContext);
		}
	}
	
	
	
	@Override
	public void onClose() {
		super.onClose();
	}
}

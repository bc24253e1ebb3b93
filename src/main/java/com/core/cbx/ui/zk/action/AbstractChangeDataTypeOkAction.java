/*
 * Checks that the popup's dropdown has an item selected whose value is a DynamicEntity, and stores
 * the outcome in the action context under V_RESULT_KEY. When the check fails it also shows a
 * mandatory-field error. The dropdown is looked up by the subclass's dropdownFieldId, which
 * getSelectedItem reuses to read the chosen entity. addDisabledColumns is a separate grid helper.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.resource.service.LabelManager;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.CbxCombobox;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.validation.entity.ValidationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zul.Columns;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Label;

public abstract class AbstractChangeDataTypeOkAction extends AbstractUIAction{
    
    public static final String V_RESULT_KEY = "vResultKey";
    public static final String ACTION_ID = "actionId";
    
    @Override
    protected void validate(Map<String, Object> actionContext) {
        BasePopupComposer composer = (BasePopupComposer) actionContext.get("$composer");
        PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
        
        // The combobox is found as a fellow of the popup window by the subclass-supplied id.
        CbxCombobox combox = (CbxCombobox) popupWin.getFellowIfAny(dropdownFieldId());
        Comboitem item = combox.getSelectedItem();
        // The check fails in two cases: nothing is selected, or the selected item's value is not a
        // DynamicEntity.
        boolean errorFlag = false;
        if(item == null){
        	errorFlag = true;
        }else{
        	Object o = item.getValue();
        	if(!(o instanceof DynamicEntity)){
        		errorFlag = true;
        	}
        }
        if(errorFlag){
        	// The result flag is written before the error is shown. In the passing branch it is
        	// set to true, so callers can read the key in either case.
        	actionContext.put(V_RESULT_KEY, false);
        	List<ValidationError> errEntities = new ArrayList<ValidationError>();
        	ValidationError vError = new ValidationError("02010044");
        	Map<String, Object> parametersMap = new HashMap<String, Object>();
			// The dropdown id is passed as the LABEL_FIELD_ID parameter and also set as the
			// error's field id.
			parametersMap.put("LABEL_FIELD_ID", dropdownFieldId());
			vError.setParameters(parametersMap);
			vError.setErrorId("08010001");
        	vError.setFieldId(dropdownFieldId());
        	vError.setErrorMessage("Mandatory field is missing");
        	errEntities.add(vError);
        	showError(errEntities, actionContext);
        }else{
        	actionContext.put(V_RESULT_KEY, true);
        }
        
        // The parent validation runs whether or not this check failed.
        super.validate(actionContext);
    }
    
    /**
     * Both validate and getSelectedItem use this id, so it must name the same combobox fellow in
     * the popup.
     */
    protected abstract String dropdownFieldId();
    
    /**
     * Adds a checkbox column with id "disabled" after any existing columns. Its header text comes
     * from a label resolved in the current locale.
     */
    protected void addDisabledColumns(BaseGrid grid) {
        Columns columns = grid.getColumns();
        String label = LabelManager.getInstance().getLabel(
                "lbl.hcl.tabHeader.hclNode.disabled",
                CbxUiUtils.getCurrentLocale());
        BaseColumn disabledColumn = new BaseColumn();
        disabledColumn.setId("disabled");
        disabledColumn.setType("Checkbox");
        disabledColumn.appendChild(new Label(label));
        columns.appendChild(disabledColumn);
    }
    
    /**
     * Expects an item to be selected, which validate checks first. Returns null when the item's
     * value is not a DynamicEntity.
     */
    protected DynamicEntity getSelectedItem(PopupCustomWin popupWin){
        CbxCombobox combox = (CbxCombobox) popupWin.getFellowIfAny(dropdownFieldId());
        Comboitem item = combox.getSelectedItem();
        Object selectionValue = item.getValue();
        if (selectionValue instanceof DynamicEntity) {
            return (DynamicEntity) selectionValue;
        } else {
            return null;
        }
    }
}

/*
 * Handles OK on an item popup: once a row is selected and the hierarchy uniqueness check passes,
 * it applies the "custInvSelectItem" inheritance to the main form's entity, rebinds that form and
 * closes the popup. The trailing overrides return the inheritance and grid ids for the base class.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;

import java.util.Map;

/**
 * 选择product信息的action
 * 
 */
public class PopupCustInvSelectItemOkAction extends AbstractPopupDataInheritanceAction {

  @SuppressWarnings("unchecked")
  public Object execute(Map<String, Object> actContext) {

    GenericComposer composer = (GenericComposer)actContext.get("$composer");
    PopupCustomWin popupWin = (PopupCustomWin)composer.getView();

    // 检查数据是否有选中的记录。
    if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
      // No selection: return with the popup still open.
      return null;
    }
    try {
      // A false result also stops here, leaving the popup open; an ActionException becomes
      // UIException code "000004".
      if (!hierarchyUniqueCheck(actContext)) {
        return null;
      }
    }
    catch (ActionException e) {
      throw new UIException("000004", e);
    }
    // 获取主页面的composer
    BaseFormComposer composerParent =
        (BaseFormComposer)MainWin.getCurrent().getMainPanel().getAttribute("$c");
    // The target entity is the datasource of the composer stored as "$c" on the main panel.
    DynamicEntity datasource = (DynamicEntity)composerParent.getDatasource();
    try {
      inheritanceToDestination(actContext, datasource);
    }
    catch (ActionException e) {
      throw new UIException("000004", e);
    }
    composerParent.dataBinding();

    // 关闭弹出窗口
    popupWin.onClose();

    return null;
  }

  @Override
  String getInheritanceId() {
    return "custInvSelectItem";
  }

  @Override
  String getGridId() {
    return "popupItemViewGridGrid";
  }

  @Override
  protected String getViewGridId() {
    return "popupItemViewGrid";
  }
}

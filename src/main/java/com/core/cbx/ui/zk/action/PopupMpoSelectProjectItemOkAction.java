/*
 * Handles OK on the project item popup of an MPO form: after a selection check and the hierarchy
 * uniqueness check, it applies the "mpoSelectProjectItem" inheritance to the main form's entity.
 * It then sets lot numbers across "mpoItems", refreshes the "itemNo" dropdown data of "mpoItems",
 * rebinds the form and closes the popup.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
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
public class PopupMpoSelectProjectItemOkAction extends AbstractPopupDataInheritanceAction {

  /**
   * Used only for the debug message after a successful inheritance.
   */
  private final CNTLogger logger = LogFactory.getLogger(PopupMpoSelectProjectItemOkAction.class);

  @SuppressWarnings("unchecked")
  @Override
  public Object execute(Map<String, Object> actContext) {
    GenericComposer composer = (GenericComposer)actContext.get("$composer");
    PopupCustomWin popupWin = (PopupCustomWin)composer.getView();
    // 检查数据是否有选中的记录。
    if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
      return null;
    }
    // Fetched before the uniqueness check, so a failed check leaves it unused.
    BaseFormComposer composerParent = (BaseFormComposer)MainWin.getCurrent().getMainPanel().getAttribute("$c");

    DynamicEntity datasource = (DynamicEntity)composerParent.getDatasource();
    try {
      if (!hierarchyUniqueCheck(actContext)) {
        return null;
      }
    }
    catch (ActionException e) {
      throw new UIException("000004", e);
    }
    try {
      inheritanceToDestination(actContext, datasource);
      // Shares the try with inheritance: lot numbers are set only after it succeeds, and any
      // ActionException in the block becomes code "000004".
      BusinessUtil.setLotNo(datasource.getEntityCollection("mpoItems"), "item", "lotNo");
      logger.debug("Perform data inheritance successfully..");
    }
    catch (ActionException e) {
      throw new UIException("000004", e);
    }
    // Refresh comes before dataBinding, so binding uses the refreshed dropdown data.
    composerParent.refreshDDS("itemNo", "mpoItems");
    composerParent.dataBinding();

    // 关闭弹出窗口
    popupWin.onClose();

    return null;
  }

  /*
   * (non-Javadoc)
   * @see com.core.cbx.ui.zk.action.AbstractPopupDataInheritanceAction#getInheritanceId()
   */
  @Override
  String getInheritanceId() {
    return "mpoSelectProjectItem";
  }

  @Override
  String getGridId() {
    return "popupSelectProjectItemViewGridGrid";
  }

  @Override
  protected String getViewGridId() {
    return "popupSelectProjectItemViewGrid";
  }
}

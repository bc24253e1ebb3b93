/*
 * Merges contact emails into an RFQ vendor: the vendor comes from the popup's "doc" argument, and
 * on OK the emails of the contact grid's selected rows are joined into its "email" field before
 * the main form is rebound and the popup closed. If no row is selected it returns at once; if the
 * grid is not found, nothing changes and the popup stays open.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PopupRfqVendorAddContactOkAction extends AbstractPopSelectedChecker implements UIAction {

  @Override
  public Object execute(Map<String, Object> actContext) {
    BasePopupComposer popupComposer = (BasePopupComposer)actContext.get("$composer");
    DynamicEntity targetVendor = (DynamicEntity)popupComposer.getArg("doc");

    PopupCustomWin plw = (PopupCustomWin)popupComposer.getView();
    if (!super.checkRecordSelectedWhenClickOK(plw)) {
      return null;
    }
    BaseFormComposer composerParent = (BaseFormComposer)MainWin.getCurrent().getMainPanel().getAttribute("$c");
    // 获取搜索结果grid
    BaseGrid searchGrid = (BaseGrid)plw.getFellowIfAny("popupRfqVendorAddContactGridGrid");
    if (searchGrid != null) {
      List<DynamicEntity> popupResultList = new ArrayList<DynamicEntity>();
      // Null entries in the selection are skipped.
      for (Object data : searchGrid.getSelectedRecords()) {
        if (data != null) {
          DynamicEntity popupItem = (DynamicEntity)data;
          popupResultList.add(popupItem);
        }
      }
      updateRfqVendorGridEmail(popupResultList, targetVendor);

      composerParent.dataBinding();

      // 关闭弹出窗口
      plw.onClose();
    }

    return null;
  }

  /**
   * Keeps a non-blank current vendor email first, then appends each non-null contact email, joined
   * with ";"; duplicates stay. Example: vendor "A" with contacts "B" and null gives "A;B", and no
   * emails at all give an empty string.
   */
  private void updateRfqVendorGridEmail(List<DynamicEntity> popupResultList, DynamicEntity targetVendor) {
    // 将选择的联系人邮箱拼成一个字符串
    String emails = "";
    List<String> emailList = new ArrayList<String>();
    if (StringUtils.isNotBlank((String)targetVendor.get("email"))) {
      emailList.add((String)targetVendor.get("email"));
    }
    for (DynamicEntity popupItem : popupResultList) {
      if (popupItem.get("email") != null) {
        emailList.add((String)popupItem.get("email"));
      }
    }
    // 以分号分隔
    emails = StringUtils.join(emailList, ";");
    targetVendor.put("email", emails);

  }

  @Override
  protected String getViewGridId() {
    return "popupRfqVendorAddContactGrid";
  }

}

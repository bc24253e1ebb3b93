/*
 * Shared checks for popup OK actions. One check confirms that the popup's view grid has at least
 * one selected row and shows an info message when it does not. The other runs a hierarchy-unique
 * check action and reports a non-unique result. Subclasses supply the view grid id and may
 * override the message and title label keys.
 */
package com.core.cbx.ui.zk.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.HierarchyUniqueCheck;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.SearchViewGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

abstract class AbstractPopSelectedChecker {

    protected static final CNTLogger LOG = LogFactory
            .getLogger(AbstractPopSelectedChecker.class);

    /**
     * Returns false without any message when the popup is null, the grid id is empty, or the grid
     * is not found (this last case logs a warning). It returns false with a message when the grid
     * has no rows or no selected rows.
     */
    protected boolean checkRecordSelectedWhenClickOK(PopupCustomWin popupWin) {

        if (popupWin == null || StringUtils.isEmpty(getViewGridId())) {
            return false;
        }
        boolean result = true;
        ViewGrid viewGrid = (ViewGrid) popupWin
                .getFellowIfAny(getViewGridId());

        if (viewGrid == null) {
            LOG.warn("Weird Null Pointer", "the popup window is: "
                    + popupWin + " and view grid id is: " + getViewGridId());
            return false;
        }

        SearchViewGrid sv = viewGrid.getSearchGrid();

        // a grid without rows has nothing selected
        if (sv.getRows() == null) {
            result = false;
        } else {
            // Spring's CollectionUtils.isEmpty treats a null selection as empty.
            result = !CollectionUtils.isEmpty(sv.getSelectedRows());
        }
        if (!result) {
            String msg = CbxUiUtils.getLabel(getMsgLabelId());
            String title = CbxUiUtils.getLabel(getTitleLabelId());
            MessageUtil.info(msg, title);
        }

        return result;
    }


    /**
     * check the HierarchyCode is unique
     */
    public boolean isHierarchyUnique(Map<String, Object> actContext) {
        // The checked grid id is the view grid id with "Grid" appended, for example
        // "popClaimsViewGrid" becomes "popClaimsViewGridGrid".
        HierarchyUniqueCheck hierarchyUniqueCheck = new HierarchyUniqueCheck(
                getViewGridId() + "Grid"
                , actContext);
        try {
            ActionDispatcher.execute(hierarchyUniqueCheck);
        } catch (ActionException e) {
            throw new UIException("000004", e);
        }
        Object result = hierarchyUniqueCheck
                .getResultValue("result");
        // ObjectUtils.toString turns null into an empty string, so only a literal "false" result
        // blocks. A missing result counts as unique.
        if (StringUtils.equals(ObjectUtils.toString(result), "false")) {
            MessageUtil.info(
                    CbxUiUtils.getLabel("lbl.msg.warning.rfq.hierarchyNotUnique"));
            return false;
        }
        return true;
    }

    /**
     * Label keys for the no-selection message and its title; subclasses may override them.
     */
    protected String getMsgLabelId() {
        return "lbl.message.common.batch.noSelectDoc";
    }

    protected String getTitleLabelId() {
        return "lbl.popup.message.warnTitle";
    }

    protected abstract String getViewGridId();

}

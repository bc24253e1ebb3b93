/*
 * Adds hierarchy filter parameters to a popup's view grid, and subclasses call this from
 * doAfterCompose after the base composition. selectWithHcl takes the hierarchy name from the main
 * window's "merchandiseHierarchy" group and the datasource's entity name, and runs a
 * SelectItemWithHcl action with them. It then reads the header's hierarchy node id from a
 * datasource field. If the target grid exists and the action reports a positive ssl, setViewParams
 * appends "hierarchyId=…&rssl=…&ssl=…" to the grid's existing view params. The method casts
 * datasource to DynamicEntity, so it needs a datasource of that type.
 */
package com.core.cbx.ui.popup;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.HierarchyUniqueCheckAction;
import com.core.cbx.action.actionContext.SelectItemWithHcl;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.hcl.HclNode;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.cul.HclGroup;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;

public abstract class AbstractPopupSelectWithHclComposer extends BasePopupComposer {

    public static final String SEPARATOR = "/";

    /**
     * Joins key=value pairs inside a grid's view params string.
     */
    public static final String AND_SEPARATOR = "&";

    /**
     * Text written as the rssl value when the action's rssl flag is set; KEY_FALSE is written
     * otherwise.
     */
    public static final String KEY_TRUE = "true";

    public static final String KEY_FALSE = "false";

    /** record logger. */
    protected final CNTLogger logger = LogFactory.getLogger(getClass());

    /**
     * viewId is the main-window id of the ViewGrid to filter, and hclKeyId names the datasource
     * field holding the header's hierarchy node. Nothing is written if the grid is absent or ssl
     * is not positive. ActionException comes from running the action.
     */
    protected void selectWithHcl(final String viewId, final String hclKeyId) throws ActionException {

        Component merchandiseHierarchy = MainWin.getCurrent().getFellowIfAny("merchandiseHierarchy");
        String pohd_merchandiseHierarchyId = ((HclGroup) merchandiseHierarchy).getHclName();

        final SelectItemWithHcl selectItemWithHcl = new SelectItemWithHcl(pohd_merchandiseHierarchyId,
            ((DynamicEntity) this.datasource).getEntityName());

        // The ssl, rssl and hierarchy definition read below come from the action after this call.
        ActionDispatcher.execute(selectItemWithHcl);

        // An empty id takes the branch that writes an empty hierarchyId.
        String hclNodeId = BusinessUtil.getSaftIDValue(this.datasource.get(hclKeyId));

        // populate values
        ViewGrid viewGrid = (ViewGrid) MainWin.getCurrent().getFellowIfAny(viewId);

        if (viewGrid != null) {

            boolean rssl = selectItemWithHcl.isRssl();

            int ssl = selectItemWithHcl.getSsl();

            String rsslStr = rssl ? KEY_TRUE : KEY_FALSE;

            // An ssl of zero or below leaves the grid's view params unchanged.
            if (ssl > 0) {

                HclNode hclNode = null;
                if (StringUtils.isNotEmpty(hclNodeId)) {
                    logger.debug("Header have merchandise Hierarchy...");
                    hclNode = selectItemWithHcl.getHclDef().findNodeById(hclNodeId);
                    logger.debug("Use the current MH to find out the hcl node");
                    // A node id not found in the definition writes nothing.
                    if (hclNode != null) {
                        int nodeLeve = hclNode.getNodeLevel();
                        String lineage = hclNode.getLineage();
                        // Here the required level is deeper than the header node, or there is no
                        // lineage. The literal path is written instead: with ssl 3 and node level
                        // 2, hierarchyId=NoRecordShouldBeListed.
                        if (ssl > nodeLeve || lineage == null) {
                            setViewParams(viewGrid, "NoRecordShouldBeListed", rsslStr, ssl);
                        } else {
                            // Builds the path to use at level ssl from the header node's lineage.
                            String hclPath = HierarchyUniqueCheckAction
                                .getHclPathBySsl(lineage, hclNodeId, ssl);
                            setViewParams(viewGrid, hclPath, rsslStr, ssl);
                        }
                    }
                } else {
                    logger.debug("Header merchandise Hierarchy is null, set empty view params");
                    setViewParams(viewGrid, "", rsslStr, ssl);
                }
            }
        }
    }

    /**
     * Appends rather than replaces, so each call adds another set of pairs. For example, "a=1"
     * becomes "a=1&hierarchyId=P&rssl=true&ssl=2".
     */
    private static void setViewParams(ViewGrid viewGrid, String lineage,
        String rsslStr, int ssl) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(viewGrid.getViewParams())) {
            String oldViewParams = viewGrid.getViewParams();
            sb.append(oldViewParams);
            sb.append(AND_SEPARATOR);
            sb.append(setCommonViewParams(lineage, rsslStr, ssl));
            viewGrid.setViewParams(sb.toString());
        } else {
            viewGrid.setViewParams(setCommonViewParams(lineage, rsslStr, ssl));
        }
    }

    /**
     * Values are concatenated without encoding: ("P", "false", 2) gives
     * "hierarchyId=P&rssl=false&ssl=2".
     */
    private static String setCommonViewParams(String hclPath, String rsslStr, int ssl) {
        StringBuilder sb = new StringBuilder();
        sb.append("hierarchyId=");
        sb.append(hclPath);
        sb.append(AND_SEPARATOR);
        sb.append("rssl=");
        sb.append(rsslStr);
        sb.append(AND_SEPARATOR);
        sb.append("ssl=");
        sb.append(ssl);
        return sb.toString();
    }
}

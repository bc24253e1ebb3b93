/*
 * After base composition, filters the "popShipAdviceItemViewGrid" view using the datasource's
 * "merchandiseHierarchy" node.
 */
package com.core.cbx.ui.popup;

import org.zkoss.zk.ui.Component;

public class PopSelectShipmentAdviceItemComposer extends AbstractPopupSelectWithHclComposer {

    private static final long serialVersionUID = 1L;

    @Override
    public void doAfterCompose(Component comp) throws Exception {

        super.doAfterCompose(comp);

        super.selectWithHcl("popShipAdviceItemViewGrid", "merchandiseHierarchy");

    }

}

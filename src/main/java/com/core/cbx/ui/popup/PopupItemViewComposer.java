/*
 * Deprecated popup that filters "popupItemViewGrid" by the datasource's "merchandiseHierarchy"
 * node after base composition.
 */
package com.core.cbx.ui.popup;

import org.zkoss.zk.ui.Component;

@Deprecated
public class PopupItemViewComposer extends AbstractPopupSelectWithHclComposer {

    @Override
    public void doAfterCompose(Component comp) throws Exception {

        super.doAfterCompose(comp);

        super.selectWithHcl("popupItemViewGrid", "merchandiseHierarchy");

    }

}

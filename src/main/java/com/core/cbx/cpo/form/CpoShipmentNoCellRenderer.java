/*
 * Supplies the two hooks an AbstractTextCellRenderer needs for cpoShipDtl rows: a component set
 * holding only cpoShipDtl, and shipmentNo as the text field id. A new set is built on every call,
 * so no state is shared between renders.
 */
package com.core.cbx.cpo.form;

import com.core.cbx.base.form.AbstractTextCellRenderer;

import java.util.HashSet;
import java.util.Set;

public class CpoShipmentNoCellRenderer extends AbstractTextCellRenderer {

    /*
     * (non-Javadoc)
     * 
     * @see com.core.cbx.base.form.AbstractTextCellRenderer#componentSet()
     */
    @Override
    protected Set<String> componentSet() {
        Set<String> comSet = new HashSet<String>();
        comSet.add("cpoShipDtl");
        return comSet;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.core.cbx.base.form.AbstractTextCellRenderer#getTextID()
     */
    @Override
    protected String getTextID() {
        return "shipmentNo";
    }

}

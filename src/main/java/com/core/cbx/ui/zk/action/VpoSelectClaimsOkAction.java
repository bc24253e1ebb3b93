/*
 * Supplies the vpoSelectClaim inheritance id to the shared select-claims OK logic.
 */
package com.core.cbx.ui.zk.action;

public class VpoSelectClaimsOkAction extends AbstractSelectClaimsOkAction {

    @Override
    String getInheritanceId() {
        return "vpoSelectClaim";
    }

}

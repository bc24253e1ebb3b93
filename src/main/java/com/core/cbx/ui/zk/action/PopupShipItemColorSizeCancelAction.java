package com.core.cbx.ui.zk.action;

/**
 * PopupShipItemColorSizeCancelAction
 * @internal deprecated use super class instead.
 */
@Deprecated
public class PopupShipItemColorSizeCancelAction extends PopupColorSizeCancelAction{

}

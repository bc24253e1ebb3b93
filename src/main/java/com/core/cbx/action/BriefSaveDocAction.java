package com.core.cbx.action;

import com.core.cbx.action.actionContext.BriefSaveDoc;

/**
 * Saves a brief (see SaveDocAction).
 */
public class BriefSaveDocAction extends SaveDocAction<BriefSaveDoc> {
}

package com.core.cbx.action;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.core.cbx.action.actionContext.GetRelatedDocView;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.view.entity.ViewDefinition;

/**
 * Answers the views of the documents related to a document: the view
 * "&lt;module&gt;RelatedDocView" of its module when there is one (the result "result", a list).
 */
public class GetRelatedDocViewAction extends BaseAction<GetRelatedDocView> {

	@Override
	protected void process(GetRelatedDocView actionContext) throws ActionException {
		List<ViewDefinition> views = new ArrayList<ViewDefinition>();
		try {
			String module = EntityDefManager.getModuleCodeByEntityName(actionContext.getDoc().getEntityName());
			ViewDefinition view = ViewDefinition.load(module + "RelatedDocView");
			if (view != null) {
				views.add(view);
			}
		} catch (DataException e) {
			throw new ActionException(e.getId(), e);
		} catch (IOException e) {
			throw new ActionException("000001", "Cannot read the related document view", e);
		}
		actionContext.setResult("result", views);
	}
}

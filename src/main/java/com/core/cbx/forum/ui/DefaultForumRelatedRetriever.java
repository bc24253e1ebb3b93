package com.core.cbx.forum.ui;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.RetrieveUserAccessObjects;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.ui.exception.UIExceptionHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The objects a forum thread can relate to: the modules the user can open (RetrieveUserAccessObjects,
 * an entry per module with its main entity name and "module" code). The module of the given
 * document, if any, comes first.
 */
public class DefaultForumRelatedRetriever implements ForumRelatedRetriever {

	private static final long serialVersionUID = 1L;

	@Override
	@SuppressWarnings("unchecked")
	public List<DynamicEntity> retrieve(DynamicEntity document) {
		RetrieveUserAccessObjects context = new RetrieveUserAccessObjects();
		try {
			ActionDispatcher.execute(context);
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		List<DynamicEntity> objects = (List<DynamicEntity>) context.getResultValue("resultSet");
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		if (objects == null) {
			return result;
		}
		String docModule = null;
		if (document != null) {
			try {
				docModule = EntityDefManager.getModuleCodeByEntityName(document.getEntityName());
			} catch (DataException e) {
				throw UIExceptionHandler.getInstance().handle(e);
			}
		}
		for (DynamicEntity object : objects) {
			if (docModule != null && StringUtils.equals(docModule, object.getString("module"))) {
				result.add(0, object);
			} else {
				result.add(object);
			}
		}
		return result;
	}
}
